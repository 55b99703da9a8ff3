/* Stand-in for the host platform's load-test template step for an existing test case: without
 * templates, it records a load test for the picked test case, as the stand-in for imported
 * definitions does, and shows the completion dialog. */
package com.eviware.loadui.ui.view.test.add.wizard;

import java.awt.Component;
import java.util.Collections;

import javax.swing.JLabel;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;

public class SelectLoadUITemplateForExistingTestCasePanel extends SelectLoadUITemplateForDefinitionsPanel {
	@Override
	protected Component build() {
		return new JLabel( makeHeaderStyle( "The load test is added beside the test case" ) );
	}

	@Override
	public boolean proceed() {
		WsdlTestCase testCase = (WsdlTestCase)getContext().get( SelectExistingTestCasePanel.SELECTED_TEST_CASE_KEY );
		showCompleted( "Load Test", createLoadTests( Collections.singletonList( testCase ) ) );
		return true;
	}
}
