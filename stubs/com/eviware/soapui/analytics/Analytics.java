/* Stand-in for the host platform's action tracking: hands each action on to this program's
 * analytics manager, which only records it. */
package com.eviware.soapui.analytics;

import com.welvitro.analytics.AnalyticsManager;

public class Analytics {
	public static AnalyticsManager getAnalyticsManager() {
		return com.welvitro.analytics.Analytics.getAnalyticsManager();
	}

	public static void trackAction( ReadyApiActions action, Object... params ) {
		trackAction( AnalyticsManager.Category.SOAPUING, action, params );
	}

	public static void trackAction( AnalyticsManager.Category category, ReadyApiActions action, Object... params ) {
		com.welvitro.analytics.Analytics.getAnalyticsManager().trackAction( category, action.name(), params );
	}
}
