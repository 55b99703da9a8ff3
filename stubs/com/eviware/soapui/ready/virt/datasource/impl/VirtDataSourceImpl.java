/* Stand-in for the host platform's data source of a virt, held in memory. */
package com.eviware.soapui.ready.virt.datasource.impl;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.eviware.soapui.impl.wsdl.teststeps.datasource.DataSource;
import com.eviware.soapui.model.testsuite.TestPropertyListener;
import com.eviware.soapui.ready.virt.datasource.VirtDataSource;

public class VirtDataSourceImpl implements VirtDataSource {
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport( this );
	private final List<TestPropertyListener> listeners = new CopyOnWriteArrayList<>();
	private final List<String> propertyNames = new ArrayList<>();
	private String name;
	private DataSource dataSource;
	private int loopCount = 1;

	public VirtDataSourceImpl( String name ) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName( String name ) {
		String old = this.name;
		this.name = name;
		propertyChangeSupport.firePropertyChange( "name", old, name );
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public DataSource setDataSource( String type ) {
		DataSource old = dataSource;
		dataSource = new DataSource( type, getPropertyNames() );
		propertyChangeSupport.firePropertyChange( "dataSource", old, dataSource );
		return dataSource;
	}

	public int getLoopCount() {
		return loopCount;
	}

	public String[] getPropertyNames() {
		return propertyNames.toArray( new String[0] );
	}

	public int getPropertyCount() {
		return propertyNames.size();
	}

	public void addProperty( String name ) {
		propertyNames.add( name );
		for( TestPropertyListener listener : listeners )
			listener.propertyAdded( name );
	}

	public void removeProperty( String name ) {
		if( propertyNames.remove( name ) )
			for( TestPropertyListener listener : listeners )
				listener.propertyRemoved( name );
	}

	public void renameProperty( String oldName, String newName ) {
		int index = propertyNames.indexOf( oldName );
		if( index == -1 )
			return;
		propertyNames.set( index, newName );
		for( TestPropertyListener listener : listeners )
			listener.propertyRenamed( oldName, newName );
	}

	/** An index outside the list leaves the order as it is. */
	public void moveProperty( String name, int index ) {
		int oldIndex = propertyNames.indexOf( name );
		if( oldIndex == -1 || index < 0 || index >= propertyNames.size() )
			return;
		propertyNames.remove( oldIndex );
		propertyNames.add( index, name );
		for( TestPropertyListener listener : listeners )
			listener.propertyMoved( name, oldIndex, index );
	}

	public void addTestPropertyListener( TestPropertyListener listener ) {
		listeners.add( listener );
	}

	public void removeTestPropertyListener( TestPropertyListener listener ) {
		listeners.remove( listener );
	}

	public void addPropertyChangeListener( PropertyChangeListener listener ) {
		propertyChangeSupport.addPropertyChangeListener( listener );
	}

	public void removePropertyChangeListener( PropertyChangeListener listener ) {
		propertyChangeSupport.removePropertyChangeListener( listener );
	}
}
