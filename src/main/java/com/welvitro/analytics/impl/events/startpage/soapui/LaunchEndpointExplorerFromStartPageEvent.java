/*
 * An analytics event whose tracked text is its class's simple name.
 */
package com.welvitro.analytics.impl.events.startpage.soapui;

public class LaunchEndpointExplorerFromStartPageEvent {
	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
