/* Stand-in for the host platform's empty ProjectListener to extend. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.project.ProjectListener;

public class ProjectListenerAdapter implements ProjectListener {
	public void interfaceAdded( Interface iface ) {
	}

	public void interfaceRemoved( Interface iface ) {
	}
}
