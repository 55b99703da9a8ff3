/* Stand-in for the host platform: the common state of its model items (name, id, description,
 * parent, bound properties). */
package com.eviware.soapui.model.support;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.swing.ImageIcon;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;

public abstract class AbstractModelItem implements ModelItem {
	protected final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport( this );
	/**
	 * Each object draws a new random id, so ids change from run to run here, whereas the
	 * platform's items keep the ids saved in their project file.
	 */
	private final String id = UUID.randomUUID().toString();
	private String name;
	private String description = "";
	private ModelItem parent;

	protected AbstractModelItem( String name, ModelItem parent ) {
		this.name = name;
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	public void setName( String name ) {
		String old = this.name;
		this.name = name;
		propertyChangeSupport.firePropertyChange( NAME_PROPERTY, old, name );
	}

	public String getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription( String description ) {
		String old = this.description;
		this.description = description;
		propertyChangeSupport.firePropertyChange( DESCRIPTION_PROPERTY, old, description );
	}

	public ImageIcon getIcon() {
		return UISupport.createImageIcon( "/" + getClass().getSimpleName().toLowerCase() + ".png" );
	}

	public ModelItem getParent() {
		return parent;
	}

	public void setParent( ModelItem parent ) {
		this.parent = parent;
	}

	public List<? extends ModelItem> getChildren() {
		return Collections.emptyList();
	}

	public void addPropertyChangeListener( String propertyName, PropertyChangeListener listener ) {
		propertyChangeSupport.addPropertyChangeListener( propertyName, listener );
	}

	public void addPropertyChangeListener( PropertyChangeListener listener ) {
		propertyChangeSupport.addPropertyChangeListener( listener );
	}

	public void removePropertyChangeListener( String propertyName, PropertyChangeListener listener ) {
		propertyChangeSupport.removePropertyChangeListener( propertyName, listener );
	}

	public void removePropertyChangeListener( PropertyChangeListener listener ) {
		propertyChangeSupport.removePropertyChangeListener( listener );
	}

	public void firePropertyChange( String propertyName, Object oldValue, Object newValue ) {
		propertyChangeSupport.firePropertyChange( propertyName, oldValue, newValue );
	}

	@Override
	public String toString() {
		return name;
	}
}
