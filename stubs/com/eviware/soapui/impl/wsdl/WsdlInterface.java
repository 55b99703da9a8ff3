/* Stand-in for the host platform's SOAP API: a named binding holding its operations. */
package com.eviware.soapui.impl.wsdl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.eviware.soapui.model.iface.InterfaceListener;

import com.eviware.soapui.impl.support.AbstractInterface;

public class WsdlInterface extends AbstractInterface<WsdlOperation> {
	public static final String TYPE = "wsdl";
	private String definition;
	private final List<InterfaceListener> interfaceListeners = new CopyOnWriteArrayList<>();

	public WsdlInterface( String name, WsdlProject project ) {
		super( name, project );
	}

	public String getInterfaceType() {
		return TYPE;
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition( String definition ) {
		this.definition = definition;
	}

	public WsdlOperation addNewOperation( String name ) {
		WsdlOperation operation = new WsdlOperation( name, this );
		operations.add( operation );
		firePropertyChange( "operations", null, operation );
		for( InterfaceListener listener : interfaceListeners )
			listener.operationAdded( operation );
		return operation;
	}

	/** A copy, so callers may change it. */
	@Override
	public List<WsdlOperation> getOperationList() {
		return new ArrayList<>( operations );
	}

	public int getOperationCount() {
		return operations.size();
	}

	public WsdlOperation getOperationAt( int index ) {
		return operations.get( index );
	}

	public void addInterfaceListener( InterfaceListener listener ) {
		interfaceListeners.add( listener );
	}

	public void removeInterfaceListener( InterfaceListener listener ) {
		interfaceListeners.remove( listener );
	}
}
