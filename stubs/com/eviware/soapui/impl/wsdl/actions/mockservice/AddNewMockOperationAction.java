/* Stand-in for the host platform's action that adds an operation to a SOAP mock service: only its id. */
package com.eviware.soapui.impl.wsdl.actions.mockservice;

public class AddNewMockOperationAction {
	public static final String SOAPUI_ACTION_ID = "AddNewMockOperationAction";
}
