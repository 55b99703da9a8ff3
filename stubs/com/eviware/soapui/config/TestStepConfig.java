/* Stand-in for the host platform's saved test step settings: the step's type, name and the
 * request it sends. */
package com.eviware.soapui.config;

import com.eviware.soapui.model.iface.Request;

public class TestStepConfig {
	private final String type;
	private final String name;
	private final Request request;

	public TestStepConfig( String type, String name, Request request ) {
		this.type = type;
		this.name = name;
		this.request = request;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public Request getRequest() {
		return request;
	}
}
