/* Stand-in for the host platform's wizard step that picks an existing test case: a list of the
 * test cases in the workspace; on proceed the picked one goes into the wizard context. */
package com.eviware.loadui.ui.view.test.add.wizard;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.testsuite.TestSuite;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.ui.style.GlobalStyles;

public class SelectExistingTestCasePanel extends WizardStepPanel {
	public static final String SELECTED_TEST_CASE_KEY = "_SELECTED_TEST_CASE_";
	private final JList<WsdlTestCase> testCaseList = new JList<>( new DefaultListModel<>() );

	public SelectExistingTestCasePanel() {
		setLayout( GlobalStyles.growFillLayout() );
		setReadyToProceed( false );
		testCaseList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		testCaseList.addListSelectionListener( e -> setReadyToProceed( testCaseList.getSelectedValue() != null ) );
		doBuild();
	}

	@Override
	public String getStepName() {
		return "Select Test Case";
	}

	@Override
	public void onDisplay() {
		DefaultListModel<WsdlTestCase> model = (DefaultListModel<WsdlTestCase>)testCaseList.getModel();
		model.clear();
		for( Project project : SoapUI.getWorkspace().getProjectList() )
			for( TestSuite testSuite : project.getTestSuiteList() )
				for( WsdlTestCase testCase : ( (WsdlTestSuite)testSuite ).getTestCaseList() )
					model.addElement( testCase );
	}

	@Override
	public boolean proceed() {
		getContext().put( SELECTED_TEST_CASE_KEY, testCaseList.getSelectedValue() );
		return true;
	}

	@Override
	protected Component build() {
		return new JScrollPane( testCaseList );
	}
}
