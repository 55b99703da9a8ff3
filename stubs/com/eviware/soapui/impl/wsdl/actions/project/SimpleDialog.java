/* Stand-in for the host platform's simple modal dialog: a title, an optional description above the
 * content the subclass builds, and OK / Cancel buttons. OK closes the dialog when handleOk returns
 * true; Cancel closes it. The content is built once, when the dialog is first made displayable, so
 * subclass fields set after the super call are ready by then. The help link is not shown. */
package com.eviware.soapui.impl.wsdl.actions.project;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.eviware.soapui.support.UISupport;

public abstract class SimpleDialog extends JDialog {
	private final String description;
	private final boolean okAndCancel;
	private final JButton okButton = new JButton( "OK" );
	private final JButton cancelButton = new JButton( "Cancel" );
	private boolean built;

	public SimpleDialog( String title, String description, String helpUrl, boolean okAndCancel ) {
		super( UISupport.getMainFrame(), title, true );
		this.description = description;
		this.okAndCancel = okAndCancel;
		okButton.addActionListener( e -> {
			if( handleOk() )
				dispose();
		} );
		cancelButton.addActionListener( e -> dispose() );
	}

	protected abstract Component buildContent();

	protected abstract boolean handleOk();

	public void setOkButtonLabel( String label ) {
		okButton.setText( label );
	}

	public void setCancelButtonLabel( String label ) {
		cancelButton.setText( label );
	}

	@Override
	public void addNotify() {
		if( !built ) {
			built = true;
			getContentPane().setLayout( new BorderLayout() );
			if( description != null )
				getContentPane().add( new JLabel( description ), BorderLayout.NORTH );
			getContentPane().add( buildContent(), BorderLayout.CENTER );
			JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
			buttons.add( okButton );
			if( okAndCancel )
				buttons.add( cancelButton );
			getContentPane().add( buttons, BorderLayout.SOUTH );
		}
		super.addNotify();
	}
}
