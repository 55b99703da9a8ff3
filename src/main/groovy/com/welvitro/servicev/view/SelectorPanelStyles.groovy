/*
 * Builder attributes of a SelectorPanel: a border layout whose north, south, west and center
 * parents each hold one filling child, a card layout for the center cards, and a column of
 * selectable gradient labels on the west side.
 */
package com.welvitro.servicev.view

import com.welvitro.ready.ui.style.GlobalStyles
import com.welvitro.ready.ui.style.gradient.GradientLabel
import com.welvitro.servicev.style.SvpStyles
import net.miginfocom.swing.MigLayout

import java.awt.BorderLayout
import java.awt.CardLayout

import javax.swing.BorderFactory
import javax.swing.SwingConstants

class SelectorPanelStyles {

    Map mainPanelStyle() {
        [layout: new BorderLayout(), background: GlobalStyles.defaultPanelBackgroundColor()]
    }

    Map northPanelParentStyle() {
        [constraints: BorderLayout.NORTH, layout: GlobalStyles.growFillLayout(), opaque: false]
    }

    Map southPanelParentStyle() {
        [constraints: BorderLayout.SOUTH, layout: GlobalStyles.growFillLayout(), opaque: false]
    }

    /**
     * The west and center parents keep a filling layout, so replacePanel can add a rebuilt child
     * without constraints.
     */
    Map westPanelParentStyle() {
        [constraints: BorderLayout.WEST, layout: GlobalStyles.growFillLayout(), opaque: false,
         border: BorderFactory.createMatteBorder(0, 0, 0, 1, GlobalStyles.defaultBorderColor())]
    }

    Map centerPanelParentStyle() {
        [constraints: BorderLayout.CENTER, layout: GlobalStyles.growFillLayout(), opaque: false]
    }

    /**
     * Cards are shown by item text, so the center holds a CardLayout.
     */
    Map emptyCenterStyle() {
        [layout: new CardLayout(), opaque: false]
    }

    Map westPanelStyle() {
        [layout: new MigLayout('wrap 1, ins 0', '[grow,fill]', '[][grow,fill]'), opaque: false]
    }

    Map westPanelItemsParentStyle() {
        [layout: new MigLayout('wrap 1, ins 0', '[grow,fill]', '[]'), background: SvpStyles.defaultPanelBackgroundColor]
    }

    Map optionButtonStyles() {
        [layout: new MigLayout('wrap 1, ins 4, gap 0 2', '[grow,fill]', ''), opaque: false]
    }

    /**
     * An unlicensed item's label is disabled, so it cannot take the focus.
     */
    GradientLabel selectableLabel(String text, boolean ok) {
        GradientLabel label = new GradientLabel(text, GradientLabel.Rounded.BOTH)
        label.horizontalAlignment = SwingConstants.LEFT
        label.deactivate()
        label.enabled = ok
        label
    }
}
