/* Stand-in for the host platform's test case. */
package com.eviware.soapui.impl.wsdl.testcase;

import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.model.support.AbstractModelItem;

public class WsdlTestCase extends AbstractModelItem {
	public WsdlTestCase( String name, WsdlTestSuite testSuite ) {
		super( name, testSuite );
	}

	public WsdlTestSuite getTestSuite() {
		return (WsdlTestSuite)getParent();
	}
}
