/* Stand-in for the host platform's listener to security test runs: only the end of a run. */
package com.eviware.soapui.security.support;

import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.security.SecurityTestRunContext;

public interface SecurityTestRunListener {
	void afterRun( TestCaseRunner testRunner, SecurityTestRunContext context );
}
