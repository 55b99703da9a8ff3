/*
 * A singleton start module whose panel is built on the first getComponent call and reused after
 * that. Its name and title text come from the message bundle.
 */
package com.welvitro.ready.starterpage;

import com.eviware.soapui.support.MessageSupport;
import com.google.inject.Singleton;
import com.welvitro.ready.core.module.ModuleGui;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.ui.actions.explorer.ShowEndpointExplorerAction;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * The start module: a welcome page that also opens the endpoint explorer.
 */
@Singleton
public class StarterPageModule implements ReadyApiModule, ModuleGui {
	private static final MessageSupport messages = MessageSupport.getMessages( StarterPageModule.class );

	private JPanel component;

	@Override
	public String getId() {
		return "StarterPageModule";
	}

	@Override
	public String getName() {
		return messages.get( "StarterPageModule.Name" );
	}

	@Override
	public JComponent getComponent() {
		if( component == null ) {
			// The wrap constraint puts each component on its own row, and the push gaps centre the
			// single column and both rows, with 20 pixels between title and button.
			component = new JPanel( new MigLayout( "wrap", "push[]push", "push[]20[]push" ) );
			component.setBackground( Color.WHITE );
			JLabel title = new JLabel( messages.get( "StarterPageModule.Title" ) );
			// Keeps the label's default font face, made bold at 20 points.
			title.setFont( title.getFont().deriveFont( Font.BOLD, 20f ) );
			component.add( title );
			component.add( new JButton( new ShowEndpointExplorerAction( true ) ) );
		}
		return component;
	}
}
