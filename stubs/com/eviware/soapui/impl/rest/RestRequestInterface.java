/* Stand-in for the host platform's REST request type: only its HTTP methods. */
package com.eviware.soapui.impl.rest;

public interface RestRequestInterface {
	enum HttpMethod {
		GET, POST, PUT, DELETE, PATCH, HEAD, OPTIONS
	}
}
