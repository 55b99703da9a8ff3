/* Stand-in for the host platform's security test with issue reporting: the issues its last run
 * found. The stand-in run scans nothing, so the list stays empty unless set. */
package com.eviware.soapui.security;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;

public class ProSecurityTest extends SecurityTest {
	private final List<String> securityIssues = new ArrayList<>();

	public ProSecurityTest( String name, WsdlTestCase testCase ) {
		super( name, testCase );
	}

	/** Descriptions of the security issues found. */
	public List<String> getSecurityIssues() {
		return securityIssues;
	}
}
