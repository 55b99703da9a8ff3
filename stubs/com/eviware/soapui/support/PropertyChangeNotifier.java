/* Stand-in for the host platform's PropertyChangeNotifier: an object that reports changes of its bean properties. */
package com.eviware.soapui.support;

import java.beans.PropertyChangeListener;

public interface PropertyChangeNotifier {
	void addPropertyChangeListener( PropertyChangeListener listener );

	void addPropertyChangeListener( String propertyName, PropertyChangeListener listener );

	void removePropertyChangeListener( PropertyChangeListener listener );

	void removePropertyChangeListener( String propertyName, PropertyChangeListener listener );
}
