/*
 * Builder attributes of the virt server's activity log view: the outer panel, the three-column
 * table panel inside its scroll pane and the column header labels.
 */
package com.welvitro.servicev.view.virt

import com.welvitro.servicev.style.SvpStyles
import net.miginfocom.swing.MigLayout

import java.awt.Font

class VirtServerActivityLogViewStyles {

    static Map topPanelStyle() {
        [background: SvpStyles.virtServerBackgroundColor(), layout: new MigLayout("", "0[grow,fill]0", "0[grow,fill]0")]
    }

    static Map panelStyle() {
        [background: SvpStyles.virtServerBackgroundColor(), layout: new MigLayout("wrap 3", "[grow,fill][][]", "[]")]
    }

    static Map headerStyle() {
        [font: new Font(Font.SANS_SERIF, Font.BOLD, 12)]
    }
}
