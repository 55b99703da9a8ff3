/*
 * Bus message: a virt on a remote server was started.
 */
package com.welvitro.servicev.event

import com.welvitro.ready.core.event.ReadyApiMessage

class SvpOnRemoteVirtStartMessage implements ReadyApiMessage {
    final String virtID

    SvpOnRemoteVirtStartMessage(String virtID) {
        this.virtID = virtID
    }
}
