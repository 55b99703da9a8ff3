/* Stand-in for the host platform's SOAP mock service: mock operations for operations of the project's SOAP APIs. */
package com.eviware.soapui.impl.wsdl.mock;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.impl.support.AbstractMockOperation;
import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.mock.MockOperation;

public class WsdlMockService extends AbstractMockService {
	public WsdlMockService( String name, WsdlProject project ) {
		super( name, project );
	}

	public WsdlMockOperation addNewMockOperation( WsdlOperation operation ) {
		return addMockOperation( new WsdlMockOperation( operation, this ) );
	}

	/** The operations that already have a mock operation here. */
	public List<WsdlOperation> getMockedOperations() {
		List<WsdlOperation> result = new ArrayList<>();
		for( AbstractMockOperation operation : operations )
			if( ( (WsdlMockOperation)operation ).getOperation() != null )
				result.add( ( (WsdlMockOperation)operation ).getOperation() );
		return result;
	}

	/**
	 * This stub matches operation names against the unquoted SOAP action's end, then the body
	 * text; soapUI matches the WSDL binding's actions and body elements.
	 */
	@Override
	public MockOperation findOperation( String method, String subPath, String soapAction, String body ) {
		for( AbstractMockOperation operation : operations ) {
			if( soapAction != null && soapAction.replace( "\"", "" ).endsWith( operation.getName() ) )
				return operation;
		}
		for( AbstractMockOperation operation : operations )
			if( body != null && body.contains( operation.getName() ) )
				return operation;
		return null;
	}
}
