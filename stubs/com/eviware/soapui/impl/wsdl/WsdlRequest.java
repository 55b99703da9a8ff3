/* Stand-in for the host platform's SOAP request: a named request of an operation. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.model.iface.Request;
import com.eviware.soapui.model.support.AbstractModelItem;

public class WsdlRequest extends AbstractModelItem implements Request {
	public WsdlRequest( String name, WsdlOperation operation ) {
		super( name, operation );
	}

	public WsdlOperation getOperation() {
		return (WsdlOperation)getParent();
	}
}
