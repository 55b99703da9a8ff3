/* Stand-in for the host platform's load-test template step for imported APIs. The host builds a
 * load test on a generated functional test case from a chosen template; this stand-in offers no
 * templates: it generates the test cases as the functional test steps do (new or chosen project),
 * records a load test for each as a test case named "<test case> Load Test" beside it, and shows
 * the completion dialog. Running load is host work. */
package com.eviware.loadui.ui.view.test.add.wizard;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.ui.readydialog.wizardpanels.DefinitionTestCaseGeneratorPanel;

public class SelectLoadUITemplateForDefinitionsPanel extends DefinitionTestCaseGeneratorPanel {
	@Override
	public boolean proceed() {
		showCompleted( "Load Test", createLoadTests( createTestCases( getApis() ) ) );
		return true;
	}

	protected List<WsdlTestCase> createLoadTests( List<WsdlTestCase> testCases ) {
		List<WsdlTestCase> loadTests = new ArrayList<>();
		for( WsdlTestCase testCase : testCases )
			loadTests.add( testCase.getTestSuite().addNewTestCase( testCase.getName() + " Load Test" ) );
		return loadTests;
	}
}
