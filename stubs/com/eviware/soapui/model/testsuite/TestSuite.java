/* Stand-in for the host platform's test suite type. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.model.ModelItem;

public interface TestSuite extends ModelItem {
	int getTestCaseCount();
}
