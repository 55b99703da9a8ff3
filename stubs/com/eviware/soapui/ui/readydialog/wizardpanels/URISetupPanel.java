/* Stand-in for the host platform's wizard step that takes a REST URL: on proceed it builds a REST
 * API from it in a new project and puts it in the wizard context under the imported-APIs key. */
package com.eviware.soapui.ui.readydialog.wizardpanels;

import java.awt.Component;
import java.util.Collections;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.actions.RestServiceBuilder;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.support.SoapUITools;
import com.welvitro.ready.ui.WizardDialog;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.ui.style.GlobalStyles;

import net.miginfocom.swing.MigLayout;

public class URISetupPanel extends WizardStepPanel {
	private final JTextField uriField = new JTextField();

	public URISetupPanel() {
		setLayout( GlobalStyles.growFillLayout() );
		setReadyToProceed( false );
		uriField.getDocument().addDocumentListener( new DocumentListener() {
			public void insertUpdate( DocumentEvent e ) {
				changedUpdate( e );
			}

			public void removeUpdate( DocumentEvent e ) {
				changedUpdate( e );
			}

			public void changedUpdate( DocumentEvent e ) {
				setReadyToProceed( !uriField.getText().trim().isEmpty() );
			}
		} );
		doBuild();
	}

	@Override
	public String getStepName() {
		return "Enter URL";
	}

	@Override
	public void onDisplay() {
		removeCurrentProject();
	}

	@Override
	public boolean proceed() {
		String url = uriField.getText().trim();
		url = url.startsWith( "http://" ) || url.startsWith( "https://" ) ? url : "http://" + url;
		RestRequest request = new RestServiceBuilder().createRestService( SoapUITools.createFilelessProject( SoapUI.getWorkspace() ), url, false );
		getContext().put( WizardDialog.IMPORTED_APIS_KEY, Collections.singletonList( request.getRestMethod().getResource().getService() ) );
		return true;
	}

	@Override
	protected Component build() {
		JPanel panel = new JPanel( new MigLayout( "wrap", "16[grow,fill]16", "8[]16[]8" ) );
		panel.add( new javax.swing.JLabel( makeHeaderStyle( "Enter URL" ) ) );
		panel.add( uriField );
		return panel;
	}
}
