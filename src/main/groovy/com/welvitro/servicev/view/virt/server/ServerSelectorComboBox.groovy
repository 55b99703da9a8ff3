/*
 * Restyles a CheckComboBox to match the header color. The constructor installs a combo UI whose
 * arrow button is a custom BasicArrowButton subclass, then strips borders from the direct child
 * components. The nested UI builds that button, and the button paints its own solid arrow.
 */
package com.welvitro.servicev.view.virt.server

import com.welvitro.servicev.style.SvpStyles
import groovy.transform.PackageScope
import org.japura.gui.CheckComboBox
import javax.swing.AbstractButton
import javax.swing.BorderFactory
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.plaf.basic.BasicArrowButton
import javax.swing.plaf.basic.BasicComboBoxUI
import java.awt.Color
import java.awt.Component
import java.awt.Graphics

class ServerSelectorComboBox extends CheckComboBox {

    ServerSelectorComboBox() {

        comboBox.setUI(new StyledArrowUI())

        setBackground(SvpStyles.virtServerHeaderColor())
        comboBox.font = SvpStyles.titleFont()
        comboBox.focusable = false
        // Only the direct children returned by getComponents are visited, so nested components
        // keep their borders.
        for (Component c : components) {

            if (c instanceof JComponent) {
                c.setBorder(BorderFactory.createEmptyBorder())
            }

            if (c instanceof AbstractButton) {
                c.setBorderPainted(false)
            }
        }
    }

    class StyledArrowUI extends BasicComboBoxUI {

        @Override
        protected JButton createArrowButton() {

            // Passing the same color for the background and all three shades makes the button's
            // face and bevel blend into the header.
            return new ArrowButton(
                    BasicArrowButton.SOUTH,
                    SvpStyles.virtServerHeaderColor(),
                    SvpStyles.virtServerHeaderColor(),
                    SvpStyles.virtServerHeaderColor(),
                    SvpStyles.virtServerHeaderColor())
        }

        @PackageScope
        class ArrowButton extends BasicArrowButton {
            private final Color ARROW_COLOR = Color.BLACK

            ArrowButton(int direction, Color background, Color shadow, Color darkShadow, Color highlight) {
                super(direction, background, shadow, darkShadow, highlight)
            }

            // Draws the arrow as horizontal lines that shrink by one pixel per side on each row
            @Override
            void paintTriangle(Graphics g, int x, int y, int size, int direction, boolean isEnabled) {

                Color oldColor = g.getColor()
                int mid, i, j

                j = 0
                size = Math.max(size, 2)
                // Groovy division gives a decimal that is truncated when assigned to the int, so
                // size 5 yields mid 1.
                mid = (size / 2) - 1

                g.translate(x, y)
                if (isEnabled) {
                    g.setColor(ARROW_COLOR)
                } else {
                    g.setColor(ARROW_COLOR.brighter())
                }

                // For size 5 the rows have half-widths 4 down to 0, so the top row spans x-3 to
                // x+5 and the one-pixel tip sits at x+1, four rows down.
                for (i = size - 1; i >= 0; i--) {
                    g.drawLine(mid - i, j, mid + i, j)
                    j++
                }
                // Undoing the translation and the color change leaves the shared Graphics as it
                // was for later painting.
                g.translate(-x, -y)
                g.setColor(oldColor)
            }
        }
    }
}
