/* Stand-in for the host platform's context of a security test run: the test being run. */
package com.eviware.soapui.security;

public class SecurityTestRunContext {
	private final SecurityTest securityTest;

	public SecurityTestRunContext( SecurityTest securityTest ) {
		this.securityTest = securityTest;
	}

	public SecurityTest getSecurityTest() {
		return securityTest;
	}
}
