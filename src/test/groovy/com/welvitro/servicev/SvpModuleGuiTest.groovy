package com.welvitro.servicev

import com.eviware.soapui.SoapUI
import com.eviware.soapui.impl.rest.RestRequestInterface
import com.eviware.soapui.model.workspace.Workspace
import com.google.inject.Guice
import com.welvitro.ready.ui.swing.ReadyApiUiBuilder
import com.welvitro.ready.ui.swing.ReadyApiUiModule
import org.junit.Test

import javax.swing.AbstractButton
import javax.swing.JDialog
import javax.swing.SwingUtilities
import javax.swing.Timer
import java.awt.Window

import static com.welvitro.ready.ui.actions.file.QuickCreateTestActionsTest.*

class SvpModuleGuiTest {

    static void waitFor(Closure condition) {
        while (!condition()) { sleep 50; SwingUtilities.invokeAndWait {} }
    }

    @Test(timeout = 60000L)
    void newVirtualApiIsShownRunsAndLogsItsTraffic() {
        SoapUI.workspace = new Workspace('ws')
        ReadyApiUiBuilder builder
        def frame
        SwingUtilities.invokeAndWait {
            builder = Guice.createInjector(new ReadyApiUiModule()).getInstance(ReadyApiUiBuilder)
            frame = builder.buildMainFrame()
        }
        def timer = new Timer(100, null)
        Window seen = null
        timer.addActionListener {
            def prompt = Window.windows.find { it instanceof JDialog && it.showing && it.title == 'New Virtual API' }
            // A tick after it shows, since JOptionPane clears its answer when its shown event comes.
            if (prompt && prompt.is(seen)) {
                timer.stop()
                SwingUtilities.invokeLater { type('Orders')(prompt); press(prompt, 'OK') }
            }
            seen = prompt
        }
        timer.start()
        SwingUtilities.invokeAndWait { frame.JMenuBar.getMenu(0).getItem(3).doClick() }
        waitFor { builder.activeModule instanceof SvpModuleGui }
        def mock = SoapUI.workspace.projectList[0].mockServiceList[0]
        assert mock.name == 'Orders'
        def view = builder.activeModule.virtView
        assert view.virt.mockService.is(mock)
        assert view.tabs*.text == ['Setup', 'Behavior', 'Transaction Log', 'DataSources']

        def action = mock.addNewMockAction(RestRequestInterface.HttpMethod.GET, '/orders')
        action.addNewMockResponse('ok')
        waitFor { all(view.setupView).any { it instanceof AbstractButton && it.text == '+' } }
        SwingUtilities.invokeAndWait { all(view.setupView).find { it instanceof AbstractButton && it.text == '+' }.doClick() }
        assert action.mockResponseCount == 2

        int port = new ServerSocket(0).withCloseable { it.localPort }
        view.virt.port = port
        view.startStopVirt()
        waitFor { view.virt.running }
        assert new URL("http://localhost:$port/orders").openConnection().responseCode == 200
        waitFor { view.transactionLogView.model.rowCount == 1 && view.virt.received == 1 }
        assert view.transactionLogView.model.getValueAt(0, 1) == action.name
        waitFor { view.virt.time != '00:00:00' }
        view.startStopVirt()
        waitFor { !view.virt.running }
        SwingUtilities.invokeAndWait { frame.dispose() }
    }
}
