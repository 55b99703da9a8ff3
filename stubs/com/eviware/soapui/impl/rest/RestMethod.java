/* Stand-in for the host platform's REST method: an HTTP method of a resource with its requests. */
package com.eviware.soapui.impl.rest;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.model.support.AbstractModelItem;

public class RestMethod extends AbstractModelItem {
	private final RestRequestInterface.HttpMethod method;
	private final List<RestRequest> requests = new ArrayList<>();

	RestMethod( String name, RestRequestInterface.HttpMethod method, RestResource resource ) {
		super( name, resource );
		this.method = method;
	}

	public RestRequestInterface.HttpMethod getMethod() {
		return method;
	}

	public RestResource getResource() {
		return (RestResource)getParent();
	}

	public RestRequest addNewRequest( String name ) {
		RestRequest request = new RestRequest( name, this );
		requests.add( request );
		return request;
	}

	public List<RestRequest> getRequestList() {
		return requests;
	}
}
