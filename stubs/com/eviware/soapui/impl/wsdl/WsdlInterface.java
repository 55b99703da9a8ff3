/* Stand-in for the host platform's SOAP API: a named binding holding its operations. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.support.AbstractInterface;

public class WsdlInterface extends AbstractInterface<WsdlOperation> {
	public static final String TYPE = "wsdl";
	private String definition;

	public WsdlInterface( String name, WsdlProject project ) {
		super( name, project );
	}

	public String getInterfaceType() {
		return TYPE;
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition( String definition ) {
		this.definition = definition;
	}

	public WsdlOperation addNewOperation( String name ) {
		WsdlOperation operation = new WsdlOperation( name, this );
		operations.add( operation );
		firePropertyChange( "operations", null, operation );
		return operation;
	}
}
