/* Stand-in for the host platform's Swing action that performs a mapped action on its current target. Its tooltip starts as the action's own description (empty when the action has none). */
package com.eviware.soapui.support.action.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.SoapUIAction;
import com.eviware.soapui.support.action.SoapUIActionMapping;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class SwingToolbarActionDelegate<T> extends AbstractAction {
	private final SoapUIActionMapping<T> mapping;
	private T target;

	public SwingToolbarActionDelegate( SoapUIActionMapping<T> mapping, T target ) {
		super( mapping.getName() );
		this.mapping = mapping;
		this.target = target;
		SoapUIAction<T> action = mapping.getAction();
		String description = action instanceof AbstractSoapUIAction ? ( (AbstractSoapUIAction<T>)action ).getDescription() : null;
		putValue( SHORT_DESCRIPTION, description == null ? "" : description );
		if( mapping.getIconPath() != null )
			putValue( SMALL_ICON, UISupport.createImageIcon( mapping.getIconPath() ) );
	}

	public SoapUIAction<T> getAction() {
		return mapping.getAction();
	}

	public SoapUIActionMapping<T> getMapping() {
		return mapping;
	}

	public T getTarget() {
		return target;
	}

	public void setTarget( T target ) {
		this.target = target;
	}

	@Override
	public void actionPerformed( ActionEvent e ) {
		mapping.getAction().perform( target, null );
	}
}
