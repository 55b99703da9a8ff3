/*
 * Keeps its items in a TreeSet whose comparator reads insertion numbers from an identity map that
 * addToolbarItem fills.
 */
package com.welvitro.ready.ui.toolbar;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Keeps its items sorted by toolbar index; items with the same index keep the order they were
 * added in.
 */
public class DefaultToolbarComponentGroup implements ToolbarComponentGroup {
	private final String toolbarGroupId;
	private final Map<ToolbarItem, Integer> addOrder = new IdentityHashMap<>();
	private final SortedSet<ToolbarItem> toolbarItems = new TreeSet<>( Comparator
			.comparingInt( ToolbarItem::getToolbarIndex ).thenComparingInt( addOrder::get ) );

	public DefaultToolbarComponentGroup( String toolbarGroupId ) {
		this.toolbarGroupId = toolbarGroupId;
	}

	@Override
	public String getToolbarGroupId() {
		return toolbarGroupId;
	}

	@Override
	public SortedSet<ToolbarItem> getToolbarItems() {
		return toolbarItems;
	}

	@Override
	public void addToolbarItem( ToolbarItem toolbarItem ) {
		// The item is numbered before it enters the set because the comparator reads that number,
		// and putIfAbsent keeps a re-added instance's first number. Example: A(index 1), B(index
		// 0) and C(index 1) get 0, 1 and 2, and sort as B, A, C.
		addOrder.putIfAbsent( toolbarItem, addOrder.size() );
		toolbarItems.add( toolbarItem );
	}
}
