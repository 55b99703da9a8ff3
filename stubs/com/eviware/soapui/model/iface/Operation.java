/* Stand-in for the host platform's operation type. */
package com.eviware.soapui.model.iface;

import java.util.Collections;
import java.util.List;

import com.eviware.soapui.model.ModelItem;

public interface Operation extends ModelItem {
	Interface getInterface();

	default List<? extends Request> getRequestList() {
		return Collections.emptyList();
	}
}
