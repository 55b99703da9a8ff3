/*
 * Shows a virt's behaviour constraints.
 */
package com.welvitro.servicev.view.virt.behavior

import com.eviware.soapui.ready.virt.constraints.VirtConstraints

import javax.swing.JLabel
import javax.swing.JPanel

class VirtBehaviorView extends JPanel {
    VirtBehaviorView(VirtConstraints constraints) {
        add(new JLabel("Behavior: ${constraints}"))
    }
}
