/* Stand-in for the host platform's mock operation: one operation of a mock service with its responses. */
package com.eviware.soapui.model.mock;

import java.util.List;

import com.eviware.soapui.model.ModelItem;

public interface MockOperation extends ModelItem {
	MockService getMockService();

	List<? extends MockResponse> getMockResponses();

	int getMockResponseCount();
}
