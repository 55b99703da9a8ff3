/*
 * One run of a local virt: starts the mock service's runner, counts the requests and responses it
 * reports, records their assertion results and posts a bus message for each.
 */
package com.welvitro.servicev.core.engine

import com.eviware.soapui.model.mock.MockResult
import com.eviware.soapui.model.mock.MockRunListener
import com.eviware.soapui.model.mock.MockRunner
import com.welvitro.ready.core.ReadyApiCoreModule
import com.welvitro.servicev.core.model.AssertionSummaryContainer
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirt
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirtResponse
import com.welvitro.servicev.event.SvpOnRequestMessage
import com.welvitro.servicev.event.SvpOnResponseMessage

import java.util.concurrent.atomic.AtomicLong

class VirtRunner implements MockRunListener {
    final SoapUIHttpVirt virt
    final AssertionSummaryContainer virtAssertionsSummary = new AssertionSummaryContainer()
    private final AtomicLong requests = new AtomicLong()
    private final AtomicLong responses = new AtomicLong()
    private MockRunner mockRunner

    VirtRunner(SoapUIHttpVirt virt) {
        this.virt = virt
    }

    void start() {
        mockRunner = virt.mockService.start()
        mockRunner.addMockRunListener(this)
    }

    void stop() {
        mockRunner?.removeMockRunListener(this)
        mockRunner?.stop()
    }

    boolean isRunning() {
        return mockRunner?.running ?: false
    }

    long getRequestCounter() {
        return requests.get()
    }

    long getResponseCounter() {
        return responses.get()
    }

    @Override
    void onMockRequest(MockRunner runner, String method, String path) {
        requests.incrementAndGet()
        ReadyApiCoreModule.eventBus.post(new SvpOnRequestMessage(this, method, path))
    }

    @Override
    void onMockResult(MockResult result) {
        responses.incrementAndGet()
        result.assertionResults.each { name, passed -> virtAssertionsSummary.addResult(name, passed) }
        ReadyApiCoreModule.eventBus.post(new SvpOnResponseMessage(this, new SoapUIHttpVirtResponse(result)))
    }
}
