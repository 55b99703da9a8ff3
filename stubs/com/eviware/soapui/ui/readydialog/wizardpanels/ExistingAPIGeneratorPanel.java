/* Stand-in for the host platform's wizard step that generates a functional test for an existing
 * API: a test suite with one empty test case in the API's own project, then the completion
 * dialog. */
package com.eviware.soapui.ui.readydialog.wizardpanels;

import java.awt.Component;
import java.util.Collection;
import java.util.Collections;

import javax.swing.JLabel;

import com.eviware.soapui.model.iface.Interface;
import com.welvitro.ready.license.api.LicenseManagerService;
import com.welvitro.ready.ui.WizardDialog;

public class ExistingAPIGeneratorPanel extends DefinitionTestCaseGeneratorPanel {
	public ExistingAPIGeneratorPanel( LicenseManagerService licenseManagerService ) {
	}

	@Override
	protected Component build() {
		return new JLabel( makeHeaderStyle( "The test is added to the API's project" ) );
	}

	@Override
	protected Collection<Interface> getApis() {
		return Collections.singletonList( (Interface)getContext().get( WizardDialog.SELECTED_API_KEY ) );
	}
}
