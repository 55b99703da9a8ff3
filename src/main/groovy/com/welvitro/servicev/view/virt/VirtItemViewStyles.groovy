/*
 * Builder attributes of a VirtItemView: a column of title, header and card panel, a header row of
 * run button, counters and tabs, thin separators between the tabs, and card scroll panes named
 * by their tab text. The active background is bound to a boolean property of a bean, so a
 * running virt is drawn in the active colour.
 */
package com.welvitro.servicev.view.virt

import com.welvitro.ready.ui.style.GlobalStyles
import groovy.swing.SwingBuilder
import net.miginfocom.swing.MigLayout

import java.awt.Color
import java.awt.Dimension
import java.awt.Font

import javax.swing.BorderFactory

class VirtItemViewStyles {
    private static final Color ACTIVE_BACKGROUND_COLOR = new Color(0xDFF0D8)

    /**
     * The background follows the named property of the source: the active colour while it is
     * true, the default panel colour otherwise.
     */
    static Map boundActiveBackgroundStyle(Object source, String property) {
        [background: new SwingBuilder().bind(source: source, sourceProperty: property,
                converter: { it ? ACTIVE_BACKGROUND_COLOR : GlobalStyles.defaultPanelBackgroundColor() })]
    }

    static Map mainPanelStyle() {
        [layout: new MigLayout('wrap 1, ins 0, gap 0', '[grow,fill]', '[][][grow,fill]')]
    }

    static Map titleStyle() {
        [layout: new MigLayout('ins 6 8 2 8', '[grow,fill]', '[]')]
    }

    static Map titleFontStyle() {
        [font: new Font(Font.SANS_SERIF, Font.BOLD, 16)]
    }

    static Map northPanelStyle() {
        [layout: new MigLayout('ins 2 8 6 8', '[][][][][]push[]', '[]'),
         border: BorderFactory.createMatteBorder(0, 0, 1, 0, GlobalStyles.defaultBorderColor())]
    }

    static Map tabPanelStyle() {
        [layout: new MigLayout('ins 0, gap 0', '', '[]'), opaque: false]
    }

    /**
     * A one pixel wide line standing between two tabs.
     */
    static Map panelBorder() {
        [background: GlobalStyles.defaultBorderColor(), preferredSize: new Dimension(1, 20), constraints: 'growy']
    }

    /**
     * The card name is the tab text, so the tab's focus listener can show the card.
     */
    static Map scrollBarStyle(String cardName) {
        [constraints: cardName, name: cardName, border: BorderFactory.createEmptyBorder()]
    }
}
