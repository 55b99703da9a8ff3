/* Stand-in for the host platform's mock service type. */
package com.eviware.soapui.model.mock;

import com.eviware.soapui.model.ModelItem;

public interface MockService extends ModelItem {
}
