/* Stand-in for the host platform's empty AncestorListener to override in part. */
package com.eviware.soapui.impl.support;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class AncestorListenerAdapter implements AncestorListener {
	public void ancestorAdded( AncestorEvent event ) {
	}

	public void ancestorRemoved( AncestorEvent event ) {
	}

	public void ancestorMoved( AncestorEvent event ) {
	}
}
