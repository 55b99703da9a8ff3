/*
 * A Swing panel for editing one named data source of a virtual service. The left side lists the
 * source's property names, with toolbar buttons to add, remove, rename and reorder them. The right
 * side has a combo box of supported source types and a card-layout area that shows the editor for
 * the chosen type. The list model keeps no copy of the names: it looks the source up by sourceName
 * on every query. A property listener on the source turns its add, remove, rename and move events
 * into list model events, so the toolbar actions only change the source and leave the list to the
 * listener.
 */
package com.welvitro.servicev.view.virt.datasource

import com.eviware.soapui.analytics.Analytics
import com.eviware.soapui.analytics.ReadyApiActions
import com.eviware.soapui.impl.wsdl.actions.iface.AbstractSwingAction
import com.eviware.soapui.impl.wsdl.teststeps.WsdlDataSourceTestStep
import com.eviware.soapui.impl.wsdl.teststeps.datasource.DataSource
import com.eviware.soapui.model.support.TestPropertyListenerAdapter
import com.eviware.soapui.ready.virt.datasource.VirtDataSource
import com.eviware.soapui.support.UISupport
import com.welvitro.ready.core.analytics.ReadyApiAnalytics
import com.welvitro.ready.ui.style.GlobalStyles
import com.welvitro.servicev.model.virt.LocalVirtItem
import com.welvitro.servicev.style.SvpStyles
import com.welvitro.servicev.view.SvpModulePanel
import groovy.transform.PackageScope

import java.awt.CardLayout
import java.awt.Component
import java.awt.event.ActionEvent

import javax.swing.AbstractAction
import javax.swing.AbstractListModel
import javax.swing.Action
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JPanel

import net.miginfocom.swing.MigLayout

class VirtDataSourceView extends SvpModulePanel {

    private LocalVirtItem virt
    private String sourceName

    private CardLayout sourceLayout

    /**
     * Created at field initialisation so that it already exists when the constructor registers it
     * on the data source.
     */
    private InternalVirtDataSourcePropertyListener propertyListener = new InternalVirtDataSourcePropertyListener()

    /**
     * Holds the items for the type combo box, filled once in the constructor.
     */
    private List availableSources = []

    private JList propertyList
    private DataSourcePropertiesListModel listModel
    private JPanel sourcePanel
    private JComboBox sourceBox

    public VirtDataSourceView(String sourceName, LocalVirtItem virt) {
        this.virt = virt
        this.sourceName = sourceName
        sourceLayout = new CardLayout()
        listModel = new DataSourcePropertiesListModel()
        // Groovy's += on a list appends the supported types, so they are in place before build()
        // creates the combo box from this list.
        availableSources += virt.supportedDataSources

        layout = new MigLayout("", "0[grow,fill]0", "0[grow, fill]0")

        background = GlobalStyles.defaultPanelBackgroundColor()

        VirtDataSource virtDataSource = virt.mockService.dataSources.getVirtDataSource(sourceName)
        // The listener forwards to listModel, which was created above, so events are handled even
        // before the list is built.
        virtDataSource.addTestPropertyListener(propertyListener)
        // The UI has to exist before the selection below, because onSelectSource reads sourceBox
        // and adds to sourcePanel.
        doBuild()

        // A source that already has a type opens with that type selected and its editor shown,
        // instead of the empty-selection card.
        if (virtDataSource.dataSource) {
            String type = virtDataSource.dataSource.type
            sourceBox.model.setSelectedItem(type)
            onSelectSource()
        }
    }

    /**
     * Writes the field directly. The list model and actions pick up the new name on their next
     * lookup, but nothing here refreshes the list or the editor panel.
     */
    void setDataSourceName(String sourceName) {
        this.@sourceName = sourceName
    }

    private onSelectSource() {
        String selected = sourceBox.selectedItem
        VirtDataSource virtDataSource = virt.mockService.dataSources.getVirtDataSource(sourceName)
        // keep the existing data source when its own type is selected again
        boolean reuseDS = virtDataSource.dataSource && virtDataSource.dataSource.type == selected
        // setDataSource is used for its return value, the new data source of the selected type.
        // Choosing a different type therefore replaces the source's current one.
        DataSource dataSource = reuseDS ? virtDataSource.getDataSource() : virtDataSource.setDataSource(selected)

        // Each selection adds a fresh editor card keyed by the type name, so the show call below
        // can find it by that same name.
        sourcePanel.add(createComponentFor(dataSource), selected)
        sourceLayout.show(sourcePanel, sourceBox.model.selectedItem)

        Analytics.trackAction(ReadyApiActions.SET_VIRT_DATASOURCE_TYPE, "Type", selected, ReadyApiAnalytics.restOrSoap(virt.mockService))
    }

    private JPanel createComponentFor(DataSource dataSource) {

        builder.panel(VirtDataSourceStyles.dataSourcePanelStyle()) {
            // An empty JPanel stands in when the source has no prepared-properties component, so
            // the panel always gets two widgets.
            widget dataSource.getPreparedProperties() ? dataSource.getPreparedProperties() : new JPanel()
            widget dataSource.getComponent()
        }
    }

    @Override
    protected Component build() {
        return builder.panel(VirtDataSourceStyles.mainPanelStyle()) {
            panel(VirtDataSourceStyles.leftPanelStyle()) {
                propertyToolbar()

                scrollPane(VirtDataSourceStyles.scrollableDataSourcesStyle()) {
                    // Kept in a field because the toolbar actions read its selected index and
                    // value.
                    propertyList = list(model: listModel, visibleRowCount: 50)
                }
            }

            panel(VirtDataSourceStyles.rightPanelStyle()) {
                // Every combo box action runs onSelectSource, which rebuilds the editor card for
                // the selected type.
                sourceBox = comboBox(items: availableSources, actionPerformed: { onSelectSource() })
                // CardLayout shows the first card added, so the empty-message panel stays visible
                // until a type card is added and shown.
                sourcePanel = panel(layout: sourceLayout, constraints: "top") {

                    panel(VirtDataSourceStyles.noSelectedDataSourcePanel()) {
                        widget SvpStyles.createEmptyMessage("No DataSource is selected", "Select a type from the dropdown")
                    }
                }
            }
        }
    }


    private JComponent propertyToolbar() {
        builder.panel(VirtDataSourceStyles.propertyToolbarStyle()) {
            button([action: new AddPropertyAction()] << VirtDataSourceStyles.propertyButtonStyle())
            button([action: new RemovePropertyAction()] << VirtDataSourceStyles.propertyButtonStyle())
            button([action: new RenameAction()] << VirtDataSourceStyles.propertyButtonStyle())
            button([action: new MovePropertyUpAction()] << VirtDataSourceStyles.propertyButtonStyle())
            button([action: new MovePropertyDownAction()] << VirtDataSourceStyles.propertyButtonStyle())
        }
    }

    /**
     * Every call re-fetches the data source by sourceName, so the list always reflects the
     * source's current property order.
     */
    @groovy.transform.CompileStatic
    class DataSourcePropertiesListModel extends AbstractListModel {
        @Override
        Object getElementAt(int index) {
           return virt.mockService.dataSources.getVirtDataSource(sourceName).propertyNames[index]
        }

        @Override
        int getSize() {
            return virt.mockService.dataSources.getVirtDataSource(sourceName).propertyCount
        }

        void nameAdded() {
            // Assumes the new property was appended at the end. With 3 properties before the add,
            // the size is now 4 and rows 3..3 are reported as added.
            this.fireIntervalAdded(this, getSize() - 1, getSize() - 1)
        }

        void nameRemoved() {
            refresh()
        }

        void refresh() {
            // The range runs past the last index so that rows that just disappeared are repainted
            // too. With 2 properties left after a removal, rows 0..3 are reported changed.
            fireContentsChanged(this, 0, getSize() + 1)
        }
    }

    class AddPropertyAction extends AbstractSwingAction<WsdlDataSourceTestStep> {
        AddPropertyAction() {
            // Empty button text; the tooltip and icon identify the button.
            super("", "Adds a new property", "/add.png")
        }

        void actionPerformed(ActionEvent event, WsdlDataSourceTestStep target) {
            String name = UISupport.prompt("Add name of property to add", "Add Property", "")
            if (name != null && name.trim().length() > 0) {
                // Re-prompts, showing the clashing name, until the user enters a name that is not
                // taken or cancels. For example, entering "id" when "id" exists prompts again with
                // "id" prefilled.
                while (virt.mockService.dataSources.getVirtDataSource(sourceName).propertyNames.find { it.equals(name) } != null) {
                    name = UISupport.prompt("Property with name [" + name + "] exists", "Add Property", name)
                    if (name == null) return
                }

                // The new row appears through the listener's propertyAdded, not through this
                // action.
                virt.mockService.dataSources.getVirtDataSource(sourceName).addProperty(name)
            }
        }
    }

    class RemovePropertyAction extends AbstractSwingAction<WsdlDataSourceTestStep> {
        RemovePropertyAction() {
            super("", "Removes the selected property", "/delete.png")
        }

        void actionPerformed(ActionEvent event, WsdlDataSourceTestStep target) {
            // -1 means nothing is selected, and the action then does nothing.
            int ix = propertyList.getSelectedIndex()
            if (ix != -1) {
                def dataSource = virt.mockService.dataSources.getVirtDataSource(sourceName)
                String name = dataSource.propertyNames[ix]
                // The property is removed only after the user confirms. The list then updates
                // through the listener's propertyRemoved.
                if (UISupport.confirm("Remove property [" + name + "]", "Remove Property")) {
                    dataSource.removeProperty(name)
                }
            }
        }
    }

    @PackageScope
    final class RenameAction extends AbstractAction {
        RenameAction() {
            super()
            putValue(Action.SMALL_ICON, UISupport.createImageIcon("/rename.gif"))
            putValue(Action.SHORT_DESCRIPTION, "Renames the selected Property")
        }

        public void actionPerformed(ActionEvent e) {
            def selected = propertyList.getSelectedValue()
            if (selected == null) {
                return
            }
            String oldName = selected.toString()
            String newName = UISupport.prompt("Specify new name for property", "Rename Property", oldName)

            // Cancelling, leaving the name unchanged, or entering an empty or taken name, makes no
            // call to the data source.
            if (newName?.trim() && !newName.equals(selected.toString())) {
                def dataSource = virt.mockService.dataSources.getVirtDataSource(sourceName)
                if (!dataSource.propertyNames.contains(newName)) {
                    dataSource.renameProperty(oldName, newName)
                }
            }
        }
    }

    /**
     * Every kind of change to the source ends in a list model event. Renames and moves repaint the
     * whole list, because positions or text may change anywhere.
     */
    @PackageScope
    class InternalVirtDataSourcePropertyListener extends TestPropertyListenerAdapter {
        @Override
        void propertyAdded(String name) {
            listModel.nameAdded()
        }

        @Override
        void propertyRemoved(String name) {
            listModel.nameRemoved()
        }

        @Override
        void propertyRenamed(String oldName, String newName) {
            listModel.refresh()
        }

        @Override
        void propertyMoved(String name, int oldIndex, int newIndex) {
            listModel.refresh()
        }
    }

    @PackageScope
    class MovePropertyUpAction extends AbstractAction {
        MovePropertyUpAction() {
            super()
            putValue(Action.SMALL_ICON, UISupport.createImageIcon("/up_arrow.gif"))
            putValue(Action.SHORT_DESCRIPTION, "Moves selected property up one row")
        }

        public void actionPerformed(ActionEvent e) {
            int ix = propertyList.getSelectedIndex()
            // The first row has nowhere to go up to.
            if (ix > 0) {
                def dataSource = virt.mockService.dataSources.getVirtDataSource(sourceName)
                // The selection follows the moved row. For example, for row 2 this calls
                // moveProperty with index 1 and then selects row 1.
                dataSource.moveProperty(dataSource.propertyNames[ix], ix - 1)
                propertyList.setSelectedIndex(ix - 1)
            }
        }
    }

    @PackageScope
    class MovePropertyDownAction extends AbstractAction {
        MovePropertyDownAction() {
            super()
            putValue(Action.SMALL_ICON, UISupport.createImageIcon("/down_arrow.gif"))
            putValue(Action.SHORT_DESCRIPTION, "Moves selected property down one row")
        }

        public void actionPerformed(ActionEvent e) {
            int ix = propertyList.getSelectedIndex()
            if (ix != -1 && ix < propertyList.model.size - 1) {
                def dataSource = virt.mockService.dataSources.getVirtDataSource(sourceName)
                // Mirrors the up action. For example, for row 2 this calls moveProperty with index
                // 3 and then selects row 3.
                dataSource.moveProperty(dataSource.propertyNames[ix], ix + 1)
                propertyList.setSelectedIndex(ix + 1)
            }
        }
    }

}
