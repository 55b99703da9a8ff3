/* Stand-in for the host platform's REST API as built from a URL. */
package com.eviware.soapui.impl.rest;

import com.eviware.soapui.impl.wsdl.WsdlProject;

public class RestService extends AbstractRestService {
	public RestService( String name, WsdlProject project ) {
		super( name, project );
	}
}
