/* Stand-in for the host platform's JComponentInspector: one titled inspector section that shows a given component. */
package com.eviware.soapui.support.components;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

public class JComponentInspector<T extends JComponent> {
	private final T component;
	private String title;
	private final String description;
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport( this );

	/**
	 * The contentVisible flag is ignored here, while the host's inspector keeps it as whether its
	 * content starts shown; a null title or description becomes the text "null".
	 */
	public JComponentInspector( T component, Object title, Object description, boolean contentVisible ) {
		this.component = component;
		this.title = String.valueOf( title );
		this.description = String.valueOf( description );
	}

	public T getComponent() {
		return component;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle( String title ) {
		String old = this.title;
		this.title = title;
		propertyChangeSupport.firePropertyChange( "title", old, title );
	}

	public String getDescription() {
		return description;
	}

	public boolean licensedToUse() {
		return true;
	}

	public boolean licenseNeededToUse() {
		return false;
	}

	public void addPropertyChangeListener( PropertyChangeListener listener ) {
		propertyChangeSupport.addPropertyChangeListener( listener );
	}

	public void removePropertyChangeListener( PropertyChangeListener listener ) {
		propertyChangeSupport.removePropertyChangeListener( listener );
	}

	public void release() {
	}
}
