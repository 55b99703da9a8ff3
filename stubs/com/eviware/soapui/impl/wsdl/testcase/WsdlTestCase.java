/* Stand-in for the host platform's test case: holds its test steps and security tests in memory. */
package com.eviware.soapui.impl.wsdl.testcase;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.config.TestStepConfig;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.security.ProSecurityTest;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.model.support.AbstractModelItem;

public class WsdlTestCase extends AbstractModelItem {
	private final List<WsdlTestStep> testSteps = new ArrayList<>();
	private final List<SecurityTest> securityTests = new ArrayList<>();

	public WsdlTestCase( String name, WsdlTestSuite testSuite ) {
		super( name, testSuite );
	}

	public WsdlTestSuite getTestSuite() {
		return (WsdlTestSuite)getParent();
	}

	public WsdlTestStep addTestStep( TestStepConfig config ) {
		WsdlTestStep testStep = new WsdlTestStep( config, this );
		testSteps.add( testStep );
		firePropertyChange( "testSteps", null, testStep );
		return testStep;
	}

	public List<WsdlTestStep> getTestStepList() {
		return testSteps;
	}

	public SecurityTest addNewSecurityTest( String name ) {
		SecurityTest securityTest = new ProSecurityTest( name, this );
		securityTests.add( securityTest );
		firePropertyChange( "securityTests", null, securityTest );
		return securityTest;
	}

	public List<SecurityTest> getSecurityTestList() {
		return securityTests;
	}

	@Override
	public List<? extends ModelItem> getChildren() {
		List<ModelItem> children = new ArrayList<>( testSteps );
		children.addAll( securityTests );
		return children;
	}
}
