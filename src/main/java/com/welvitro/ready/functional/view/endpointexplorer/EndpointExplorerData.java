package com.welvitro.ready.functional.view.endpointexplorer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * What the user last entered in the endpoint explorer page: the method, the endpoint and the
 * request body, read from the page's fields of those ids.
 */
public class EndpointExplorerData {
	private final String method;
	private final String endpoint;
	private final String body;

	public EndpointExplorerData( Document document ) {
		method = fieldValue( document, "method" );
		endpoint = fieldValue( document, "endpoint" );
		body = fieldValue( document, "body" );
	}

	public String getMethod() {
		return method;
	}

	public String getEndpoint() {
		return endpoint;
	}

	public String getBody() {
		return body;
	}

	/**
	 * An input keeps its value in the value attribute, a text area in its text, a select in the
	 * text of its selected option, or of its first when none is marked. A missing field reads as
	 * empty.
	 */
	private static String fieldValue( Document document, String id ) {
		Element element = document.getElementById( id );
		if( element == null ) {
			return "";
		}
		if( element.getTagName().equalsIgnoreCase( "select" ) ) {
			NodeList options = element.getElementsByTagName( "option" );
			for( int i = options.getLength() - 1; i >= 0; i-- ) {
				Element option = (Element)options.item( i );
				if( i == 0 || option.hasAttribute( "selected" ) ) {
					return option.getTextContent();
				}
			}
			return "";
		}
		return element.hasAttribute( "value" ) ? element.getAttribute( "value" ) : element.getTextContent();
	}
}
