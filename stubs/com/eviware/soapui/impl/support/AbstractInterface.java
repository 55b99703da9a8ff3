/* Stand-in for the host platform's base of APIs: a named API holding its operations. */
package com.eviware.soapui.impl.support;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.iface.Operation;

public abstract class AbstractInterface<T extends Operation> extends com.eviware.soapui.model.support.AbstractModelItem implements Interface {
	protected final List<T> operations = new ArrayList<>();

	protected AbstractInterface( String name, WsdlProject project ) {
		super( name, project );
	}

	public WsdlProject getProject() {
		return (WsdlProject)getParent();
	}

	public List<T> getOperationList() {
		return operations;
	}

	public T getOperationByName( String name ) {
		for( T operation : operations )
			if( operation.getName().equals( name ) )
				return operation;
		return null;
	}

	@Override
	public List<? extends ModelItem> getChildren() {
		return operations;
	}
}
