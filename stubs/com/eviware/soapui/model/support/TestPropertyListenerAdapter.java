/* Stand-in for the host platform's empty TestPropertyListener to extend. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.testsuite.TestPropertyListener;

/**
 * The platform's listener also has propertyValueChanged, which this stub leaves out.
 */
public class TestPropertyListenerAdapter implements TestPropertyListener {
	public void propertyAdded( String name ) {
	}

	public void propertyRemoved( String name ) {
	}

	public void propertyRenamed( String oldName, String newName ) {
	}

	public void propertyMoved( String name, int oldIndex, int newIndex ) {
	}
}
