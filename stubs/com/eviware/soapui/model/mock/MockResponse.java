/* Stand-in for the host platform's mock response: one response a mock operation can return. */
package com.eviware.soapui.model.mock;

import com.eviware.soapui.model.ModelItem;

public interface MockResponse extends ModelItem {
	MockOperation getMockOperation();
}
