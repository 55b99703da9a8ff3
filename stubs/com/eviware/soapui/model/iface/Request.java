/* Stand-in for the host platform's request type: a saved request of an operation. */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.model.ModelItem;

public interface Request extends ModelItem {
}
