/* Stand-in for the host platform's SOAP mock operation: the operation it mocks and its responses. */
package com.eviware.soapui.impl.wsdl.mock;

import com.eviware.soapui.impl.support.AbstractMockOperation;
import com.eviware.soapui.impl.wsdl.WsdlOperation;

public class WsdlMockOperation extends AbstractMockOperation {
	private WsdlOperation operation;

	public WsdlMockOperation( WsdlOperation operation, WsdlMockService mockService ) {
		super( operation == null ? "Operation" : operation.getName(), mockService );
		this.operation = operation;
	}

	@Override
	public WsdlMockService getMockService() {
		return (WsdlMockService)super.getMockService();
	}

	public WsdlOperation getOperation() {
		return operation;
	}

	/** Mocks another operation, taking its name; null leaves the name as it is. */
	public void setOperation( WsdlOperation operation ) {
		WsdlOperation old = this.operation;
		this.operation = operation;
		if( operation != null )
			setName( operation.getName() );
		firePropertyChange( "operation", old, operation );
	}

	@Override
	public WsdlMockResponse addNewMockResponse( String name ) {
		return addMockResponse( new WsdlMockResponse( name, this ) );
	}
}
