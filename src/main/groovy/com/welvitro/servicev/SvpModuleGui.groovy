/*
 * The main panel of the ServiceV module: a content area and, on its right, the inspector area that
 * shows the inspector panel set last. setInspector releases the panel it replaces.
 */
package com.welvitro.servicev

import com.google.inject.Singleton
import com.welvitro.ready.core.module.ModuleGui
import com.welvitro.servicev.view.SvpInspectorPanel

import java.awt.BorderLayout

import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JSplitPane

@Singleton
class SvpModuleGui implements ModuleGui {
    private final JPanel contentPanel = new JPanel(new BorderLayout())
    private final JPanel inspectorPanel = new JPanel(new BorderLayout())
    private final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, contentPanel, inspectorPanel)
    private SvpInspectorPanel inspector

    SvpModuleGui() {
        splitPane.resizeWeight = 0.75d
    }

    @Override
    JComponent getComponent() {
        return splitPane
    }

    SvpInspectorPanel getInspector() {
        return inspector
    }

    void setInspector(SvpInspectorPanel newInspector) {
        inspector?.release()
        inspector = newInspector
        inspectorPanel.removeAll()
        if (newInspector != null) {
            inspectorPanel.add(newInspector.component, BorderLayout.CENTER)
        }
        inspectorPanel.revalidate()
        inspectorPanel.repaint()
    }
}
