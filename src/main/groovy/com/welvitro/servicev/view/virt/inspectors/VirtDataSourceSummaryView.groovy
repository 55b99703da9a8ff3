/*
 * Shows a virt item's data sources in a read-only Swing table with name, type and loop-count
 * columns, or an empty-message panel when there are none. Remote items supply their rows straight
 * from the status map's values. Local items wrap each data source in an inner listener that copies
 * its fields and refreshes the whole table whenever the source fires a property change. rebuild
 * detaches and drops those wrappers before building again, and release detaches them when the view
 * is discarded.
 */
package com.welvitro.servicev.view.virt.inspectors

import com.eviware.soapui.ready.virt.datasource.VirtDataSource
import com.welvitro.servicev.core.model.VirtItem
import com.welvitro.servicev.model.virt.LocalVirtItem
import com.welvitro.servicev.model.virt.RemoteVirtItem
import com.welvitro.servicev.style.SvpStyles
import com.welvitro.servicev.view.SvpModulePanel
import groovy.swing.model.DefaultTableModel

import java.awt.Component
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import static com.welvitro.servicev.view.virt.inspectors.VirtDataSourceSummaryViewStyles.topLevelPanelStyle

public class VirtDataSourceSummaryView extends SvpModulePanel {
    private VirtItem virtItem
    /**
     * Wrappers currently registered on local data sources; anything dropped from here without
     * release stays attached to its source.
     */
    List listeningDataSourceItems = []
    DefaultTableModel model
    private static final transient Logger log = LoggerFactory.getLogger( VirtDataSourceSummaryView )

    VirtDataSourceSummaryView( VirtItem virtItem )
    {
        this.virtItem = virtItem
        doBuild()
    }

    @Override
    protected Component build()
    {
        // Uses the same type checks as getItemList; an item that is neither remote nor local
        // counts as empty and gets the message panel.
        if (noDataSources())
            builder.panel() {
                widget( SvpStyles.createEmptyMessage( "No DataSource configured for this Virt" ) )
            }
        else
            builder.panel( topLevelPanelStyle() ) {
                scrollPane(){
                    table () {
                        // Assigned only in the non-empty branch, so the wrappers null-check it
                        // before firing.
                        model = tableModel( list: itemList ) {
                            propertyColumn( header: 'Name', propertyName: 'name', editable: false )
                            propertyColumn( header: 'Type', propertyName: 'type', editable: false )
                            propertyColumn( header: 'Loops', propertyName: 'loopCount', editable: false )
                        }
                    }
                }
            }
    }

    List getItemList(){
        if (virtItem instanceof RemoteVirtItem)
            return virtItem.dataSourceStatuses.values().asList()
        if (virtItem instanceof LocalVirtItem ){
            // local data sources are wrapped so the table follows their changes
            virtItem.mockService.dataSources.virtDataSourceNames.each {
                VirtDataSource virtDataSource = virtItem.mockService.dataSources.getVirtDataSource( it )
                // Appends to the field rather than a fresh list, so a second call without clearing
                // would duplicate rows and listeners.
                listeningDataSourceItems.add(new ListeningDataSourceItem(virtDataSource))
            }
            return listeningDataSourceItems
        }
        return []
    }

    boolean noDataSources() {
        if (virtItem instanceof RemoteVirtItem)
            return virtItem.dataSourceStatuses.isEmpty()
        if (virtItem instanceof LocalVirtItem )
            return virtItem.mockService.dataSources.virtDataSourceNames.isEmpty()
        return true
    }

    void release() {
        clearListeners( )
    }

    protected void rebuild()
    {
        // Listeners are removed before the list is cleared; otherwise the old wrappers would stay
        // registered with nothing left to release them.
        clearListeners()
        listeningDataSourceItems?.clear()

        clear()
        doBuild()
    }

    private List clearListeners() {
        listeningDataSourceItems?.each { it.release() }
    }

    class ListeningDataSourceItem implements PropertyChangeListener {
        String name
        String type
        String loopCount
        VirtDataSource dataSource

        ListeningDataSourceItem( VirtDataSource dataSource ) {
            this.dataSource = dataSource
            dataSource.addPropertyChangeListener( this )
            updateFrom( dataSource )
        }

        private void updateFrom( VirtDataSource dataSource ) {
            setName( dataSource.name )
            // Type stays null when the wrapped source has no inner data source.
            setType( dataSource.dataSource?.type )
            setLoopCount( dataSource.loopCount.toString() )
            // Refreshes every row, not just this item's row.
            model?.fireTableDataChanged()
        }

        void propertyChange( PropertyChangeEvent event ) {
            updateFrom( dataSource )
        }

        void release(){
            dataSource.removePropertyChangeListener( this )
        }
    }
}
