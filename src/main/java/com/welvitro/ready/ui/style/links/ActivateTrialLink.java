/*
 * Builds a button that looks like a hyperlink; each click passes the workspace and the trial
 * parameters to the given action's perform.
 */
package com.welvitro.ready.ui.style.links;

import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.license.action.StartTrialAction;

import javax.swing.JButton;
import java.awt.Color;
import java.awt.Cursor;

/**
 * A link-styled button that starts a trial for the modules in its parameters.
 */
public class ActivateTrialLink extends JButton {
	public ActivateTrialLink( AbstractSoapUIAction action, Workspace workspace, StartTrialAction.Parameters parameters ) {
		super( "<html><u>Activate trial</u></html>" );
		// With no border and no filled background, only the underlined blue text shows, as a link
		// would.
		setBorderPainted( false );
		setContentAreaFilled( false );
		setForeground( Color.BLUE );
		setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		addActionListener( e -> action.perform( workspace, parameters ) );
	}
}
