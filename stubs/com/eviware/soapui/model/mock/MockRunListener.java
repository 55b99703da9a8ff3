/* Stand-in for the host platform's listener to a running mock service: told of each request and of the result sent back. */
package com.eviware.soapui.model.mock;

public interface MockRunListener {
	void onMockRequest( MockRunner runner, String method, String path );

	void onMockResult( MockResult result );
}
