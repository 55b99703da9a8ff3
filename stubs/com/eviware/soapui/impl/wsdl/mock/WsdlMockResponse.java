/* Stand-in for the host platform's SOAP mock response. */
package com.eviware.soapui.impl.wsdl.mock;

import com.eviware.soapui.impl.support.AbstractMockResponse;

public class WsdlMockResponse extends AbstractMockResponse {
	public WsdlMockResponse( String name, WsdlMockOperation operation ) {
		super( name, operation );
	}
}
