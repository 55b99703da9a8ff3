/* Stand-in for the host platform's test suite: holds its test cases in memory. */
package com.eviware.soapui.impl.wsdl;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.testsuite.TestSuite;

public class WsdlTestSuite extends AbstractModelItem implements TestSuite {
	private final List<WsdlTestCase> testCases = new ArrayList<>();

	public WsdlTestSuite( String name, WsdlProject project ) {
		super( name, project );
	}

	public WsdlProject getProject() {
		return (WsdlProject)getParent();
	}

	public List<WsdlTestCase> getTestCaseList() {
		return testCases;
	}

	public int getTestCaseCount() {
		return testCases.size();
	}

	public WsdlTestCase addNewTestCase( String name ) {
		WsdlTestCase testCase = new WsdlTestCase( name, this );
		testCases.add( testCase );
		firePropertyChange( "testCases", null, testCase );
		return testCase;
	}

	@Override
	public List<? extends ModelItem> getChildren() {
		return testCases;
	}
}
