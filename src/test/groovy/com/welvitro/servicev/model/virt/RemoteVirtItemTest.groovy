package com.welvitro.servicev.model.virt

import com.eviware.soapui.impl.wsdl.WsdlProjectPro
import com.eviware.soapui.ready.virt.server.VirtServer
import com.welvitro.servicev.server.proxy.SvpServerProxy
import org.junit.Test

class RemoteVirtItemTest {
    @Test
    void followsTheServersState() {
        def server = new VirtServer(0).tap { start() }
        def proxy = new SvpServerProxy("http://localhost:$server.port")
        def a = new WsdlProjectPro('p', null).addNewRestMockService('A')
        String id = proxy.deployVirt(a, a.id)
        def summary = proxy.deployments.deploymentSummaryList[0]
        def item = new RemoteVirtItem(summary.virtItem, summary.deploymentID, 'http://localhost:8080/', "http://localhost:$server.port")
        def changes = []
        item.addPropertyChangeListener { changes << it.propertyName }
        assert !item.running && item.title == 'A' && item.virtID == a.id

        proxy.startVirt(id)
        item.updateFrom(proxy.deployments.deploymentSummaryList[0].virtItem)
        server.stop()
        assert item.running && 'running' in changes && item.startTime > 0
    }
}
