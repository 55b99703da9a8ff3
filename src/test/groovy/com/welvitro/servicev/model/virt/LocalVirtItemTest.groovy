package com.welvitro.servicev.model.virt

import com.eviware.soapui.impl.wsdl.WsdlProjectPro
import com.eviware.soapui.ready.virt.event.VirtUpdateMessage
import com.welvitro.ready.core.ReadyApiCoreModule
import com.welvitro.servicev.core.engine.SvpEngine
import com.welvitro.servicev.core.engine.VirtRunner
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirt
import org.junit.Test

import javax.swing.SwingUtilities

class LocalVirtItemTest {
    @Test
    void followsAPortUpdateFromTheBus() {
        def mock = new WsdlProjectPro('p', null).addNewRestMockService('Orders')
        def item = new LocalVirtItem(mock, new SvpEngine(), new SoapUIHttpVirt(mock))
        def bus = ReadyApiCoreModule.eventBus
        bus.register(item)
        try {
            bus.post(new VirtUpdateMessage(mock.id, 'port', 9191))
            SwingUtilities.invokeAndWait {}
            assert item.port == 9191
            // The virt's runner reports a request it was sent.
            new VirtRunner(item.virt).onMockRequest(null, 'GET', '/orders')
            assert [item.received, item.sent] == [1L, 0L]
        } finally {
            bus.unregister(item)
        }
    }
}
