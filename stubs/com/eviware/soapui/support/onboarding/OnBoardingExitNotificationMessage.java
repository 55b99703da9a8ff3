/* Stand-in for the host platform's message posted when the onboarding tour ends. */
package com.eviware.soapui.support.onboarding;

public class OnBoardingExitNotificationMessage {
}
