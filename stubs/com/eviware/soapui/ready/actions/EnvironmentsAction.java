/* Stand-in for the host platform's environments editor action; the stand-in only logs, the host's editor is not part of it. */
package com.eviware.soapui.ready.actions;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class EnvironmentsAction extends AbstractSoapUIAction<ModelItem> {
	public EnvironmentsAction() {
		super( "EnvironmentsAction", "Environments", "Edits the environments" );
	}

	@Override
	public void perform( ModelItem target, Object param ) {
		SoapUI.log.info( "Environments" );
	}
}
