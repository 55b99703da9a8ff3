package com.welvitro.servicev.view.virt.inspectors

import com.eviware.soapui.SoapUI
import com.eviware.soapui.impl.wsdl.WsdlProjectPro
import com.eviware.soapui.model.mock.MockResult
import com.eviware.soapui.model.workspace.Workspace
import com.google.inject.Guice
import com.google.inject.Module
import com.google.inject.assistedinject.FactoryModuleBuilder
import com.welvitro.ready.core.event.ModelItemSelectionMessage
import com.welvitro.ready.ui.swing.ReadyApiUiModule
import com.welvitro.servicev.SvpModuleGui
import com.welvitro.servicev.core.engine.SvpEngine
import com.welvitro.servicev.core.model.VirtItem
import org.junit.After
import org.junit.Before
import org.junit.Test

import javax.swing.JComboBox
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JTable
import javax.swing.JTextArea
import javax.swing.SwingUtilities
import java.awt.event.MouseEvent

import static com.welvitro.ready.ui.actions.file.QuickCreateTestActionsTest.*
import static com.welvitro.servicev.SvpModuleGuiTest.waitFor

class VirtInspectorsTest {
    /** Nothing in the program creates this inspector yet; it is built by assisted injection as its constructor asks. */
    interface AssertionsInspectorFactory { VirtAssertionResultsInspector create(VirtItem virt) }

    def injector = Guice.createInjector(new ReadyApiUiModule(),
            { it.install(new FactoryModuleBuilder().build(AssertionsInspectorFactory)) } as Module)
    SvpModuleGui gui = injector.getInstance(SvpModuleGui)
    def project = new WsdlProjectPro('p', null)
    def orders = project.addNewWsdlInterface('OrderPort').tap { addNewOperation('Get'); addNewOperation('Put') }
    def stock = project.addNewWsdlInterface('StockPort').tap { addNewOperation('Count'); addNewOperation('Reserve') }
    def mock = project.addNewWsdlMockService('Orders')
    def op = mock.addNewMockOperation(orders.getOperationAt(1)).tap { addNewMockResponse('ok') }
    JFrame frame = new JFrame()

    @Before
    void showVirt() {
        SoapUI.workspace = new Workspace('ws')
        SwingUtilities.invokeAndWait {
            gui.handleSelection(new ModelItemSelectionMessage(mock, null))
            frame.tap { add(gui.component); setSize(900, 600); visible = true }
        }
    }

    @After
    void close() { SwingUtilities.invokeAndWait { frame.dispose() } }

    /** Presses the setup grid's label with this text, as a user's click does. */
    void click(String text) {
        SwingUtilities.invokeAndWait {
            def label = all(gui.virtView.setupView).find { it instanceof JLabel && it.text == text }
            label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false))
        }
    }

    @Test(timeout = 30000L)
    void choosingXPathDispatchStoresItAndShowsItsEditorAndDefaultResponse() {
        click('SEQUENCE')
        assert gui.inspector instanceof VirtDispatchInspector
        SwingUtilities.invokeAndWait { press(frame, 'XPATH') }
        assert op.dispatchStyle == 'XPATH'
        assert all(gui.virtView.setupView).any { it instanceof JLabel && it.text == 'XPATH' }
        def combo = all(frame).find { it instanceof JComboBox && it.showing }
        assert combo.selectedItem == 'ok' && op.defaultResponse == 'ok'
        SwingUtilities.invokeAndWait { all(frame).find { it instanceof JTextArea && it.showing }.text = '//order/id' }
        assert op.dispatchPath == '//order/id'
        // Picking another item releases the inspector, whose combo then no longer follows the responses.
        click('Put')
        SwingUtilities.invokeAndWait { op.addNewMockResponse('later') }
        assert combo.itemCount == 1
    }

    @Test(timeout = 30000L)
    void pickingAnotherInterfaceAndOperationMocksThatOperation() {
        click('Put')
        def (JComboBox ifaces, JComboBox ops) = all(frame).findAll { it instanceof JComboBox && it.showing }
        assert ifaces.selectedItem == 'OrderPort' && ops.selectedItem == 'Put' && op.operation.is(orders.getOperationAt(1))
        SwingUtilities.invokeAndWait { ifaces.selectedItem = 'StockPort' }
        assert op.operation.is(stock.getOperationAt(0))
        // Only the chosen interface's new operations are offered, not those of the one left.
        SwingUtilities.invokeAndWait { orders.addNewOperation('Delete'); stock.addNewOperation('Restock') }
        assert (0..<ops.itemCount).collect { ops.getItemAt(it) } == ['Count', 'Reserve', 'Restock']
        SwingUtilities.invokeAndWait { ops.selectedItem = 'Reserve' }
        assert op.operation.is(stock.getOperationAt(1)) && op.name == 'Reserve'
        assert all(gui.virtView.setupView).any { it instanceof JLabel && it.text == 'Reserve' }
    }

    @Test(timeout = 30000L)
    void assertionResultsOfARunAreTabulatedAndClearedWhenTheVirtRestarts() {
        def view = gui.virtView
        def inspector = injector.getInstance(AssertionsInspectorFactory).create(view.virt)
        def window = new JFrame().tap { add(inspector.component); setSize(400, 300); visible = true }
        assert all(window).any { it instanceof JLabel && it.text == 'Waiting for assertion results...' }
        view.virt.port = new ServerSocket(0).withCloseable { it.localPort }
        view.startStopVirt()
        def runner = injector.getInstance(SvpEngine).getVirtRunner(view.virt.virt)
        def result = new MockResult('POST', '/', op, null, '', 0, 0) {
            Map<String, Boolean> getAssertionResults() { ['Valid SOAP': true, 'Contains id': false] }
        }
        2.times { runner.onMockResult(result) }
        waitFor { all(window).find { it instanceof JTable }?.model?.dataVector == [['Valid SOAP', 2, 0], ['Contains id', 0, 2]] }
        assert inspector.title == 'Assertion Results (2/4)'
        view.startStopVirt()
        view.startStopVirt()
        waitFor { all(window).any { it instanceof JLabel && it.text == 'No assertions' } }
        assert inspector.title == 'Assertion Results (0/0)'
        view.startStopVirt()
        SwingUtilities.invokeAndWait { window.dispose() }
    }
}
