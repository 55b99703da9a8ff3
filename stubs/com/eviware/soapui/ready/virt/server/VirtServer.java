/* Stand-in replacement for the external virt server that remote virts are deployed to. It keeps
 * deployments and an activity log in memory and answers the program's server proxy over HTTP
 * (java.util.Properties texts as bodies) on this machine. Starting a deployment only marks it running with a start time;
 * it does not serve the virt's operations (the plainest thing for that big host work).
 * Start it with: java -cp <classpath> com.eviware.soapui.ready.virt.server.VirtServer [port]
 * (port default 9080, bound to localhost). */
package com.eviware.soapui.ready.virt.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class VirtServer {
	public static final int DEFAULT_PORT = 9080;

	private final Map<String, Map<String, String>> deployments = new LinkedHashMap<>();
	private final List<Map<String, String>> activityLogs = new ArrayList<>();
	private final HttpServer server;

	public VirtServer( int port ) throws IOException {
		server = HttpServer.create( new InetSocketAddress( "localhost", port ), 0 );
		server.createContext( "/deployments", this::handleDeployments );
		server.createContext( "/activity", exchange -> {
			synchronized( this ) {
				send( exchange, 200, list( activityLogs ) );
			}
		} );
	}

	public static void main( String[] args ) throws IOException {
		VirtServer virtServer = new VirtServer( args.length > 0 ? Integer.parseInt( args[0] ) : DEFAULT_PORT );
		virtServer.start();
		System.out.println( "Virt server listening on http://localhost:" + virtServer.getPort() );
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop( 0 );
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private synchronized void handleDeployments( HttpExchange exchange ) throws IOException {
		String method = exchange.getRequestMethod();
		String[] parts = exchange.getRequestURI().getPath().replaceAll( "^/deployments/?", "" ).split( "/" );
		String deploymentID = parts[0];
		String action = parts.length > 1 ? parts[1] : "";
		if( deploymentID.isEmpty() ) {
			if( method.equals( "GET" ) ) {
				send( exchange, 200, list( deployments.values() ) );
				return;
			}
			Map<String, String> deployment = new LinkedHashMap<>( readBody( exchange ) );
			deployment.put( "deploymentID", UUID.randomUUID().toString() );
			deployment.put( "running", "false" );
			deployment.put( "startTime", "0" );
			deployments.put( deployment.get( "deploymentID" ), deployment );
			log( deployment, "DEPLOY" );
			send( exchange, 200, Map.of( "deploymentID", deployment.get( "deploymentID" ) ) );
			return;
		}
		Map<String, String> deployment = deployments.get( deploymentID );
		if( deployment == null ) {
			send( exchange, 404, Map.of( "message", "No deployment " + deploymentID ) );
			return;
		}
		if( method.equals( "DELETE" ) ) {
			deployments.remove( deploymentID );
			log( deployment, "UNDEPLOY" );
			send( exchange, 200, Map.of( "message", "Deleted" ) );
		} else if( method.equals( "PUT" ) ) {
			Map<String, String> virt = readBody( exchange );
			String keptPort = deployment.get( "port" );
			deployment.putAll( virt );
			if( !exchange.getRequestURI().toString().contains( "overridePort=true" ) )
				deployment.put( "port", keptPort );
			log( deployment, "UPDATE" );
			send( exchange, 200, Map.of( "deploymentID", deploymentID ) );
		} else if( action.equals( "start" ) || action.equals( "stop" ) ) {
			boolean start = action.equals( "start" );
			deployment.put( "running", String.valueOf( start ) );
			deployment.put( "startTime", String.valueOf( start ? System.currentTimeMillis() : 0L ) );
			log( deployment, start ? "START" : "STOP" );
			send( exchange, 200, Map.of( "message", start ? "Started" : "Stopped" ) );
		} else {
			send( exchange, 200, deployment );
		}
	}

	private void log( Map<String, String> deployment, String type ) {
		Map<String, String> entry = new LinkedHashMap<>();
		entry.put( "description", deployment.get( "title" ) );
		entry.put( "type", type );
		entry.put( "timeInMillis", String.valueOf( System.currentTimeMillis() ) );
		activityLogs.add( entry );
	}

	/** A list as one map of "index.key" entries. */
	private static Map<String, String> list( Iterable<Map<String, String>> records ) {
		Map<String, String> result = new LinkedHashMap<>();
		int index = 0;
		for( Map<String, String> record : records ) {
			for( Map.Entry<String, String> entry : record.entrySet() )
				result.put( index + "." + entry.getKey(), entry.getValue() );
			index++ ;
		}
		return result;
	}

	private static Map<String, String> readBody( HttpExchange exchange ) throws IOException {
		Properties properties = new Properties();
		try( InputStream in = exchange.getRequestBody() ) {
			properties.load( new StringReader( new String( in.readAllBytes(), StandardCharsets.UTF_8 ) ) );
		}
		Map<String, String> result = new LinkedHashMap<>();
		for( String name : properties.stringPropertyNames() )
			result.put( name, properties.getProperty( name ) );
		return result;
	}

	/**
	 * Bodies are Properties text, not the JSON the host's virt server exchanges. Properties.store
	 * also writes a date comment line, escapes separators and does not keep the map's insertion
	 * order.
	 */
	private static void send( HttpExchange exchange, int status, Map<String, String> body ) throws IOException {
		Properties properties = new Properties();
		properties.putAll( body );
		StringWriter writer = new StringWriter();
		properties.store( writer, null );
		byte[] bytes = writer.toString().getBytes( StandardCharsets.UTF_8 );
		exchange.getResponseHeaders().set( "Content-Type", "text/plain; charset=UTF-8" );
		exchange.sendResponseHeaders( status, bytes.length );
		try( OutputStream out = exchange.getResponseBody() ) {
			out.write( bytes );
		}
	}
}
