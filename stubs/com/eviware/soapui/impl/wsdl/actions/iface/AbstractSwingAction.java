/* Stand-in for the host platform's Swing action with a tooltip and icon that acts on a target (none here). */
package com.eviware.soapui.impl.wsdl.actions.iface;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.eviware.soapui.support.UISupport;

public abstract class AbstractSwingAction<T> extends AbstractAction {
	private T target;

	public AbstractSwingAction( String name, String description, String iconPath ) {
		super( name );
		putValue( SHORT_DESCRIPTION, description );
		putValue( SMALL_ICON, UISupport.createImageIcon( iconPath ) );
	}

	public void actionPerformed( ActionEvent e ) {
		actionPerformed( e, target );
	}

	public abstract void actionPerformed( ActionEvent e, T target );
}
