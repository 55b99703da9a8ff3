package com.welvitro.ready.core

import com.google.inject.Guice
import com.welvitro.ready.core.event.ReadyApiEventHandler
import com.welvitro.ready.core.event.UnregisterReadyApiEventHandler
import com.welvitro.ready.ui.swinginvoke.SwingInvoke
import net.engio.mbassy.listener.Handler
import org.junit.Test

import javax.swing.SwingUtilities

import static org.junit.Assert.assertEquals

class EventBusTest {

    static class Listener {
        List<String> calls = []

        @Handler(priority = 1)
        void low(String message) { calls << "low:$message".toString() }

        @Handler(priority = 90)
        @SwingInvoke
        void high(String message) { calls << "high:$message:${SwingUtilities.isEventDispatchThread()}".toString() }
    }

    @ReadyApiEventHandler
    static class GuiceListener {
        List<Integer> received = []

        @Handler
        void handle(Integer message) { received << message }

        @UnregisterReadyApiEventHandler
        void release() {}
    }

    @Test
    void deliversByPriorityAndRunsSwingInvokeHandlersOnTheSwingThread() {
        def listener = new Listener()
        EventBus.eventBus.register(listener)
        EventBus.eventBus.post("m")
        EventBus.eventBus.unregister(listener)
        EventBus.eventBus.post("after")
        assertEquals(["high:m:true", "low:m"], listener.calls)
    }

    @Test
    void guiceCreatedHandlersAreRegisteredUntilTheirUnregisterMethodRuns() {
        def listener = Guice.createInjector(new ReadyApiCoreModule()).getInstance(GuiceListener)
        ReadyApiCoreModule.eventBus.post(1)
        listener.release()
        ReadyApiCoreModule.eventBus.post(2)
        assertEquals([1], listener.received)
    }
}
