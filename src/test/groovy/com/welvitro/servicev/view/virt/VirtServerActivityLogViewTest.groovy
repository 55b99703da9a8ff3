package com.welvitro.servicev.view.virt

import com.eviware.soapui.impl.wsdl.WsdlProjectPro
import com.eviware.soapui.ready.virt.server.VirtServer
import com.welvitro.servicev.server.proxy.SvpServerProxy
import org.junit.Test

import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.text.JTextComponent
import java.awt.Container
import java.util.concurrent.Executors

class VirtServerActivityLogViewTest {
    @Test
    void showsPlaceholderThenTheServersActivity() {
        def server = new VirtServer(0).tap { start() }
        def proxy = new SvpServerProxy("http://localhost:$server.port")
        def pool = Executors.newCachedThreadPool()
        def view = new VirtServerActivityLogView(proxy, pool)
        def frame = new JFrame().tap { add(view); setSize(500, 300); visible = true }
        assert waitFor(view, 'No activity to display yet')

        def a = new WsdlProjectPro('p', null).addNewRestMockService('A')
        proxy.deployVirt(a, a.id)
        assert waitFor(view, 'DEPLOY') && texts(view).contains('A')
        frame.dispose()
        view.release()
        for (int i = 0; i < 50 && pool.activeCount; i++) sleep 100
        assert pool.activeCount == 0
        server.stop()
    }

    static boolean waitFor(Container view, String text) {
        for (int i = 0; i < 100 && !texts(view).any { it?.contains(text) }; i++) sleep 100
        texts(view).any { it?.contains(text) }
    }

    static List<String> texts(Container c) {
        c.components.collectMany {
            (it instanceof JLabel || it instanceof JTextComponent ? [it.text] : []) + (it instanceof Container ? texts(it) : [])
        }
    }
}
