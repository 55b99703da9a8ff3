/*
 * An analytics event that carries two flags, both fixed when it is constructed.
 */
package com.welvitro.analytics.impl.events.wowwizard.security;

public class ChooseTestsForDefinitionInNewSecurityTestWizardEvent {
	private final boolean existingProject;
	private final boolean defaultTestSelection;

	public ChooseTestsForDefinitionInNewSecurityTestWizardEvent( boolean existingProject, boolean defaultTestSelection ) {
		this.existingProject = existingProject;
		this.defaultTestSelection = defaultTestSelection;
	}

	@Override
	public String toString() {
		// trackEvent records this string, for example the simple name followed by
		// existingProject=true defaultTestSelection=false.
		return getClass().getSimpleName() + " existingProject=" + existingProject + " defaultTestSelection=" + defaultTestSelection;
	}
}
