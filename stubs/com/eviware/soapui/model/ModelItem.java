/* Stand-in for the host platform's model item: only the members this program calls. */
package com.eviware.soapui.model;

import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.ImageIcon;

public interface ModelItem {
	String NAME_PROPERTY = "name";
	String DESCRIPTION_PROPERTY = "description";

	String getName();

	String getId();

	String getDescription();

	ImageIcon getIcon();

	ModelItem getParent();

	List<? extends ModelItem> getChildren();

	void addPropertyChangeListener( String propertyName, PropertyChangeListener listener );

	void addPropertyChangeListener( PropertyChangeListener listener );

	void removePropertyChangeListener( String propertyName, PropertyChangeListener listener );

	void removePropertyChangeListener( PropertyChangeListener listener );
}
