/* Stand-in for the host platform's data source of a virt: a named, ordered list of properties and a data source of some type. */
package com.eviware.soapui.ready.virt.datasource;

import java.beans.PropertyChangeListener;

import com.eviware.soapui.impl.wsdl.teststeps.datasource.DataSource;
import com.eviware.soapui.model.testsuite.TestPropertyListener;

public interface VirtDataSource {
	String getName();

	void setName( String name );

	DataSource getDataSource();

	/** Gives the source a new data source of the type and returns it. */
	DataSource setDataSource( String type );

	int getLoopCount();

	String[] getPropertyNames();

	int getPropertyCount();

	void addProperty( String name );

	void removeProperty( String name );

	void renameProperty( String oldName, String newName );

	void moveProperty( String name, int index );

	void addTestPropertyListener( TestPropertyListener listener );

	void removeTestPropertyListener( TestPropertyListener listener );

	void addPropertyChangeListener( PropertyChangeListener listener );

	void removePropertyChangeListener( PropertyChangeListener listener );
}
