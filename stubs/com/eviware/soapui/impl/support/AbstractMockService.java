/* Stand-in for the host platform's base of mock services: its settings, operations, listeners,
 * behaviour and data sources in memory, and the response choice by dispatch style. start() hands
 * out a MockRunner (see there for what the stand-in serves). */
package com.eviware.soapui.impl.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.mock.MockOperation;
import com.eviware.soapui.model.mock.MockResponse;
import com.eviware.soapui.model.mock.MockRunner;
import com.eviware.soapui.model.mock.MockServiceListener;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.ready.virt.SvpMockService;
import com.eviware.soapui.ready.virt.constraints.VirtConstraints;
import com.eviware.soapui.ready.virt.datasource.VirtDataSourcesContainer;

public abstract class AbstractMockService extends AbstractModelItem implements SvpMockService {
	protected final List<AbstractMockOperation> operations = new ArrayList<>();
	private final List<MockServiceListener> listeners = new CopyOnWriteArrayList<>();
	private final VirtConstraints constraints = new VirtConstraints();
	private final VirtDataSourcesContainer dataSources = new VirtDataSourcesContainer( this );
	private final Random random = new Random();
	private int port = 8080;
	private String path = "/";
	private boolean httpSecure;

	protected AbstractMockService( String name, WsdlProject project ) {
		super( name, project );
	}

	public WsdlProject getProject() {
		return (WsdlProject)getParent();
	}

	public int getPort() {
		return port;
	}

	public void setPort( int port ) {
		int old = this.port;
		this.port = port;
		firePropertyChange( "port", old, port );
	}

	public String getPath() {
		return path;
	}

	public void setPath( String path ) {
		String old = this.path;
		this.path = path;
		firePropertyChange( "path", old, path );
	}

	/**
	 * Always localhost in this stub, while in SoapUI the host is a setting of the mock service
	 * that can be changed.
	 */
	public String getHost() {
		return "localhost";
	}

	public boolean isHttpSecure() {
		return httpSecure;
	}

	public void setHttpSecure( boolean httpSecure ) {
		boolean old = this.httpSecure;
		this.httpSecure = httpSecure;
		firePropertyChange( "httpSecure", old, httpSecure );
	}

	public VirtConstraints getConstraints() {
		return constraints;
	}

	public VirtDataSourcesContainer getDataSources() {
		return dataSources;
	}

	public List<AbstractMockOperation> getMockOperationList() {
		return new ArrayList<>( operations );
	}

	public int getMockOperationCount() {
		return operations.size();
	}

	@Override
	public List<? extends ModelItem> getChildren() {
		return getMockOperationList();
	}

	protected <T extends AbstractMockOperation> T addMockOperation( T operation ) {
		operations.add( operation );
		for( MockServiceListener listener : listeners )
			listener.mockOperationAdded( operation );
		return operation;
	}

	public void removeMockOperation( AbstractMockOperation operation ) {
		if( operations.remove( operation ) )
			for( MockServiceListener listener : listeners )
				listener.mockOperationRemoved( operation );
	}

	public void addMockServiceListener( MockServiceListener listener ) {
		listeners.add( listener );
	}

	public void removeMockServiceListener( MockServiceListener listener ) {
		listeners.remove( listener );
	}

	void fireMockResponseAdded( MockResponse response ) {
		for( MockServiceListener listener : listeners )
			listener.mockResponseAdded( response );
	}

	void fireMockResponseRemoved( MockResponse response ) {
		for( MockServiceListener listener : listeners )
			listener.mockResponseRemoved( response );
	}

	public MockRunner start() throws IOException {
		MockRunner runner = new MockRunner( this );
		runner.start();
		return runner;
	}

	/** The operation a request to this service's sub-path goes to, or null. */
	public abstract MockOperation findOperation( String method, String subPath, String soapAction, String body );

	public MockResponse dispatch( MockOperation mockOperation ) {
		AbstractMockOperation operation = (AbstractMockOperation)mockOperation;
		List<AbstractMockResponse> responses = operation.getMockResponses();
		if( responses.isEmpty() )
			return null;
		switch( operation.getDispatchStyle() ) {
		case "SEQUENCE":
			return responses.get( operation.nextSequenceIndex() % responses.size() );
		case "RANDOM":
			return responses.get( random.nextInt( responses.size() ) );
		// SCRIPT, XPATH and QUERY_MATCH all land here in the stub, which gives the named default
		// response, or else the first one. SoapUI instead runs the dispatch script or evaluates
		// the expression or match to pick the response.
		default:
			AbstractMockResponse response = operation.getMockResponseByName( operation.getDefaultResponse() );
			return response != null ? response : responses.get( 0 );
		}
	}

	public String getResponseContent( MockResponse response ) {
		return ( (AbstractMockResponse)response ).getResponseContent();
	}
}
