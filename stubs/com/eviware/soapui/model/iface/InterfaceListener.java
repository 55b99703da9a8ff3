/* Stand-in for the host platform's listener to an API's operations. */
package com.eviware.soapui.model.iface;

public interface InterfaceListener {
	void operationAdded( Operation operation );

	void operationRemoved( Operation operation );

	void operationUpdated( Operation operation );
}
