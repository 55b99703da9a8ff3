/* Stand-in for the host platform's list of the names of model items. */
package com.eviware.soapui.model.util;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.model.ModelItem;

public class ModelItemNames<T extends ModelItem> {
	private final List<String> names = new ArrayList<>();

	public ModelItemNames( List<? extends T> items ) {
		for( T item : items )
			names.add( item.getName() );
	}

	public String[] getNames() {
		return names.toArray( new String[0] );
	}
}
