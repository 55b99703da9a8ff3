/* Stand-in for the host platform's registry of actions by id; it holds the one action this program performs by id (new mock response). */
package com.eviware.soapui.support.action;

import java.util.HashMap;
import java.util.Map;

import com.eviware.soapui.impl.wsdl.actions.mockoperation.NewMockResponseAction;

public class SoapUIActionRegistry {
	private final Map<String, SoapUIAction<?>> actions = new HashMap<>();

	public SoapUIActionRegistry() {
		actions.put( NewMockResponseAction.SOAPUI_ACTION_ID, new NewMockResponseAction() );
	}

	@SuppressWarnings( "unchecked" )
	public <T> SoapUIAction<T> getAction( String id ) {
		return (SoapUIAction<T>)actions.get( id );
	}
}
