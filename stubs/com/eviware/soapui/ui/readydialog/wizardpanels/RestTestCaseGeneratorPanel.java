/* Stand-in for the host platform's wizard step that generates a functional test for a REST API
 * made from a URL; it does what the definition step stand-in does. */
package com.eviware.soapui.ui.readydialog.wizardpanels;

import com.welvitro.ready.license.api.LicenseManagerService;

public class RestTestCaseGeneratorPanel extends DefinitionTestCaseGeneratorPanel {
	public RestTestCaseGeneratorPanel( LicenseManagerService licenseManagerService ) {
	}
}
