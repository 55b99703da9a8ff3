/* Stand-in for the host platform's navigator filter: which model items a navigator tree shows. */
package com.eviware.soapui.ui;

import com.eviware.soapui.model.ModelItem;

public interface NavigatorModelItemFilter {
	boolean canExclude( Class<? extends ModelItem> aClass );

	boolean accepts( ModelItem modelItem );
}
