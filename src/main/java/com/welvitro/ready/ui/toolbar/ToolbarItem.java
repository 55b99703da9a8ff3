package com.welvitro.ready.ui.toolbar;

import javax.swing.JComponent;

/**
 * One component of a toolbar group, placed by its toolbar index, lowest first.
 */
public interface ToolbarItem {
	JComponent getComponent();

	int getToolbarIndex();
}
