/* Stand-in for the host platform's preferences action; the stand-in only logs, the host's editor is not part of it. */
package com.eviware.soapui.actions;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class SoapUIPreferencesAction extends AbstractSoapUIAction<ModelItem> {
	public SoapUIPreferencesAction() {
		super( "SoapUIPreferencesAction", "Preferences", "Sets global preferences" );
	}

	@Override
	public void perform( ModelItem target, Object param ) {
		SoapUI.log.info( "Preferences" );
	}
}
