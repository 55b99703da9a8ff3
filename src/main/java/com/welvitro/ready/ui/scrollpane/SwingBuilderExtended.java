package com.welvitro.ready.ui.scrollpane;

import groovy.swing.SwingBuilder;

/**
 * The program's SwingBuilder for inspector content; it builds with the standard factories.
 */
public class SwingBuilderExtended extends SwingBuilder {
}
