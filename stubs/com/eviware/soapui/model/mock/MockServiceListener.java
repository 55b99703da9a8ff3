/* Stand-in for the host platform's listener to a mock service's operations and responses. */
package com.eviware.soapui.model.mock;

public interface MockServiceListener {
	void mockOperationAdded( MockOperation operation );

	void mockOperationRemoved( MockOperation operation );

	void mockResponseAdded( MockResponse response );

	void mockResponseRemoved( MockResponse response );
}
