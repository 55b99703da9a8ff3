/*
 * Shows a summary of a virt item's data sources inside an inspector and keeps it current. The
 * constructor builds the summary view once through a SwingBuilder, then registers a listener. For
 * local items the listener goes on the mock service's data source property; for other items it
 * goes on the item's "dataSourceStatuses" property. Each change event makes the view rebuild, and
 * release detaches the listener from the same source and releases the view.
 */
package com.welvitro.servicev.view.virt.inspectors

import com.eviware.soapui.ready.ReadyApiUiConstants
import com.eviware.soapui.ready.virt.datasource.VirtDataSourcesContainer
import com.eviware.soapui.support.components.JComponentInspector
import com.google.inject.assistedinject.Assisted
import com.welvitro.servicev.core.model.VirtItem
import com.welvitro.servicev.model.virt.LocalVirtItem

import groovy.swing.SwingBuilder

import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener

import javax.inject.Inject
import javax.swing.JComponent
import javax.swing.JPanel

import net.miginfocom.swing.MigLayout

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class VirtDataSourceInspector extends JComponentInspector {
    private static final String TITLE = "DataSources"
    private static final String DESCRIPTION = "DataSources for this Virt"
    private static final transient Logger log = LoggerFactory.getLogger(VirtDataSourceInspector)
    private VirtItem virtItem
    private final Object builder
    private VirtDataSourceSummaryView dataSourcePanel
    private JComponent topPanel
    private DataSourceUpdatesListener listener

    @Inject
    VirtDataSourceInspector(@Assisted VirtItem virtItem) {
        // Zero insets with grow and fill let the built panel take the whole inspector area.
        super(new JPanel(new MigLayout('','0[grow,fill]0','0[grow,fill]0')), TITLE, DESCRIPTION, true)
        builder = new SwingBuilder()
        this.virtItem = virtItem
        // build must run before the listener is registered, because the listener calls rebuild on
        // dataSourcePanel, which build assigns.
        component.add( topPanel = build() )
        listener = new DataSourceUpdatesListener()
        // local virts report data source changes through their mock service
        if( virtItem instanceof LocalVirtItem){
            virtItem.mockService.addPropertyChangeListener( VirtDataSourcesContainer.DATASOURCE_PROPERTY, listener )
        } else {
            virtItem.addPropertyChangeListener("dataSourceStatuses", listener)
        }
        getComponent().setPreferredSize(ReadyApiUiConstants.INSPECTOR_SECTION_PREFERRED_SIZE)
    }

    /**
     * Called from build's closure; the returned view becomes dataSourcePanel.
     */
    Object createDataSourcePanel() {
        return new VirtDataSourceSummaryView( virtItem )
    }

    private JComponent build() {
        // the panel is only built once
        if( topPanel ) {
            return topPanel
        }
        builder.panel( VirtDataSourceInspectorStyles.topLevelPanelStyle ) {
            // widget embeds the view in the builder's panel and returns it, so the field holds the
            // embedded instance.
            dataSourcePanel = widget( createDataSourcePanel() )

            def migLayout = new MigLayout( '', '0[fill,grow]0', '0[grow,fill]0' )
            dataSourcePanel.layout = migLayout
            return migLayout
        }
    }

    @Override
    void release() {
        super.release()
        // Mirrors the constructor's branch so the listener is removed from the object and property
        // it was added for.
        if( virtItem instanceof LocalVirtItem){
            virtItem.mockService.removePropertyChangeListener(VirtDataSourcesContainer.DATASOURCE_PROPERTY, listener)
        }
        else {
            virtItem.removePropertyChangeListener("dataSourceStatuses", listener)
        }

        dataSourcePanel?.release()
    }

    public class DataSourceUpdatesListener implements PropertyChangeListener{
        void propertyChange(PropertyChangeEvent event) {
            // Any reported change rebuilds the whole summary; the event's old and new values are
            // not read.
            dataSourcePanel.rebuild()
        }
    }


}
