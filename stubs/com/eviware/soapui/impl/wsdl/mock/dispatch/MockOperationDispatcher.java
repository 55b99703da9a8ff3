/* Stand-in for the host platform's dispatcher of a mock operation: its kind and its editor. */
package com.eviware.soapui.impl.wsdl.mock.dispatch;

import javax.swing.JComponent;

public interface MockOperationDispatcher {
	enum DispatcherType {
		ANY, WSDL, REST
	}

	DispatcherType getType();

	JComponent getEditorComponent();
}
