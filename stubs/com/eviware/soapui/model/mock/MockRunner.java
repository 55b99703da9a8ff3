/* Stand-in for the host platform's mock runner. It serves the mock service over plain HTTP on its
 * port with the JDK's built-in server: a request goes to the operation whose name (SOAP, matched
 * against the SOAPAction header or the body) or method and path (REST) fits, and gets the
 * response its dispatch style picks (SEQUENCE cycles, RANDOM picks any; other styles return the
 * default response or else the first, as no scripts or XPath are run). Listeners hear of each
 * request and result. */
package com.eviware.soapui.model.mock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.eviware.soapui.impl.support.AbstractMockService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class MockRunner {
	private final AbstractMockService mockService;
	private final List<MockRunListener> listeners = new CopyOnWriteArrayList<>();
	private HttpServer server;

	public MockRunner( AbstractMockService mockService ) {
		this.mockService = mockService;
	}

	public AbstractMockService getMockService() {
		return mockService;
	}

	public void addMockRunListener( MockRunListener listener ) {
		listeners.add( listener );
	}

	public void removeMockRunListener( MockRunListener listener ) {
		listeners.remove( listener );
	}

	public synchronized void start() throws IOException {
		server = HttpServer.create( new InetSocketAddress( mockService.getPort() ), 0 );
		server.createContext( mockService.getPath(), this::handle );
		server.start();
	}

	public synchronized void stop() {
		if( server != null ) {
			server.stop( 0 );
			server = null;
		}
	}

	public synchronized boolean isRunning() {
		return server != null;
	}

	private void handle( HttpExchange exchange ) throws IOException {
		long start = System.currentTimeMillis();
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		String body;
		try( InputStream in = exchange.getRequestBody() ) {
			body = new String( in.readAllBytes(), StandardCharsets.UTF_8 );
		}
		for( MockRunListener listener : listeners )
			listener.onMockRequest( this, method, path );

		String subPath = path.substring( Math.min( path.length(), mockService.getPath().length() ) );
		MockOperation operation = mockService.findOperation( method, subPath, exchange.getRequestHeaders().getFirst( "SOAPAction" ), body );
		MockResponse response = operation == null ? null : mockService.dispatch( operation );
		String content = response == null ? "" : mockService.getResponseContent( response );
		int delay = mockService.getConstraints().getResponseDelay();
		if( delay > 0 ) {
			try {
				Thread.sleep( delay );
			}
			catch( InterruptedException e ) {
				Thread.currentThread().interrupt();
			}
		}
		byte[] bytes = content.getBytes( StandardCharsets.UTF_8 );
		exchange.sendResponseHeaders( response == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length );
		try( OutputStream out = exchange.getResponseBody() ) {
			out.write( bytes );
		}
		MockResult result = new MockResult( method, path, operation, response, content, start, System.currentTimeMillis() - start );
		for( MockRunListener listener : listeners )
			listener.onMockResult( result );
	}
}
