/*
 * Bus message: a running local virt sent a response.
 */
package com.welvitro.servicev.event

import com.welvitro.ready.core.event.ReadyApiMessage
import com.welvitro.servicev.core.engine.VirtRunner

class SvpOnResponseMessage implements ReadyApiMessage {
    final VirtRunner virtRunner
    /**
     * The response as the virt's engine implementation describes it, such as a SoapUIHttpVirtResponse.
     */
    final Object virtResponse

    SvpOnResponseMessage(VirtRunner virtRunner, Object virtResponse) {
        this.virtRunner = virtRunner
        this.virtResponse = virtResponse
    }
}
