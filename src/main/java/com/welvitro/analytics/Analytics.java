/*
 * Holds the single AnalyticsManager that every getAnalyticsManager call returns.
 */
package com.welvitro.analytics;

public class Analytics {
	private static final AnalyticsManager analyticsManager = new AnalyticsManager();

	public static AnalyticsManager getAnalyticsManager() {
		return analyticsManager;
	}
}
