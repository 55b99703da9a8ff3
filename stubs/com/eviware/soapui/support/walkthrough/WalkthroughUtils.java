/* Stand-in for the host platform's walkthrough rules: the stand-in runs no other walkthrough, so a hint may always be shown. */
package com.eviware.soapui.support.walkthrough;

public class WalkthroughUtils {
	public static boolean canShowFeatureSlide() {
		return true;
	}
}
