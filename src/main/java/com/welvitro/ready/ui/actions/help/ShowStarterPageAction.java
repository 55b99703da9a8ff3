/*
 * A workspace action in the help action group that passes the workspace to the injected display
 * dispatcher when it is performed. The extra parameter is ignored.
 */
package com.welvitro.ready.ui.actions.help;

import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.plugins.ActionConfiguration;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.google.inject.Inject;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;

@ActionConfiguration(actionGroup = "ReadyApiHelpActionGroup",
					 targetType = Workspace.class)
public class ShowStarterPageAction extends AbstractSoapUIAction<Workspace> {
	private final ReadyApiDisplayDispatcher displayDispatcher;

	@Inject
	public ShowStarterPageAction( ReadyApiDisplayDispatcher displayDispatcher ) {
		// The arguments are the action id, its name and its description.
		super( "ShowStarterPageAction", "Show Starter Page", "Shows the starter page" );
		this.displayDispatcher = displayDispatcher;
	}


	@Override
	public void perform(Workspace workspace, Object param) {
		displayDispatcher.display( workspace );
	}
}
