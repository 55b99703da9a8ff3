/* Stand-in for the host platform's runner of a test case run: only the test case it runs. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;

public interface TestCaseRunner {
	WsdlTestCase getTestCase();
}
