package com.welvitro.servicev.view.virt.datasource

import com.eviware.soapui.impl.wsdl.WsdlProjectPro
import com.welvitro.servicev.core.engine.SvpEngine
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirt
import com.welvitro.servicev.model.virt.LocalVirtItem
import com.welvitro.servicev.view.virt.inspectors.VirtDataSourceInspector
import org.junit.After
import org.junit.Test

import javax.swing.AbstractButton
import javax.swing.JComboBox
import javax.swing.JDialog
import javax.swing.JFrame
import javax.swing.JList
import javax.swing.JOptionPane
import javax.swing.JTable
import javax.swing.SwingUtilities
import java.awt.GridLayout

import static com.welvitro.ready.ui.actions.file.QuickCreateTestActionsTest.*

class VirtDataSourceViewsTest {
    def mock = new WsdlProjectPro('p', null).addNewRestMockService('Orders')
    VirtDataSourceCollectionView view
    VirtDataSourceInspector inspector
    JFrame frame

    /** Shows the virt's data source tab, as VirtItemView builds it, beside its data source inspector. */
    void open() {
        def virt = new LocalVirtItem(mock, new SvpEngine(), new SoapUIHttpVirt(mock))
        SwingUtilities.invokeAndWait {
            view = new VirtDataSourceCollectionView(virt)
            inspector = new VirtDataSourceInspector(virt)
            frame = new JFrame().tap { layout = new GridLayout(1, 2); add(view); add(inspector.component); setSize(1200, 500); visible = true }
        }
    }

    @After
    void tearDown() { SwingUtilities.invokeAndWait { inspector?.release(); frame?.dispose() } }

    /** Matches for drive only prompt dialogs, so a dialog another test left showing is not taken for one. */
    static final Map PROMPT = [isInstance: { w -> w instanceof JDialog && all(w).any { it instanceof JOptionPane } }]

    /** Clicks the showing button with the tooltip and answers its dialogs in turn: 'Yes' confirms, other text is typed and OK'd. */
    void click(String tip, String... answers) {
        // Each answer comes a tick after its dialog shows, as JOptionPane clears its answer on showing.
        if (answers) drive(answers.collectMany { answer -> [[PROMPT, {}], [PROMPT, { if (answer != 'Yes') type(answer)(it); press(it, answer == 'Yes' ? answer : 'OK') }]] })
        SwingUtilities.invokeAndWait { all(view).find { it instanceof AbstractButton && it.toolTipText == tip && it.showing }.doClick() }
    }

    /** Selects a row of the data source list (0) or of the shown source's property list (1). */
    void select(int list, int row) { SwingUtilities.invokeAndWait { all(view).findAll { it instanceof JList && it.showing }[list].selectedIndex = row } }

    List getSummary() {
        JTable table = all(inspector.component).find { it instanceof JTable }
        table ? (0..<table.rowCount).collect { r -> (0..<3).collect { table.getValueAt(r, it) } } : []
    }

    def source(String name) { mock.dataSources.getVirtDataSource(name) }

    List properties(String name) { source(name).propertyNames as List }

    @Test(timeout = 60000L)
    void sourcesAreAddedRenamedTypedAndRemovedAndTheSummaryFollows() {
        open()
        assert summary == []
        // With nothing selected, remove and rename do nothing.
        click('Removes the selected DataSource')
        click('Renames the DataSource')
        click('Adds a new Data Source', 'Users')
        click('Adds a new Data Source', 'Items')
        assert mock.dataSources.virtDataSourceNames == ['Users', 'Items']
        assert summary == [['Users', 'Grid', '1'], ['Items', 'Grid', '1']]

        // A taken name is asked for again.
        click('Renames the DataSource', 'Users', 'Goods')
        assert mock.dataSources.virtDataSourceNames == ['Users', 'Goods']
        click('Configures the selected Data Source', 'File')
        assert source('Goods').dataSource.type == 'File'
        assert summary == [['Users', 'Grid', '1'], ['Goods', 'File', '1']]

        select(0, 0)
        click('Removes the selected DataSource')
        assert mock.dataSources.virtDataSourceNames == ['Goods']
        assert summary == [['Goods', 'File', '1']]
        // The source left selected shows its own properties, under its new name.
        click('Adds a new property', 'sku')
        assert properties('Goods') == ['sku']
        // A released inspector no longer follows the sources.
        SwingUtilities.invokeAndWait { inspector.release() }
        click('Adds a new Data Source', 'Later')
        assert summary == [['Goods', 'File', '1']]
    }

    @Test(timeout = 60000L)
    void aStoredSourceGetsItsTypeChosenAndItsPropertiesEdited() {
        mock.dataSources.addVirtDataSource('Stored').addProperty('id')
        open()
        assert summary == [['Stored', null, '1']]
        SwingUtilities.invokeAndWait { all(view).find { it instanceof JComboBox }.selectedItem = 'File' }
        assert source('Stored').dataSource.type == 'File'
        assert summary == [['Stored', 'File', '1']]

        click('Adds a new property', 'name')
        // A taken name is asked for again.
        click('Adds a new property', 'id', 'email')
        assert properties('Stored') == ['id', 'name', 'email']
        select(1, 2)
        click('Moves selected property up one row')
        assert properties('Stored') == ['id', 'email', 'name']
        // The selection followed the moved row.
        click('Renames the selected Property', 'mail')
        click('Moves selected property down one row')
        assert properties('Stored') == ['id', 'name', 'mail']
        select(1, 0)
        click('Removes the selected property', 'Yes')
        assert properties('Stored') == ['name', 'mail']
        assert all(view).findAll { it instanceof JList && it.showing }[1].model.size == 2
    }
}
