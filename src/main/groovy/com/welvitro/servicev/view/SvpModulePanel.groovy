/*
 * Base of the ServiceV module's panels: a Swing panel whose content a subclass builds with a
 * SwingBuilder. doBuild adds the built component to this panel; clear removes it again.
 */
package com.welvitro.servicev.view

import groovy.swing.SwingBuilder

import java.awt.Component

import javax.swing.JPanel

abstract class SvpModulePanel extends JPanel {
    SwingBuilder builder = new SwingBuilder()

    protected abstract Component build()

    void doBuild() {
        add(build())
    }

    void clear() {
        removeAll()
        revalidate()
        repaint()
    }
}
