/*
 * An analytics event whose tracked text is its class's simple name.
 */
package com.welvitro.analytics.impl.events.modulebar;

public class LaunchEndpointExplorerFromModuleBarEvent {
	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
