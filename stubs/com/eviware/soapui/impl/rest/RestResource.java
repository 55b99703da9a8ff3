/* Stand-in for the host platform's REST resource: a path with its methods and child resources. */
package com.eviware.soapui.impl.rest;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.support.AbstractModelItem;

public class RestResource extends AbstractModelItem implements Operation {
	private final String path;
	private final AbstractRestService service;
	private final List<RestMethod> methods = new ArrayList<>();
	private final List<RestResource> childResources = new ArrayList<>();

	RestResource( String name, String path, ModelItem parent ) {
		super( name, parent );
		this.path = path;
		this.service = parent instanceof RestResource ? ( (RestResource)parent ).getService() : (AbstractRestService)parent;
	}

	public String getPath() {
		return path;
	}

	public AbstractRestService getService() {
		return service;
	}

	@Override
	public Interface getInterface() {
		return service;
	}

	public RestMethod addNewMethod( String name, RestRequestInterface.HttpMethod method ) {
		RestMethod restMethod = new RestMethod( name, method, this );
		methods.add( restMethod );
		return restMethod;
	}

	public RestResource addNewChildResource( String name, String path ) {
		RestResource child = new RestResource( name, path, this );
		childResources.add( child );
		return child;
	}

	public List<RestResource> getChildResourceList() {
		return childResources;
	}

	/** The requests of this resource's own methods, not of its child resources. */
	@Override
	public List<RestRequest> getRequestList() {
		List<RestRequest> result = new ArrayList<>();
		for( RestMethod method : methods )
			result.addAll( method.getRequestList() );
		return result;
	}

	void collectAll( List<RestResource> result ) {
		result.add( this );
		for( RestResource child : childResources )
			child.collectAll( result );
	}

	@Override
	public List<? extends ModelItem> getChildren() {
		List<ModelItem> children = new ArrayList<>( childResources );
		children.addAll( methods );
		return children;
	}
}
