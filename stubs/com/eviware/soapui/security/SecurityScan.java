/* Stand-in for the host platform's security scan: a scan of one type on one test step of a
 * security test. */
package com.eviware.soapui.security;

import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep;
import com.eviware.soapui.model.support.AbstractModelItem;

public class SecurityScan extends AbstractModelItem {
	private final String type;
	private final WsdlTestStep testStep;

	public SecurityScan( String name, String type, WsdlTestStep testStep, SecurityTest securityTest ) {
		super( name, securityTest );
		this.type = type;
		this.testStep = testStep;
	}

	public String getType() {
		return type;
	}

	public WsdlTestStep getTestStep() {
		return testStep;
	}
}
