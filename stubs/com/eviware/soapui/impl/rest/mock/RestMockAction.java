/* Stand-in for the host platform's REST mock action: an HTTP method on a resource path (its name) with its responses. */
package com.eviware.soapui.impl.rest.mock;

import com.eviware.soapui.impl.rest.RestRequestInterface;
import com.eviware.soapui.impl.support.AbstractMockOperation;

public class RestMockAction extends AbstractMockOperation {
	private RestRequestInterface.HttpMethod method;

	public RestMockAction( RestRequestInterface.HttpMethod method, String resourcePath, RestMockService mockService ) {
		super( resourcePath, mockService );
		this.method = method;
	}

	public RestRequestInterface.HttpMethod getMethod() {
		return method;
	}

	public void setMethod( RestRequestInterface.HttpMethod method ) {
		RestRequestInterface.HttpMethod old = this.method;
		this.method = method;
		firePropertyChange( "method", old, method );
	}

	@Override
	public RestMockResponse addNewMockResponse( String name ) {
		return addMockResponse( new RestMockResponse( name, this ) );
	}
}
