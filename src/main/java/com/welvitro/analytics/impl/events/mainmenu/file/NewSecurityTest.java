/*
 * An analytics event whose tracked text is its class's simple name.
 */
package com.welvitro.analytics.impl.events.mainmenu.file;

public class NewSecurityTest {
	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
