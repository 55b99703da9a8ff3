/* Stand-in for the host platform's API (interface) type. */
package com.eviware.soapui.model.iface;

import java.util.List;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;

public interface Interface extends ModelItem {
	String getInterfaceType();

	Project getProject();

	List<? extends Operation> getOperationList();

	Operation getOperationByName( String name );
}
