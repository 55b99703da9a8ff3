package com.welvitro.servicev.controller.virt

import com.eviware.soapui.impl.wsdl.WsdlProjectPro
import com.eviware.soapui.ready.virt.server.VirtServer
import com.welvitro.servicev.model.virt.VirtServerItem
import com.welvitro.servicev.server.proxy.SvpServerProxy
import org.junit.After
import org.junit.Test

import javax.swing.AbstractButton
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.Timer
import java.awt.Container
import java.awt.Window

class RemoteServerControllerTest {
    VirtServer server = new VirtServer(0).tap { start() }

    @After
    void stopServer() { server.stop() }

    @Test
    void deploysAsksAboutExistingVirtsAndRunsThem() {
        def project = new WsdlProjectPro('p', null)
        def a = project.addNewRestMockService('A'), b = project.addNewRestMockService('B')
        def item = new VirtServerItem(url: "http://localhost:$server.port")
        def controller = new RemoteServerController(project, item)
        String idA = controller.deployOrUpdate(a.id)[0], idB = controller.deployOrUpdate(b.id)[0]
        def proxy = new SvpServerProxy(item.url)
        assert proxy.deployments.deploymentSummaryList*.virtItem*.title == ['A', 'B']

        a.port = 8099
        def texts = answer('Override with the local port', 'Yes')
        assert new RemoteServerController(project, item).deployOrUpdate(a.id)[1].deploymentID == idA
        assert 'Would you like to update the port settings on remote virt?' in texts
        assert proxy.downloadVirt(idA).port == 8099

        texts = answer('Cancel')
        assert new RemoteServerController(project, item).deployOrUpdate(b.id) == [null, null]
        assert 'This Virt already exists. Do you want to overwrite the existing Virt?' in texts

        controller.start(idA)
        assert proxy.deployments.deploymentSummaryList[0].virtItem.running
        controller.stop(idA)
        assert !proxy.deployments.deploymentSummaryList[0].virtItem.running
        assert controller.downloadVirt(idB).title == 'B'
        controller.deleteVirt(idA)
        controller.deleteVirt(idB)
        assert proxy.deployments.deploymentSummaryList.empty
    }

    /**
     * Clicks the named buttons of the next dialog and collects its label texts. It acts a tick after
     * the dialog shows, since JOptionPane clears its answer when its shown event comes.
     */
    static List<String> answer(String... buttons) {
        List<String> texts = []
        def timer = new Timer(100, null)
        Window seen = null
        timer.addActionListener {
            def dialog = Window.windows.find { w ->
                w instanceof JDialog && w.showing && components(w).any { it instanceof AbstractButton && it.text == buttons[0] }
            }
            if (dialog && dialog.is(seen)) {
                timer.stop()
                def all = components(dialog)
                texts.addAll(all.findAll { it instanceof JLabel }*.text)
                buttons.each { name -> all.find { it instanceof AbstractButton && it.text == name }.doClick() }
            }
            seen = dialog
        }
        timer.start()
        texts
    }

    static List components(Container c) {
        c.components.collectMany { [it] + (it instanceof Container ? components(it) : []) }
    }
}
