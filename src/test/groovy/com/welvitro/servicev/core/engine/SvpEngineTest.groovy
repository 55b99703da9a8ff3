package com.welvitro.servicev.core.engine

import com.eviware.soapui.impl.wsdl.WsdlProject
import com.eviware.soapui.model.workspace.Workspace
import com.welvitro.bridge.servicev.VirtControlMessage
import com.welvitro.ready.core.ReadyApiCoreModule
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirt
import com.welvitro.servicev.event.SvpOnVirtStartMessage
import com.welvitro.servicev.event.SvpOnVirtStopMessage
import net.engio.mbassy.listener.Handler
import org.junit.Test

class SvpEngineTest {
    List posted = [].asSynchronized()

    @Handler
    void start(SvpOnVirtStartMessage message) { posted << message }

    @Handler
    void stop(SvpOnVirtStopMessage message) { posted << message }

    @Test
    void controlMessagesStartAndStopTheNamedVirtOnTheGivenPort() {
        def project = new WsdlProject('p', new Workspace('w'))
        def mock = project.addNewRestMockService('virt')
        int port = new ServerSocket(0).withCloseable { it.localPort }
        def engine = new SvpEngine()
        def bus = ReadyApiCoreModule.eventBus
        bus.register(this)
        try {
            engine.handleVirtControl(new VirtControlMessage(project, true, 'virt', "$port"))
            def runner = engine.getVirtRunner(new SoapUIHttpVirt(mock))
            assert mock.port == port
            assert runner.running
            engine.handleVirtControl(new VirtControlMessage(project, false, 'virt', ''))
            assert !runner.running
            sleep 500
            assert posted*.class == [SvpOnVirtStartMessage, SvpOnVirtStopMessage]
            assert posted*.virtRunner.every { it.is(runner) }
        } finally {
            bus.unregister(this)
        }
    }
}
