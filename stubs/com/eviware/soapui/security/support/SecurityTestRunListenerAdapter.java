/* Stand-in for the host platform's empty security test run listener. */
package com.eviware.soapui.security.support;

import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.security.SecurityTestRunContext;

public class SecurityTestRunListenerAdapter implements SecurityTestRunListener {
	@Override
	public void afterRun( TestCaseRunner testRunner, SecurityTestRunContext context ) {
	}
}
