package com.welvitro.ready.core.module;

import javax.swing.JComponent;

/**
 * The main panel of a module.
 */
public interface ModuleGui {
	JComponent getComponent();
}
