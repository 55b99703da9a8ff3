/*
 * Runs a two-stage quick-start flow: an option-picking dialog, then a wizard built for the chosen
 * option, repeated while the wizard asks to return to the first step. Subclasses supply the
 * analytics event, the option dialog and the wizard through the three abstract hooks.
 */
package com.welvitro.ready.ui.actions.file;

import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.ui.QuickStartDialog;
import com.welvitro.ready.ui.WizardDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class AbstractQuickStartAction extends AbstractAction
{

	/**
	 * iconPath is a resource path that UISupport.createImageIcon resolves, and the result is
	 * stored as the action's small icon.
	 */
	public AbstractQuickStartAction( String name, String iconPath )
	{
		super( name );
		putValue( SMALL_ICON, UISupport.createImageIcon( iconPath ) );
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		// Recorded once per invocation, not once per loop pass.
		sendAnalytics();
		boolean goToFirstStep = true;
		String selectedOption;
		while( goToFirstStep )
		{
			// A new dialog is built on each pass, so the option list reflects the current
			// workspace when the user goes back.
			QuickStartDialog questionDlg = getQuickStartDialog();
			UISupport.showDialog( questionDlg );

			selectedOption = questionDlg.getSelectedOption();

			// A null selection means the dialog was closed without a choice, and leaving the loop
			// ends the action, so getWizardDialog never receives null.
			if( selectedOption == null )
			{
				break;
			}

			WizardDialog wizard = getWizardDialog(selectedOption);
			UISupport.showDialog( wizard );
			// True restarts at the option dialog, and false ends the flow.
			goToFirstStep = wizard.isFirstStepRequested();
		}
	}
	protected abstract void sendAnalytics();
	protected abstract QuickStartDialog getQuickStartDialog();
	protected abstract WizardDialog getWizardDialog(String selectedOption);
}
