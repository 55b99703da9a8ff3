/* Stand-in for the host platform's SOAP operation. */
package com.eviware.soapui.impl.wsdl;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.support.AbstractModelItem;

public class WsdlOperation extends AbstractModelItem implements Operation {
	private final List<WsdlRequest> requests = new ArrayList<>();

	public WsdlOperation( String name, WsdlInterface iface ) {
		super( name, iface );
	}

	public WsdlInterface getInterface() {
		return (WsdlInterface)getParent();
	}

	@Override
	public List<WsdlRequest> getRequestList() {
		return requests;
	}

	public WsdlRequest addNewRequest( String name ) {
		WsdlRequest request = new WsdlRequest( name, this );
		requests.add( request );
		return request;
	}
}
