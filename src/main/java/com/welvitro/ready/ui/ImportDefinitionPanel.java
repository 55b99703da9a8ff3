package com.welvitro.ready.ui;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.actions.DefinitionImporter;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.SoapUITools;
import com.welvitro.ready.ui.style.GlobalStyles;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

/**
 * Wizard step that takes the file path or URL of an API definition and, on proceed, imports its
 * APIs into a new fileless project through the host's import. The created APIs go into the wizard
 * context under the imported-APIs key. A definition the import can't read gives one empty API
 * named after the definition's file name.
 */
public class ImportDefinitionPanel extends WizardStepPanel
{
	private final JTextField definitionField = new JTextField();

	public ImportDefinitionPanel()
	{
		setLayout( GlobalStyles.growFillLayout() );
		// The step stays blocked until a definition has been entered.
		setReadyToProceed( false );
		definitionField.getDocument().addDocumentListener( new DocumentListener()
		{
			public void insertUpdate( DocumentEvent e )
			{
				changedUpdate( e );
			}

			public void removeUpdate( DocumentEvent e )
			{
				changedUpdate( e );
			}

			public void changedUpdate( DocumentEvent e )
			{
				setReadyToProceed( !definitionField.getText().trim().isEmpty() );
			}
		} );
		doBuild();
	}

	@Override
	public String getStepName()
	{
		return "Import Definition";
	}

	@Override
	public void onDisplay()
	{
		removeCurrentProject();
	}

	@Override
	public boolean proceed()
	{
		String definition = definitionField.getText().trim();
		WsdlProject project = SoapUITools.createFilelessProject( SoapUI.getWorkspace() );
		List<Object> apis = new ArrayList<>( new DefinitionImporter().importDefinition( project, definition ) );
		if( apis.isEmpty() )
		{
			String name = new File( definition ).getName().replaceFirst( "\\.[^.]*$", "" );
			apis.add( project.addNewWsdlInterface( name.isEmpty() ? definition : name ) );
		}
		getContext().put( WizardDialog.IMPORTED_APIS_KEY, apis );
		return true;
	}

	@Override
	protected Component build()
	{
		JPanel panel = new JPanel( new MigLayout( "wrap 2", "16[grow,fill][]16", "8[]16[]8" ) );
		panel.add( new JLabel( makeHeaderStyle( "Enter the path or URL of an API definition" ) ), "span 2" );
		panel.add( definitionField );
		JButton browseButton = new JButton( "Browse..." );
		browseButton.addActionListener( e -> {
			JFileChooser chooser = new JFileChooser();
			if( chooser.showOpenDialog( this ) == JFileChooser.APPROVE_OPTION )
			{
				definitionField.setText( chooser.getSelectedFile().getPath() );
			}
		} );
		panel.add( browseButton );
		return panel;
	}
}
