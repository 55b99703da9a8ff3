package com.welvitro.ready.core.analytics;

import com.eviware.soapui.impl.rest.mock.RestMockService;
import com.eviware.soapui.model.mock.MockService;

/**
 * Helpers for the values this program sends with its analytics actions.
 */
public class ReadyApiAnalytics {
	/**
	 * The kind of a virt as tracked: "REST" for a REST mock service, "SOAP" otherwise.
	 */
	public static String restOrSoap( MockService mockService ) {
		return mockService instanceof RestMockService ? "REST" : "SOAP";
	}
}
