/* Stand-in for the host platform's maker of SOAP request test steps: the settings of a step that
 * sends a saved request, or a new request of an operation. */
package com.eviware.soapui.impl.wsdl.teststeps.registry;

import com.eviware.soapui.config.TestStepConfig;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlRequest;

public class WsdlTestRequestStepFactory {
	public static final String REQUEST_TYPE = "request";

	public static TestStepConfig createConfig( WsdlRequest request, String name ) {
		return new TestStepConfig( REQUEST_TYPE, name, request );
	}

	public static TestStepConfig createConfig( WsdlOperation operation, String name ) {
		return new TestStepConfig( REQUEST_TYPE, name, new WsdlRequest( name, operation ) );
	}
}
