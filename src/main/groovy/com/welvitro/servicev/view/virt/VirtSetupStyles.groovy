/*
 * Builder attributes and labels of a VirtSetupView: a three-column grid of header cells and one
 * row of cells per mock operation. Each row cell is named by its operation's id, which is how the
 * view finds a row again to rebuild it.
 */
package com.welvitro.servicev.view.virt

import com.welvitro.ready.ui.style.GlobalStyles
import com.welvitro.ready.ui.style.gradient.GradientLabel
import net.miginfocom.swing.MigLayout

import java.awt.Color

import javax.swing.BorderFactory
import javax.swing.SwingConstants

class VirtSetupStyles {
    private static final Color ELEMENT_BACKGROUND_COLOR = Color.WHITE

    static Map mainPanelStyle() {
        [layout: new MigLayout('wrap 3, gap 1', '[grow,fill,33%][grow,fill,33%][grow,fill,33%]', '[]'),
         background: GlobalStyles.defaultBorderColor()]
    }

    static Map growAndFillStyle() {
        [layout: new MigLayout('ins 4 8 4 8', '[grow,fill]', '[grow,fill]'), background: defaultPanelBackgroundColor()]
    }

    static Map elementIncomingStyle(String id) {
        elementCellStyle(id)
    }

    static Map elementDispatchStyle(String id) {
        elementCellStyle(id)
    }

    static Map elementOutgoingStyle(String id) {
        elementCellStyle(id)
    }

    static Map incomingElementPanelLayout() {
        [layout: new MigLayout('ins 6', '[grow,fill]', '[top]')]
    }

    static Map dispatchElementPanelLayout() {
        [layout: new MigLayout('ins 6', '[grow,fill]', '[top]')]
    }

    /**
     * One response label per line, then the '+' button.
     */
    static Map outgoingElementPanelLayout() {
        [layout: new MigLayout('wrap 1, ins 6, gap 0 4', '[grow,fill]', '[]')]
    }

    static Map elementStyle() {
        [layout: new MigLayout('ins 0', '[grow,fill]', '[]'), opaque: false]
    }

    static GradientLabel gradientElementLabel(String text) {
        elementLabel(text)
    }

    static GradientLabel gradientDispatcherLabel(Object dispatchStyle) {
        elementLabel(dispatchStyle == null ? '' : dispatchStyle.toString())
    }

    static Color defaultPanelBackgroundColor() {
        GlobalStyles.defaultPanelBackgroundColor()
    }

    private static Map elementCellStyle(String id) {
        [name: id, background: ELEMENT_BACKGROUND_COLOR]
    }

    private static GradientLabel elementLabel(String text) {
        GradientLabel label = new GradientLabel(text, GradientLabel.Rounded.BOTH)
        label.horizontalAlignment = SwingConstants.LEFT
        label.border = BorderFactory.createEmptyBorder(2, 8, 2, 8)
        label.deactivate()
        label
    }
}
