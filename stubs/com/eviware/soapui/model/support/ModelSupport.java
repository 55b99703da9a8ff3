/* Stand-in for the host platform's model helpers used by this program. */
package com.eviware.soapui.model.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.eviware.soapui.model.ModelItem;

public class ModelSupport {
	public static boolean isOneOf( Object item, Class<?>... classes ) {
		for( Class<?> clazz : classes )
			if( clazz.isInstance( item ) )
				return true;
		return false;
	}

	public static <T extends ModelItem> List<T> getChildren( ModelItem parent, Class<T> type ) {
		List<T> result = new ArrayList<>();
		for( ModelItem child : parent.getChildren() )
			if( type.isInstance( child ) )
				result.add( type.cast( child ) );
		return result;
	}

	public static <T extends ModelItem> T findModelItemById( Collection<T> items, UUID id ) {
		for( T item : items )
			if( item.getId().equals( id.toString() ) )
				return item;
		return null;
	}
}
