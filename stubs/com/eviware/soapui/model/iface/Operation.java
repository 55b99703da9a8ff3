/* Stand-in for the host platform's operation type. */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.model.ModelItem;

public interface Operation extends ModelItem {
	Interface getInterface();
}
