/*
 * A local virt served over HTTP by a mock service of the host; its ID is the mock service's ID.
 */
package com.welvitro.servicev.engine.impl.soapui

import com.eviware.soapui.ready.virt.SvpMockService

class SoapUIHttpVirt {
    final SvpMockService mockService

    SoapUIHttpVirt(SvpMockService mockService) {
        this.mockService = mockService
    }

    String getVirtID() {
        return mockService.id
    }
}
