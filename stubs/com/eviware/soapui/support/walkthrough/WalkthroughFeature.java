/* Stand-in for the host platform's list of features that have a walkthrough hint. */
package com.eviware.soapui.support.walkthrough;

public enum WalkthroughFeature {
	ENDPOINT_EXPLORER
}
