/* Stand-in for the host platform's REST request: a named request of a REST method. */
package com.eviware.soapui.impl.rest;

import com.eviware.soapui.model.iface.Request;
import com.eviware.soapui.model.support.AbstractModelItem;

public class RestRequest extends AbstractModelItem implements Request {
	RestRequest( String name, RestMethod method ) {
		super( name, method );
	}

	public RestMethod getRestMethod() {
		return (RestMethod)getParent();
	}

	public RestRequestInterface.HttpMethod getMethod() {
		return getRestMethod().getMethod();
	}
}
