/* Stand-in for the host platform's REST API: its top-level resources are its operations. */
package com.eviware.soapui.impl.rest;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;

public abstract class AbstractRestService extends AbstractInterface<RestResource> {
	public static final String TYPE = "rest";

	protected AbstractRestService( String name, WsdlProject project ) {
		super( name, project );
	}

	public String getInterfaceType() {
		return TYPE;
	}

	public RestResource addNewResource( String name, String path ) {
		RestResource resource = new RestResource( name, path, this );
		operations.add( resource );
		firePropertyChange( "operations", null, resource );
		return resource;
	}

	/** Every resource of the service, nested ones included, parents before their children. */
	public List<RestResource> getAllResources() {
		List<RestResource> result = new ArrayList<>();
		for( RestResource resource : operations )
			resource.collectAll( result );
		return result;
	}
}
