package com.welvitro.ready.functional.view.endpointexplorer;

import com.eviware.soapui.support.components.WebViewBasedBrowserComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Called by the endpoint explorer page as "inspectorCallback". It sends the page's request and
 * hands the response back to the page, and gives the page what was entered when the explorer
 * was last closed.
 */
public class EndpointExplorerCallback {
	private static EndpointExplorerData endpointExplorerData;

	private final WebViewBasedBrowserComponent browser;

	public EndpointExplorerCallback( WebViewBasedBrowserComponent browser ) {
		this.browser = browser;
	}

	public static void setEndpointExplorerData( EndpointExplorerData data ) {
		endpointExplorerData = data;
	}

	/**
	 * Returns the saved fields as a JSON object, or an empty object when nothing was saved.
	 */
	public String getSavedData() {
		EndpointExplorerData data = endpointExplorerData;
		if( data == null ) {
			return "{}";
		}
		return "{\"method\":" + quote( data.getMethod() ) + ",\"endpoint\":" + quote( data.getEndpoint() ) + ",\"body\":"
				+ quote( data.getBody() ) + "}";
	}

	/**
	 * Sends the request off the Swing thread and passes the status line, headers and body of the
	 * response, or the error, to the page's showResponse function.
	 */
	public void sendRequest( String method, String endpoint, String body ) {
		new Thread( () -> {
			String response;
			try {
				response = send( method, endpoint, body );
			}
			catch( IOException | RuntimeException e ) {
				response = "Error: " + e.getMessage();
			}
			browser.executeJavaScript( "showResponse(" + quote( response ) + ")" );
		}, "EndpointExplorerRequest" ).start();
	}

	private static String send( String method, String endpoint, String body ) throws IOException {
		HttpURLConnection connection = (HttpURLConnection)new URL( endpoint ).openConnection();
		connection.setRequestMethod( method );
		// A GET or HEAD sent with output would go out as a POST, so only the other methods send a body.
		if( body != null && !body.isEmpty() && !method.equals( "GET" ) && !method.equals( "HEAD" ) ) {
			connection.setDoOutput( true );
			try( OutputStream out = connection.getOutputStream() ) {
				out.write( body.getBytes( StandardCharsets.UTF_8 ) );
			}
		}
		StringBuilder result = new StringBuilder();
		for( Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet() ) {
			// The status line comes under a null key.
			result.append( header.getKey() == null ? "" : header.getKey() + ": " ).append( String.join( ", ", header.getValue() ) ).append( '\n' );
		}
		result.append( '\n' );
		InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
		if( in != null ) {
			try( InputStream stream = in ) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				stream.transferTo( bytes );
				result.append( bytes.toString( StandardCharsets.UTF_8 ) );
			}
		}
		connection.disconnect();
		return result.toString();
	}

	private static String quote( String text ) {
		StringBuilder quoted = new StringBuilder( "\"" );
		for( char c : text.toCharArray() ) {
			switch( c ) {
			case '"':
				quoted.append( "\\\"" );
				break;
			case '\\':
				quoted.append( "\\\\" );
				break;
			case '\n':
				quoted.append( "\\n" );
				break;
			case '\r':
				quoted.append( "\\r" );
				break;
			default:
				if( c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' ) {
					quoted.append( String.format( "\\u%04x", (int)c ) );
				}
				else {
					quoted.append( c );
				}
			}
		}
		return quoted.append( '"' ).toString();
	}
}
