/* Stand-in for the host platform's listener to the properties of a property holder. */
package com.eviware.soapui.model.testsuite;

public interface TestPropertyListener {
	void propertyAdded( String name );

	void propertyRemoved( String name );

	void propertyRenamed( String oldName, String newName );

	void propertyMoved( String name, int oldIndex, int newIndex );
}
