/* Stand-in for the host platform's wizard step that generates a functional test from imported
 * APIs: in a new project (the one the APIs were imported into) or a chosen existing one, it adds a
 * test suite with one empty test case per API, then shows the completion dialog. The host's
 * licensed generator options are not offered, so the licence service is not used. */
package com.eviware.soapui.ui.readydialog.wizardpanels;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.license.api.LicenseManagerService;
import com.welvitro.ready.ui.CreatedItemInfo;
import com.welvitro.ready.ui.QuickStartOption;
import com.welvitro.ready.ui.WizardCompleteDialog;
import com.welvitro.ready.ui.WizardDialog;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.ui.style.GlobalStyles;

import net.miginfocom.swing.MigLayout;

public class DefinitionTestCaseGeneratorPanel extends WizardStepPanel {
	public DefinitionTestCaseGeneratorPanel( LicenseManagerService licenseManagerService ) {
		this();
	}

	protected DefinitionTestCaseGeneratorPanel() {
		setLayout( GlobalStyles.growFillLayout() );
	}

	@Override
	public String getStepName() {
		return "Create Test";
	}

	@Override
	public void onDisplay() {
		doBuild();
	}

	@Override
	protected Component build() {
		JPanel panel = new JPanel( new MigLayout( "wrap", "16[grow,fill]16", "8[]16[]" ) );
		panel.add( new JLabel( makeHeaderStyle( "Add your test to a new or existing project" ) ) );
		panel.add( makeProjectsComboBox() );
		return panel;
	}

	@Override
	public boolean proceed() {
		showCompleted( "Functional Test", createTestCases( getApis() ) );
		return true;
	}

	@SuppressWarnings( "unchecked" )
	protected Collection<Interface> getApis() {
		return (Collection<Interface>)getContext().get( WizardDialog.IMPORTED_APIS_KEY );
	}

	/** One test case per API in a new test suite; a chosen project first takes over the APIs and the imported project goes. */
	protected List<WsdlTestCase> createTestCases( Collection<Interface> apis ) {
		Project current = apis.iterator().next().getProject();
		WsdlProject target = getSelectedProject() != null ? getSelectedProject() : (WsdlProject)current;
		if( target != current ) {
			for( Interface api : apis ) {
				( (AbstractModelItem)api ).setParent( target );
				target.addInterface( (com.eviware.soapui.impl.support.AbstractInterface<?>)api );
			}
			SoapUI.getWorkspace().removeProject( current );
		}
		WsdlTestSuite suite = target.addNewTestSuite( "TestSuite " + ( target.getTestSuiteList().size() + 1 ) );
		List<WsdlTestCase> testCases = new ArrayList<>();
		for( Interface api : apis )
			testCases.add( suite.addNewTestCase( api.getName() + " TestCase" ) );
		return testCases;
	}

	/** The completion dialog; its one option opens the picked (or last) item. */
	protected void showCompleted( String kind, List<? extends AbstractModelItem> items ) {
		List<QuickStartOption> options = new ArrayList<>();
		options.add( new QuickStartOption( "Edit " + kind, "Open the " + kind.toLowerCase() + " to edit it.", "Edit" ) );
		WizardCompleteDialog dialog = new WizardCompleteDialog( "Your " + kind + " was successfully created",
				"What would you like to do next?", options, items.size() == 1 ? null : new CreatedItemInfo( kind, items ) );
		UISupport.showDialog( dialog );
		if( dialog.getSelectedOption() != null )
			UISupport.selectAndShow( dialog.getSelectedItem() != null ? (AbstractModelItem)dialog.getSelectedItem() : items.get( items.size() - 1 ) );
	}
}
