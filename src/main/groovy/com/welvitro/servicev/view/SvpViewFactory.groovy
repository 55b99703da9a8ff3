/*
 * Guice assisted-inject factory for the ServiceV views; SvpModule binds it.
 */
package com.welvitro.servicev.view

import com.eviware.soapui.impl.support.AbstractMockOperation
import com.welvitro.servicev.model.Controller
import com.welvitro.servicev.model.virt.LocalVirtItem
import com.welvitro.servicev.view.virt.VirtItemView
import com.welvitro.servicev.view.virt.VirtSetupView
import com.welvitro.servicev.view.virt.VirtTransactionLogView
import com.welvitro.servicev.view.virt.inspectors.VirtDispatchInspector
import com.welvitro.servicev.view.virt.inspectors.VirtOperationInspector

interface SvpViewFactory {
    VirtItemView createVirtItemView(LocalVirtItem virt, Controller controller)

    VirtSetupView createVirtSetupView(LocalVirtItem virt)

    VirtTransactionLogView createVirtTransactionLogView(LocalVirtItem virt)

    VirtOperationInspector createVirtOperationInspector(AbstractMockOperation operation)

    VirtDispatchInspector createVirtDispatchInspector(AbstractMockOperation operation)
}
