/* Stand-in for the host platform's action that adds a resource to a REST mock service: only its id. */
package com.eviware.soapui.impl.rest.actions.mock;

public class AddEmptyRestMockResourceAction {
	public static final String SOAPUI_ACTION_ID = "AddEmptyRestMockResourceAction";
}
