/* Stand-in for the host platform's import of an API definition, from a file path or a URL, into a
 * project. It reads a WSDL 1.1 document, giving an API per portType with an operation per
 * operation, each with one request, and an OpenAPI or Swagger JSON document, giving one REST API
 * named after its title with a resource per path and a method per HTTP method, each with one
 * request. Anything it can't read or doesn't know gives no API. */
package com.eviware.soapui.impl.actions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequestInterface;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;

import groovy.json.JsonSlurper;

public class DefinitionImporter {
	private static final String WSDL_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/";

	public List<AbstractInterface<?>> importDefinition( WsdlProject project, String definition ) {
		List<AbstractInterface<?>> apis = new ArrayList<>();
		try {
			File file = new File( definition );
			byte[] content;
			try( InputStream in = file.isFile() ? Files.newInputStream( file.toPath() ) : new URL( definition ).openStream() ) {
				content = in.readAllBytes();
			}
			String text = new String( content, "UTF-8" ).trim();
			if( text.startsWith( "{" ) ) {
				importOpenApi( project, (Map<?, ?>)new JsonSlurper().parseText( text ), apis );
			}
			else if( text.startsWith( "<" ) ) {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware( true );
				Element root = factory.newDocumentBuilder().parse( new ByteArrayInputStream( content ) ).getDocumentElement();
				if( WSDL_NAMESPACE.equals( root.getNamespaceURI() ) && "definitions".equals( root.getLocalName() ) ) {
					importWsdl( project, root, definition, apis );
				}
			}
		}
		catch( Exception e ) {
			// An unreadable or unknown definition imports nothing.
		}
		return apis;
	}

	private static void importWsdl( WsdlProject project, Element root, String definition, List<AbstractInterface<?>> apis ) {
		for( Element portType : children( root, "portType" ) ) {
			WsdlInterface api = new WsdlInterface( portType.getAttribute( "name" ), project );
			api.setDefinition( definition );
			for( Element operation : children( portType, "operation" ) ) {
				api.addNewOperation( operation.getAttribute( "name" ) ).addNewRequest( "Request 1" );
			}
			apis.add( project.addInterface( api ) );
		}
	}

	private static List<Element> children( Element parent, String localName ) {
		List<Element> result = new ArrayList<>();
		for( Node node = parent.getFirstChild(); node != null; node = node.getNextSibling() ) {
			if( node instanceof Element && WSDL_NAMESPACE.equals( node.getNamespaceURI() ) && localName.equals( node.getLocalName() ) ) {
				result.add( (Element)node );
			}
		}
		return result;
	}

	private static void importOpenApi( WsdlProject project, Map<?, ?> document, List<AbstractInterface<?>> apis ) {
		Map<?, ?> paths = (Map<?, ?>)document.get( "paths" );
		Map<?, ?> info = (Map<?, ?>)document.get( "info" );
		if( paths == null || info == null || !( document.containsKey( "openapi" ) || document.containsKey( "swagger" ) ) ) {
			return;
		}
		RestService service = new RestService( String.valueOf( info.get( "title" ) ), project );
		for( Map.Entry<?, ?> path : paths.entrySet() ) {
			RestResource resource = service.addNewResource( path.getKey().toString(), path.getKey().toString() );
			for( Map.Entry<?, ?> operation : ( (Map<?, ?>)path.getValue() ).entrySet() ) {
				RestRequestInterface.HttpMethod httpMethod = httpMethod( operation.getKey().toString() );
				if( httpMethod != null ) {
					Object operationId = ( (Map<?, ?>)operation.getValue() ).get( "operationId" );
					RestMethod method = resource.addNewMethod( operationId == null ? httpMethod.name() : operationId.toString(), httpMethod );
					method.addNewRequest( "Request 1" );
				}
			}
		}
		apis.add( project.addInterface( service ) );
	}

	/** The HTTP method a path item's key names, or null for its other keys such as parameters. */
	private static RestRequestInterface.HttpMethod httpMethod( String key ) {
		for( RestRequestInterface.HttpMethod method : RestRequestInterface.HttpMethod.values() ) {
			if( method.name().equals( key.toUpperCase( Locale.ROOT ) ) ) {
				return method;
			}
		}
		return null;
	}
}
