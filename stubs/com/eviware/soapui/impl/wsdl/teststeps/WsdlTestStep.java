/* Stand-in for the host platform's test step: a named step of a test case that sends one request. */
package com.eviware.soapui.impl.wsdl.teststeps;

import com.eviware.soapui.config.TestStepConfig;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.iface.Request;
import com.eviware.soapui.model.support.AbstractModelItem;

public class WsdlTestStep extends AbstractModelItem {
	private final TestStepConfig config;

	public WsdlTestStep( TestStepConfig config, WsdlTestCase testCase ) {
		super( config.getName(), testCase );
		this.config = config;
	}

	public WsdlTestCase getTestCase() {
		return (WsdlTestCase)getParent();
	}

	public Request getRequest() {
		return config.getRequest();
	}
}
