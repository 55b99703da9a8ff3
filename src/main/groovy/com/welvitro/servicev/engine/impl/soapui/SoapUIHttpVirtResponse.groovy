/*
 * One response of a local virt: the mock result of the request it answered.
 */
package com.welvitro.servicev.engine.impl.soapui

import com.eviware.soapui.model.mock.MockResult

class SoapUIHttpVirtResponse {
    final MockResult mockResult

    SoapUIHttpVirtResponse(MockResult mockResult) {
        this.mockResult = mockResult
    }
}
