/* Stand-in for the host platform's REST mock service: mock actions by HTTP method and resource path. */
package com.eviware.soapui.impl.rest.mock;

import com.eviware.soapui.impl.rest.RestRequestInterface;
import com.eviware.soapui.impl.support.AbstractMockOperation;
import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.mock.MockOperation;

public class RestMockService extends AbstractMockService {
	public RestMockService( String name, WsdlProject project ) {
		super( name, project );
	}

	public RestMockAction addNewMockAction( RestRequestInterface.HttpMethod method, String resourcePath ) {
		return addMockOperation( new RestMockAction( method, resourcePath, this ) );
	}

	/**
	 * Only an exact method and path match counts here; SoapUI's REST mock also picks the best
	 * match among paths with template parameters.
	 */
	@Override
	public MockOperation findOperation( String method, String subPath, String soapAction, String body ) {
		String path = subPath.startsWith( "/" ) ? subPath : "/" + subPath;
		for( AbstractMockOperation operation : operations ) {
			RestMockAction action = (RestMockAction)operation;
			if( action.getMethod().name().equals( method ) && action.getName().equals( path ) )
				return action;
		}
		return null;
	}
}
