/*
 * Colours, fonts, borders and small ready-made components shared by the ServiceV module's views.
 * Pro tabs are gradient tabs that are disabled, and so cannot be selected, while the ServiceV
 * license is missing.
 */
package com.welvitro.servicev.style

import com.welvitro.ready.ui.style.GlobalStyles
import com.welvitro.ready.ui.style.gradient.GradientLabel
import net.miginfocom.swing.MigLayout

import java.awt.Color
import java.awt.Font

import javax.swing.BorderFactory
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants
import javax.swing.border.Border

class SvpStyles {
    private static final Color ERROR_COLOR = new Color(0xFFD0D0)
    private static final Color VIRT_SERVER_BACKGROUND_COLOR = new Color(0xFFFFFF)
    private static final Color VIRT_SERVER_HEADER_COLOR = new Color(0xE4E8EC)
    private static final Color EMPTY_MESSAGE_COLOR = Color.GRAY

    static Color getDefaultPanelBackgroundColor() {
        GlobalStyles.defaultPanelBackgroundColor()
    }

    static Border defaultPanelBorder() {
        BorderFactory.createLineBorder(GlobalStyles.defaultBorderColor())
    }

    static Color errorColor() {
        ERROR_COLOR
    }

    static Font titleFont() {
        new Font(Font.SANS_SERIF, Font.BOLD, 14)
    }

    static Color virtServerBackgroundColor() {
        VIRT_SERVER_BACKGROUND_COLOR
    }

    static Color virtServerHeaderColor() {
        VIRT_SERVER_HEADER_COLOR
    }

    static GradientLabel gradientTab(String text, rounded = GradientLabel.Rounded.NONE) {
        GradientLabel tab = new GradientLabel(text, rounded)
        tab.deactivate()
        tab
    }

    static void enableProGradientTab(GradientLabel tab) {
        tab.enabled = true
    }

    static void disableProGradientTab(GradientLabel tab) {
        tab.deactivate()
        tab.enabled = false
    }

    /**
     * A transparent panel with one centered grey line per given text, the first in bold.
     */
    static JComponent createEmptyMessage(String... lines) {
        JPanel panel = new JPanel(new MigLayout('wrap 1', '[grow,center]', ''))
        panel.opaque = false
        lines.eachWithIndex { String line, int i ->
            JLabel label = new JLabel(line, SwingConstants.CENTER)
            label.foreground = EMPTY_MESSAGE_COLOR
            label.font = label.font.deriveFont(i == 0 ? Font.BOLD : Font.PLAIN)
            panel.add(label)
        }
        panel
    }
}
