/* Stand-in for the host platform's REST mock response. */
package com.eviware.soapui.impl.rest.mock;

import com.eviware.soapui.impl.support.AbstractMockResponse;

public class RestMockResponse extends AbstractMockResponse {
	public RestMockResponse( String name, RestMockAction action ) {
		super( name, action );
	}
}
