/*
 * Shows a virt's data sources as a name list beside a card-layout panel that holds one
 * VirtDataSourceView per data source. The toolbar actions prompt for names and call onAdd,
 * onRemove or the rename logic, which update the list model, the name-to-view map, the cards in
 * centerPanel and the mock service's data source collection together. Selecting a name in the list
 * switches the card layout to the card registered under that name. The constructor runs doBuild
 * before selecting the first row, because the list and its model exist only after build.
 */
package com.welvitro.servicev.view.virt.datasource

import com.eviware.soapui.analytics.Analytics
import com.eviware.soapui.analytics.ReadyApiActions
import com.eviware.soapui.impl.support.AbstractMockResponse
import com.eviware.soapui.impl.wsdl.actions.iface.AbstractSwingAction
import com.eviware.soapui.impl.wsdl.teststeps.WsdlDataSourceTestStep
import com.eviware.soapui.model.mock.MockOperation
import com.eviware.soapui.ready.virt.datasource.impl.VirtDataSourceImpl
import com.eviware.soapui.support.ModelItemNamer
import com.eviware.soapui.support.UISupport
import com.welvitro.ready.core.analytics.ReadyApiAnalytics
import com.welvitro.ready.ui.style.GlobalStyles
import com.welvitro.servicev.model.virt.LocalVirtItem
import com.welvitro.servicev.style.SvpStyles
import com.welvitro.servicev.view.SvpModulePanel
import groovy.swing.SwingBuilder
import groovy.transform.PackageScope
import java.awt.CardLayout
import java.awt.Component
import java.awt.event.ActionEvent
import javax.swing.AbstractAction
import javax.swing.DefaultListModel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.ListCellRenderer
import javax.swing.event.ListSelectionEvent
import net.miginfocom.swing.MigLayout

class VirtDataSourceCollectionView extends SvpModulePanel {
    private LocalVirtItem virt
    private CardLayout centerLayout
    private JPanel centerPanel
    private DefaultListModel listModel
    private JList selectionList
    /**
     * Keyed by data source name, the same string used as the card key in centerPanel, so a rename
     * must re-key both.
     */
    private Map<String, VirtDataSourceView> dataSourceViews = [:]
    /**
     * Card key that the selection listener and onRemove show when no data source card is chosen.
     */
    private final String EMPTY_VIEW = "default_panel"

    public VirtDataSourceCollectionView(LocalVirtItem item) {
        this.virt = item
        this.layout = new MigLayout(
                '',
                '0[grow,fill]0',
                '0[grow,fill]0'
        )
        this.background = GlobalStyles.defaultPanelBackgroundColor()
        this.centerLayout = new CardLayout()
        this.name = "Data Sources"
        doBuild()
        // Shows the first data source's card; on an empty list JList ignores the out-of-range
        // index and nothing is selected.
        selectionList.setSelectedIndex(0)
    }

    @Override
    protected Component build() {
        builder.panel(VirtDataSourceCollectionViewStyle.mainPanelStyle()) {
            // Created before the list and before the replay below, because onAdd appends names to
            // this model.
            listModel = new DefaultListModel()
            panel(VirtDataSourceCollectionViewStyle.topToolbarStyle()) {
                button([action: new AddDataSourceAction()] << VirtDataSourceCollectionViewStyle.dataSourceButtonStyle()
                )
                button([action: new RemoveDataSourceAction()] << VirtDataSourceCollectionViewStyle.dataSourceButtonStyle()
                )
                button([action: new RenameDataSourceAction()] << VirtDataSourceCollectionViewStyle.dataSourceButtonStyle()
                )
                // The closure is evaluated when the action fires, so it sees the selection at that
                // moment rather than at build time.
                button([action: new ConfigureDataSourceAction({ selectedDataSource })] << VirtDataSourceCollectionViewStyle.dataSourceButtonStyle())
            }
            scrollPane(border: SvpStyles.defaultPanelBorder()) {
                selectionList = list(model: listModel, cellRenderer: new DataSourceSelectorRenderer(), valueChanged: { ListSelectionEvent event ->
                    String dataSourceName = selectionList.getSelectedValue()
                    // Shows the card named after the selected data source when centerPanel has any
                    // child, otherwise the empty card.
                    centerPanel.getComponents() ? centerLayout.show(centerPanel, dataSourceName) : centerLayout.show(centerPanel, EMPTY_VIEW)
                })
            }
            centerPanel = panel(VirtDataSourceCollectionViewStyle.centerPanelContainerStyle(centerLayout)) {
                panel(VirtDataSourceCollectionViewStyle.emptyMessageStyle()) {
                    widget(SvpStyles.createEmptyMessage("No DataSources have been added yet", "Add one by clicking the top left icon"))
                }
            }
            // Replays data sources already stored on the mock service so each gets a list entry
            // and a view; onAdd skips creating them again because their names are already present.
            virt.mockService.dataSources.virtDataSourceNames.each { dataSourceName -> onAdd(dataSourceName) }
        }
    }

    /**
     * Looks the data source up by the selected list name; with no selection, the name passed is
     * null.
     */
    public Object getSelectedDataSource() {
        String dataSourceName = selectionList?.getSelectedValue()
        virt.mockService.dataSources.getVirtDataSource(dataSourceName)
    }

    private void onAdd(String dataSourceName) {
        // A null or empty name, such as from a cancelled prompt, adds nothing.
        if (!dataSourceName) {
            return
        }
        listModel.addElement(dataSourceName)
        // Only names not yet in the collection create a model data source, which starts with the
        // first supported data source type.
        boolean added = !virt.mockService.dataSources.virtDataSourceNames.contains(dataSourceName)
        if (added) {
            def dataSource = virt.mockService.dataSources.addVirtDataSource(dataSourceName)
            dataSource.setDataSource(virt.supportedDataSources[0])
        }
        VirtDataSourceView view = new VirtDataSourceView(dataSourceName, virt)
        dataSourceViews.put(dataSourceName, view)
        centerPanel.add(dataSourceViews.get(dataSourceName), dataSourceName)
        // Selecting the new entry fires the list listener, which brings its card to the front.
        selectionList.setSelectedValue(dataSourceName, true)

        // A stored data source replayed when the view opens is not reported as added.
        if (added) {
            Analytics.trackAction(ReadyApiActions.ADD_VIRT_DATASOURCE, "Type", ReadyApiAnalytics.restOrSoap(virt.mockService))
        }
    }

    public String askForDataSourceName() {
        // The suggested default is built by ModelItemNamer from the existing names.
        String dataSourceName = ModelItemNamer.createName("DataSource", virt.mockService.dataSources.virtDataSourceNames)
        askForDataSourceName(dataSourceName)
    }

    public String askForDataSourceName(String defaultName) {
        String dataSourceName = UISupport.prompt("Specify DataSource name", "DataSource Name", defaultName)
        if (dataSourceName == null) {
            return null
        }
        // Keeps prompting while a data source with the entered name exists; when renaming,
        // re-entering the old name counts as a clash and prompts again.
        while (virt.mockService.dataSources.getVirtDataSource(dataSourceName)) {
            dataSourceName = UISupport.prompt("Specify unique name of DataSource", "Rename DataSource", dataSourceName)
        }
        dataSourceName
    }

    private void onRemove() {
        String dataSourceName = selectionList.getSelectedValue()
        if (dataSourceName == null) {
            return
        }
        // Taken before removal so the row above the removed one is selected next; removing row 0
        // gives -1, which is clamped to 0.
        def indexToSelect = selectionList.getSelectedIndex() - 1
        listModel.removeElement(dataSourceName)
        VirtDataSourceView view = dataSourceViews.remove(dataSourceName)
        centerPanel.remove(view)
        // The view and list entry are detached first, then the data source is removed from the
        // mock service.
        virt.mockService.dataSources.removeVirtDataSource(dataSourceName)
        centerLayout.show(centerPanel, EMPTY_VIEW)
        selectionList.setSelectedIndex(indexToSelect < 0 ? 0 : indexToSelect)
        // Revalidates so the layout drops the removed card.
        centerPanel.revalidate()

        Analytics.trackAction(ReadyApiActions.REMOVE_VIRT_DATASOURCE, "Type", ReadyApiAnalytics.restOrSoap(virt.mockService))
    }


    @PackageScope
    class DataSourceSelectorRenderer implements ListCellRenderer<String> {
        SwingBuilder builder = new SwingBuilder()

        @Override
        Component getListCellRendererComponent(JList list, String value, int index, boolean isSelected, boolean cellHasFocus) {
            builder.panel(VirtDataSourceCollectionViewStyle.listCellStyle(value, isSelected)) {
                label(text: value, constraints: "center")
            }
        }
    }

    @PackageScope
    class AddDataSourceAction extends AbstractSwingAction<WsdlDataSourceTestStep> {
        AddDataSourceAction() {
            // No button text; only the tooltip and icon are set.
            super("", "Adds a new Data Source", "/add.png")
        }

        void actionPerformed(ActionEvent event, WsdlDataSourceTestStep step) {
            String dataSourceName = askForDataSourceName()
            // onAdd ignores the null returned when the prompt is cancelled.
            onAdd(dataSourceName)
        }
    }

    public class RemoveDataSourceAction extends AbstractSwingAction<WsdlDataSourceTestStep> {
        RemoveDataSourceAction() {
            super("", "Removes the selected DataSource", "/delete.png")
        }

        void actionPerformed(ActionEvent event, WsdlDataSourceTestStep step) {
            // The confirmation appears only when a response references the name; declining leaves
            // everything unchanged.
            if (isDataSourceInUse()) {
                if (!UISupport.confirm(
                        "This DataSource is in use by at least one VirtResponse.\n" +
                                "Are you sure that you want to delete it?",
                        "Remove DataSource")) {
                    return
                }
            }
            onRemove()
        }

        /**
         * Scans every response of every mock operation for a data source name equal to the
         * selected one; with no selection it reports false.
         */
        private boolean isDataSourceInUse() {
            String dataSourceName = selectionList.getSelectedValue()
            if (dataSourceName == null) {
                return false
            }

            for (MockOperation operation in virt.mockService.mockOperationList) {
                for (AbstractMockResponse response in operation.mockResponses) {
                    if (dataSourceName.equals(response.getDataSourceName())) {
                        return true
                    }
                }
            }
            return false
        }
    }

    @PackageScope
    final class RenameDataSourceAction extends AbstractAction {

        RenameDataSourceAction() {
            super()
            putValue(SMALL_ICON, UISupport.createImageIcon("/rename.gif"))
            putValue(SHORT_DESCRIPTION, "Renames the DataSource")
        }

        public void actionPerformed(ActionEvent actionEvent) {
            String oldName = selectionList.getSelectedValue()
            if (oldName == null) {
                return
            }
            String newName = askForDataSourceName(oldName)
            if (!newName) {
                return
            }
            // The position is read before removal so the new name can be inserted back at the same
            // row.
            def index = listModel.indexOf(oldName)
            // Fetched before the old name leaves the list model, because getSelectedDataSource
            // resolves the current list selection.
            VirtDataSourceImpl dataSource = getSelectedDataSource()
            VirtDataSourceView view = dataSourceViews.remove(oldName)
            centerPanel.remove(view)
            listModel.removeElement(oldName)
            // The same data source object and view are kept; only the name and the map and card
            // keys change.
            dataSource.setName(newName)
            view.setDataSourceName(newName)
            dataSourceViews.put(newName, view)
            centerPanel.add(view, newName)
            listModel.insertElementAt(newName, index)
            // Reselecting the row fires the listener, which shows the card now registered under
            // the new name.
            selectionList.setSelectedIndex(index)

            Analytics.trackAction(ReadyApiActions.RENAME_VIRT_DATASOURCE, "Type", ReadyApiAnalytics.restOrSoap(virt.mockService))
        }
    }
}
