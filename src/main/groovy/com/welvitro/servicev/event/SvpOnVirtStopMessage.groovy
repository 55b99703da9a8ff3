/*
 * Bus message: the engine has stopped the runner of a local virt.
 */
package com.welvitro.servicev.event

import com.welvitro.ready.core.event.ReadyApiMessage
import com.welvitro.servicev.core.engine.VirtRunner

class SvpOnVirtStopMessage implements ReadyApiMessage {
    final VirtRunner virtRunner

    SvpOnVirtStopMessage(VirtRunner virtRunner) {
        this.virtRunner = virtRunner
    }
}
