/* Stand-in for the host platform's plugin manager action; the stand-in only logs, the host's editor is not part of it. */
package com.eviware.soapui.actions.plugin;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class PluginManagerAction extends AbstractSoapUIAction<ModelItem> {
	public PluginManagerAction() {
		super( "PluginManagerAction", "Plugins", "Manages plugins" );
	}

	@Override
	public void perform( ModelItem target, Object param ) {
		SoapUI.log.info( "Plugins" );
	}
}
