/*
 * A panel the ServiceV module shows in its inspector area for the selected model item.
 */
package com.welvitro.servicev.view

import com.eviware.soapui.model.ModelItem

import javax.swing.JComponent

interface SvpInspectorPanel {
    JComponent getComponent()

    String getLabel()

    void setLabel(String label)

    boolean isLabelEditable()

    void release()

    ModelItem getModelItem()
}
