/*
 * Runs the local virts: keeps one VirtRunner per virt ID, starts and stops them on request or on a
 * VirtControlMessage, and posts SvpOnVirtStartMessage / SvpOnVirtStopMessage on the bus.
 */
package com.welvitro.servicev.core.engine

import com.eviware.soapui.impl.wsdl.WsdlProject
import com.eviware.soapui.model.mock.MockService
import com.eviware.soapui.ready.virt.SvpMockService
import com.google.inject.Singleton
import com.welvitro.bridge.servicev.VirtControlMessage
import com.welvitro.ready.core.ReadyApiCoreModule
import com.welvitro.ready.core.event.ReadyApiEventHandler
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirt
import com.welvitro.servicev.event.SvpOnVirtStartMessage
import com.welvitro.servicev.event.SvpOnVirtStopMessage

import java.util.concurrent.ConcurrentHashMap

import net.engio.mbassy.listener.Handler

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Singleton
@ReadyApiEventHandler
class SvpEngine {
    private final Map<String, VirtRunner> runners = new ConcurrentHashMap<>()

    private static final transient Logger log = LoggerFactory.getLogger(SvpEngine)

    /** The runner of the virt, or null when the virt was never started. */
    VirtRunner getVirtRunner(SoapUIHttpVirt virt) {
        return runners.get(virt.virtID)
    }

    VirtRunner startVirt(SoapUIHttpVirt virt) {
        VirtRunner runner = runners.get(virt.virtID)
        if (runner?.running) {
            return runner
        }
        runner = new VirtRunner(virt)
        runners.put(virt.virtID, runner)
        runner.start()
        ReadyApiCoreModule.eventBus.post(new SvpOnVirtStartMessage(runner))
        return runner
    }

    void stopVirt(SoapUIHttpVirt virt) {
        VirtRunner runner = runners.get(virt.virtID)
        if (runner?.running) {
            runner.stop()
            ReadyApiCoreModule.eventBus.post(new SvpOnVirtStopMessage(runner))
        }
    }

    /**
     * Starts or stops the virt of the message's project that has the message's name. A non-empty
     * URL is the port the virt is started on.
     */
    @Handler
    void handleVirtControl(VirtControlMessage message) {
        SvpMockService mockService = findVirt(message.project, message.name)
        if (mockService == null) {
            log.warn("No virt named ${message.name} found")
            return
        }
        SoapUIHttpVirt virt = new SoapUIHttpVirt(mockService)
        if (message.isStart) {
            if (message.URL) {
                mockService.port = Integer.parseInt(message.URL.trim())
            }
            startVirt(virt)
        } else {
            stopVirt(virt)
        }
    }

    private static SvpMockService findVirt(Object project, String name) {
        if (!(project instanceof WsdlProject)) {
            return null
        }
        MockService mockService = project.mockServiceList.find { it.name == name }
        return mockService instanceof SvpMockService ? mockService : null
    }
}
