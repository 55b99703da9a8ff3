/* Stand-in for the host platform's SOAP operation. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.support.AbstractModelItem;

public class WsdlOperation extends AbstractModelItem implements Operation {
	public WsdlOperation( String name, WsdlInterface iface ) {
		super( name, iface );
	}

	public WsdlInterface getInterface() {
		return (WsdlInterface)getParent();
	}
}
