/* Stand-in for the host platform's action that adds a response to a mock operation, named "Response N" with the next free number. */
package com.eviware.soapui.impl.wsdl.actions.mockoperation;

import com.eviware.soapui.impl.support.AbstractMockOperation;
import com.eviware.soapui.support.action.SoapUIAction;

public class NewMockResponseAction implements SoapUIAction<AbstractMockOperation> {
	public static final String SOAPUI_ACTION_ID = "NewMockResponseAction";

	public void perform( AbstractMockOperation operation, Object param ) {
		int number = operation.getMockResponseCount() + 1;
		while( operation.getMockResponseByName( "Response " + number ) != null )
			number++;
		operation.addNewMockResponse( "Response " + number );
	}
}
