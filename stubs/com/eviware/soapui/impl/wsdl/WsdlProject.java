/* Stand-in for the host platform's project: holds its APIs, test suites and mock services in memory. */
package com.eviware.soapui.impl.wsdl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.eviware.soapui.impl.rest.AbstractRestService;
import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.mock.RestMockService;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.mock.WsdlMockService;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.mock.MockService;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.project.ProjectListener;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.ModelItemNamer;

public class WsdlProject extends AbstractModelItem implements Project {
	private final List<AbstractInterface<?>> interfaces = new ArrayList<>();
	private final List<WsdlTestSuite> testSuites = new ArrayList<>();
	private final List<MockService> mockServices = new ArrayList<>();
	private String path;
	private boolean disabled;
	private final List<ProjectListener> projectListeners = new CopyOnWriteArrayList<>();

	public WsdlProject( String name, Workspace workspace ) {
		super( name, workspace );
	}

	public Workspace getWorkspace() {
		return (Workspace)getParent();
	}

	public String getPath() {
		return path;
	}

	public void setPath( String path ) {
		this.path = path;
	}

	/**
	 * Always true in this stub, while in SoapUI a project that has been closed, or that failed to
	 * load, reports false.
	 */
	public boolean isOpen() {
		return true;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled( boolean disabled ) {
		this.disabled = disabled;
	}

	public List<AbstractInterface<?>> getInterfaceList() {
		return interfaces;
	}

	public Interface getInterfaceByName( String name ) {
		for( Interface iface : interfaces )
			if( iface.getName().equals( name ) )
				return iface;
		return null;
	}

	public <T extends AbstractInterface<?>> T addInterface( T iface ) {
		interfaces.add( iface );
		firePropertyChange( "interfaces", null, iface );
		for( ProjectListener listener : projectListeners )
			listener.interfaceAdded( iface );
		return iface;
	}

	public void addProjectListener( ProjectListener listener ) {
		projectListeners.add( listener );
	}

	public void removeProjectListener( ProjectListener listener ) {
		projectListeners.remove( listener );
	}

	/** A copy of an API of any project, with its operations or resources, methods and requests,
	 * added to this project under its own name or, when an API here has that name, the first free
	 * "name n". The stand-in does not use the two flags. */
	public AbstractInterface<?> importInterfaceWithUniqueName( AbstractInterface<?> iface, boolean firstFlag, boolean secondFlag ) {
		List<String> names = new ArrayList<>();
		for( Interface existing : interfaces )
			names.add( existing.getName() );
		String name = names.contains( iface.getName() ) ? ModelItemNamer.createName( iface.getName(), names ) : iface.getName();
		if( iface instanceof WsdlInterface ) {
			WsdlInterface copy = new WsdlInterface( name, this );
			copy.setDefinition( ( (WsdlInterface)iface ).getDefinition() );
			for( WsdlOperation operation : ( (WsdlInterface)iface ).getOperationList() ) {
				WsdlOperation operationCopy = copy.addNewOperation( operation.getName() );
				for( WsdlRequest request : operation.getRequestList() )
					operationCopy.addNewRequest( request.getName() );
			}
			return addInterface( copy );
		}
		RestService copy = new RestService( name, this );
		for( RestResource resource : ( (AbstractRestService)iface ).getOperationList() )
			copyResource( resource, copy.addNewResource( resource.getName(), resource.getPath() ) );
		return addInterface( copy );
	}

	private static void copyResource( RestResource resource, RestResource copy ) {
		for( ModelItem child : resource.getChildren() ) {
			if( child instanceof RestResource ) {
				copyResource( (RestResource)child, copy.addNewChildResource( child.getName(), ( (RestResource)child ).getPath() ) );
			}
			else {
				RestMethod methodCopy = copy.addNewMethod( child.getName(), ( (RestMethod)child ).getMethod() );
				for( RestRequest request : ( (RestMethod)child ).getRequestList() )
					methodCopy.addNewRequest( request.getName() );
			}
		}
	}

	public WsdlInterface addNewWsdlInterface( String name ) {
		return addInterface( new WsdlInterface( name, this ) );
	}

	public List<WsdlTestSuite> getTestSuiteList() {
		return testSuites;
	}

	/**
	 * Only a property change is fired here, and project listeners are not told; SoapUI also calls
	 * testSuiteAdded on each of its project listeners.
	 */
	public WsdlTestSuite addNewTestSuite( String name ) {
		WsdlTestSuite testSuite = new WsdlTestSuite( name, this );
		testSuites.add( testSuite );
		firePropertyChange( "testSuites", null, testSuite );
		return testSuite;
	}

	public List<MockService> getMockServiceList() {
		return mockServices;
	}

	public WsdlMockService addNewWsdlMockService( String name ) {
		return addMockService( new WsdlMockService( name, this ) );
	}

	public RestMockService addNewRestMockService( String name ) {
		return addMockService( new RestMockService( name, this ) );
	}

	/**
	 * Only a property change is fired here, and project listeners are not told; SoapUI also calls
	 * mockServiceAdded on each of its project listeners for a new mock service.
	 */
	private <T extends MockService> T addMockService( T mockService ) {
		mockServices.add( mockService );
		firePropertyChange( "mockServices", null, mockService );
		return mockService;
	}

	/** The project's mock services by id. */
	public Map<String, MockService> getAllMockServices() {
		Map<String, MockService> result = new LinkedHashMap<>();
		for( MockService mockService : mockServices )
			result.put( mockService.getId(), mockService );
		return result;
	}

	@Override
	public List<? extends ModelItem> getChildren() {
		List<ModelItem> children = new ArrayList<>( interfaces );
		children.addAll( testSuites );
		children.addAll( mockServices );
		return children;
	}
}
