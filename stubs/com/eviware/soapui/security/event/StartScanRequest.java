/* Stand-in for the host platform's message asking its security module to run a security test. */
package com.eviware.soapui.security.event;

import com.eviware.soapui.security.SecurityTest;

public class StartScanRequest {
	private final SecurityTest securityTest;

	public StartScanRequest( SecurityTest securityTest ) {
		this.securityTest = securityTest;
	}

	public SecurityTest getSecurityTest() {
		return securityTest;
	}
}
