package com.welvitro.bridge.servicev

import com.welvitro.ready.core.ReadyApiCoreModule
import com.welvitro.ready.license.LicenseManagerServiceFactory
import com.welvitro.ready.ui.ModuleLicenseMapper
import com.welvitro.ready.ui.ModuleLicenseState
import net.engio.mbassy.listener.Handler
import org.junit.Test

class RapiVirtRunnerTest {
    def posted = []

    @Handler
    void handle(VirtControlMessage message) { posted << message }

    @Test
    void unlicensedRunAndStopAreRefusedWithoutMessage() {
        LicenseManagerServiceFactory.getInstance()
        ReadyApiCoreModule.eventBus.register(this)
        def runner = new RapiVirtRunner(new Object())
        [{ runner.run('virt', '8080') }, { runner.stop('virt') }].each { call ->
            try {
                call()
                assert false
            } catch (Exception e) {
                assert e.message == 'RapiVirtRunner is a Pro feature!'
            }
        }
        ReadyApiCoreModule.eventBus.unregister(this)
        assert posted.empty
        def mapper = new ModuleLicenseMapper()
        assert mapper.getLicenseStateForModule('ServiceVirtualizationModule') == ModuleLicenseState.NOT_LICENSED
        assert mapper.getLicenseStateForModule('StarterPageModule') == ModuleLicenseState.FREE
    }
}
