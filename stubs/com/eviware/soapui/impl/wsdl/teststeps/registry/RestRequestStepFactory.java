/* Stand-in for the host platform's maker of REST request test steps: the settings of a step that
 * sends a saved REST request. */
package com.eviware.soapui.impl.wsdl.teststeps.registry;

import com.eviware.soapui.config.TestStepConfig;
import com.eviware.soapui.impl.rest.RestRequest;

public class RestRequestStepFactory {
	public static final String RESTREQUEST_TYPE = "restrequest";

	public static TestStepConfig createConfig( RestRequest request, String name ) {
		return new TestStepConfig( RESTREQUEST_TYPE, name, request );
	}
}
