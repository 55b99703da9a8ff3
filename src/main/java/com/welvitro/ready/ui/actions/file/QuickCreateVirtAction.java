/*
 * Creates a REST virt in one step. actionPerformed records analytics, prompts for a name and stops
 * on null or empty input. It then adds a virt with the trimmed name to the target project, posts a
 * selection message on the core event bus, and selects and shows the virt. getTargetProject
 * returns the first WsdlProject in workspace order, or creates a default-named project when there
 * is none, and subclasses supply only sendAnalytics.
 */
package com.welvitro.ready.ui.actions.file;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.rest.mock.RestMockService;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Quick action for a new virt: asks for its name, adds an empty virt to the first project of the
 * workspace (creating a project when the workspace has none) and shows it.
 */
public abstract class QuickCreateVirtAction extends AbstractAction
{
	private static final MessageSupport messages = MessageSupport.getMessages( QuickCreateVirtAction.class );

	public QuickCreateVirtAction( String name )
	{
		super( name );
		putValue( SMALL_ICON, UISupport.createImageIcon( "/virt_icon.png" ) );
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		// Sent before the prompt, so a cancelled prompt is still recorded.
		sendAnalytics();

		String name = UISupport.prompt( messages.get( "QuickCreateVirtAction.Prompt" ),
				messages.get( "QuickCreateVirtAction.Title" ), messages.get( "QuickCreateVirtAction.DefaultName" ) );
		if( StringUtils.isNullOrEmpty( name ) )
		{
			return;
		}

		// The name is trimmed before use; for example, " Orders " becomes "Orders".
		RestMockService virt = getTargetProject().addNewRestMockService( name.trim() );
		// The selection message is posted before the virt is shown.
		ReadyApiCoreModule.getEventBus().post( new ModelItemSelectionMessage( virt, this ) );
		UISupport.selectAndShow( virt );
	}

	private WsdlProject getTargetProject()
	{
		Workspace workspace = SoapUI.getWorkspace();
		for( Project project : workspace.getProjectList() )
		{
			if( project instanceof WsdlProject )
			{
				return ( WsdlProject )project;
			}
		}
		return workspace.createProject( messages.get( "QuickCreateVirtAction.DefaultProjectName" ) );
	}

	protected abstract void sendAnalytics();
}
