package com.welvitro.ready.ui.toolbar;

import java.util.SortedSet;

/**
 * A group of toolbar items under an id, which toolbars name to include it.
 */
public interface ToolbarComponentGroup {
	String getToolbarGroupId();

	SortedSet<ToolbarItem> getToolbarItems();

	void addToolbarItem( ToolbarItem toolbarItem );
}
