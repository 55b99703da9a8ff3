/*
 * Bus message: the virts selected in the ServiceV module changed.
 */
package com.welvitro.servicev.event

import com.welvitro.ready.core.event.ReadyApiMessage
import com.welvitro.servicev.core.model.VirtItem

class VirtItemsSelectedMessage implements ReadyApiMessage {
    final List<VirtItem> virtItems

    VirtItemsSelectedMessage(List<VirtItem> virtItems) {
        this.virtItems = virtItems
    }
}
