/*
 * Bus message: a running local virt received a request.
 */
package com.welvitro.servicev.event

import com.welvitro.ready.core.event.ReadyApiMessage
import com.welvitro.servicev.core.engine.VirtRunner

class SvpOnRequestMessage implements ReadyApiMessage {
    final VirtRunner virtRunner
    final String method
    final String path

    SvpOnRequestMessage(VirtRunner virtRunner, String method, String path) {
        this.virtRunner = virtRunner
        this.method = method
        this.path = path
    }
}
