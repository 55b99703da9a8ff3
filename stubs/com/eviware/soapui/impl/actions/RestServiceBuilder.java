/* Stand-in for the host platform's builder of a REST API from a URL: in the given project, a
 * service named after the URL's scheme and host, a resource for its path, a GET method and one
 * request, which is returned. The flag, which would open the request in the host's editor, is
 * ignored. */
package com.eviware.soapui.impl.actions;

import java.net.URI;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.rest.RestRequestInterface;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.wsdl.WsdlProject;

public class RestServiceBuilder {
	public RestRequest createRestService( WsdlProject project, String url, boolean openRequest ) {
		URI uri = URI.create( url );
		String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
		RestService service = project.addInterface( new RestService( uri.getScheme() + "://" + uri.getAuthority(), project ) );
		RestResource resource = service.addNewResource( path, path );
		RestMethod method = resource.addNewMethod( "Method 1", RestRequestInterface.HttpMethod.GET );
		return method.addNewRequest( "Request 1" );
	}
}
