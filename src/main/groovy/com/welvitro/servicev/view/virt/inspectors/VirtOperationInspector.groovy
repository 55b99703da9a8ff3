/*
 * Inspector for a mock operation picked in a virt's setup grid. A SOAP operation shows the
 * interface and operation combos of MockOperationSoapInspector; any other operation shows its name.
 */
package com.welvitro.servicev.view.virt.inspectors

import com.eviware.soapui.impl.support.AbstractMockOperation
import com.eviware.soapui.impl.wsdl.mock.WsdlMockOperation
import com.eviware.soapui.model.ModelItem
import com.google.inject.Inject
import com.google.inject.assistedinject.Assisted
import com.welvitro.servicev.view.SvpInspectorPanel

import javax.swing.JComponent
import javax.swing.JLabel

class VirtOperationInspector implements SvpInspectorPanel {
    private final AbstractMockOperation mockOperation
    private final MockOperationSoapInspector soapInspector

    @Inject
    VirtOperationInspector(@Assisted AbstractMockOperation operation) {
        mockOperation = operation
        soapInspector = operation instanceof WsdlMockOperation ? new MockOperationSoapInspector((WsdlMockOperation) operation) : null
    }

    @Override
    JComponent getComponent() {
        return soapInspector != null ? soapInspector.build() : new JLabel(mockOperation.name)
    }

    @Override
    String getLabel() {
        return "Operation"
    }

    @Override
    void setLabel(String label) {
    }

    @Override
    boolean isLabelEditable() {
        return false
    }

    @Override
    void release() {
        soapInspector?.release()
    }

    @Override
    ModelItem getModelItem() {
        return mockOperation
    }
}
