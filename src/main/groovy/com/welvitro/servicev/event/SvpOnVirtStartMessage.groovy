/*
 * Bus message: the engine has started the runner of a local virt.
 */
package com.welvitro.servicev.event

import com.welvitro.ready.core.event.ReadyApiMessage
import com.welvitro.servicev.core.engine.VirtRunner

class SvpOnVirtStartMessage implements ReadyApiMessage {
    final VirtRunner virtRunner

    SvpOnVirtStartMessage(VirtRunner virtRunner) {
        this.virtRunner = virtRunner
    }
}
