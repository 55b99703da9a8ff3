/* Stand-in for the host platform's listener to a project's APIs. */
package com.eviware.soapui.model.project;

import com.eviware.soapui.model.iface.Interface;

public interface ProjectListener {
	void interfaceAdded( Interface iface );

	void interfaceRemoved( Interface iface );
}
