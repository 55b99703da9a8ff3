/*
 * An analytics event whose tracked text is its class's simple name.
 */
package com.welvitro.analytics.impl.events.wowwizard.security;

public class ConfirmEditInNewSecurityTestWizardEvent {
	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
