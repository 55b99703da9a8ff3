/*
 * Shows which of a virt's operations have been called.
 */
package com.welvitro.servicev.view.virt.coverage

import com.welvitro.servicev.model.virt.LocalVirtItem

import javax.swing.JLabel
import javax.swing.JPanel

class VirtCoverageView extends JPanel {
    VirtCoverageView(LocalVirtItem virt) {
        add(new JLabel("Coverage of ${virt.title}"))
    }

    void release() {
        removeAll()
    }
}
