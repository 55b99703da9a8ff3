/* Stand-in for the host platform's empty InterfaceListener to extend. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.iface.InterfaceListener;
import com.eviware.soapui.model.iface.Operation;

public class InterfaceListenerAdapter implements InterfaceListener {
	public void operationAdded( Operation operation ) {
	}

	public void operationRemoved( Operation operation ) {
	}

	public void operationUpdated( Operation operation ) {
	}
}
