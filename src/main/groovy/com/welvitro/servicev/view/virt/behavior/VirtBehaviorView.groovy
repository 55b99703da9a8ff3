/*
 * The behavior settings of a virt: the delay in milliseconds its runner waits before each
 * response, edited in place on the given constraints.
 */
package com.welvitro.servicev.view.virt.behavior

import com.eviware.soapui.ready.virt.constraints.VirtConstraints
import com.welvitro.ready.ui.style.GlobalStyles
import net.miginfocom.swing.MigLayout

import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JSpinner
import javax.swing.SpinnerNumberModel

class VirtBehaviorView extends JPanel {
    final VirtConstraints constraints

    VirtBehaviorView(VirtConstraints constraints) {
        this.constraints = constraints
        name = 'Behavior'
        background = GlobalStyles.defaultPanelBackgroundColor()
        layout = new MigLayout('ins 12', '[][100!]', '[]')
        JSpinner delay = new JSpinner(new SpinnerNumberModel(constraints.responseDelay, 0, Integer.MAX_VALUE, 100))
        delay.addChangeListener { constraints.responseDelay = delay.value as int }
        add(new JLabel('Response delay (ms):'))
        add(delay)
    }
}
