/*
 * An analytics event that carries one flag, fixed when it is constructed.
 */
package com.welvitro.analytics.impl.events.wowwizard.security;

public class ChooseTestsForExistingServiceInNewSecurityTestWizardEvent {
	private final boolean defaultTestSelection;

	public ChooseTestsForExistingServiceInNewSecurityTestWizardEvent( boolean defaultTestSelection ) {
		this.defaultTestSelection = defaultTestSelection;
	}

	@Override
	public String toString() {
		// The tracked text, for example the simple name followed by defaultTestSelection=true.
		return getClass().getSimpleName() + " defaultTestSelection=" + defaultTestSelection;
	}
}
