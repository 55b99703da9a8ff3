package com.welvitro.ready.ui;

import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.license.api.LicenseManagerService;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Modal question dialog that offers a button per option. Pressing one closes the dialog with that
 * option's title as the selection; Cancel or closing the window leaves the selection null.
 */
public class QuickStartDialog extends JDialog
{
	private String selectedOption;

	public QuickStartDialog( String title, List<QuickStartOption> options, String helpText, String helpUrl,
			LicenseManagerService licenseManagerService, String description )
	{
		super( UISupport.getMainFrame(), title, true );
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );

		JPanel header = new JPanel( new MigLayout( "wrap", "16[grow,fill]16", "16[]8" ) );
		header.add( new JLabel( "<html><b>" + description + "</b></html>" ) );
		// A refused licence is told here; the options themselves stay open.
		if( !licenseManagerService.isLicenseValid() )
		{
			header.add( new JLabel( "No valid licence: licensed features are not available." ) );
		}

		JButton cancelButton = new JButton( "Cancel" );
		cancelButton.addActionListener( e -> dispose() );
		JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
		buttons.add( cancelButton );
		JPanel footer = new JPanel( new BorderLayout() );
		footer.add( UISupport.createLabelLink( helpUrl, "  " + helpText ), BorderLayout.WEST );
		footer.add( buttons, BorderLayout.EAST );

		getContentPane().add( header, BorderLayout.NORTH );
		getContentPane().add( buildOptionsPanel( options, option -> {
			selectedOption = option.getTitle();
			dispose();
		} ), BorderLayout.CENTER );
		getContentPane().add( footer, BorderLayout.SOUTH );
	}

	/**
	 * The title of the option chosen, or null if the dialog closed without a choice.
	 */
	public String getSelectedOption()
	{
		return selectedOption;
	}

	/**
	 * A row per option: its button, then its title (when the button has another caption) and
	 * description.
	 */
	static JPanel buildOptionsPanel( List<QuickStartOption> options, Consumer<QuickStartOption> onChoice )
	{
		JPanel panel = new JPanel( new MigLayout( "wrap 2", "16[sg button,fill]16[grow,fill]16", "8[]8" ) );
		for( QuickStartOption option : options )
		{
			JButton button = new JButton( option.getButtonText() );
			button.addActionListener( e -> onChoice.accept( option ) );
			panel.add( button );
			String text = option.getButtonText().equals( option.getTitle() ) ? option.getDescription()
					: "<b>" + option.getTitle() + "</b><br>" + option.getDescription();
			panel.add( new JLabel( "<html>" + text + "</html>" ) );
		}
		return panel;
	}
}
