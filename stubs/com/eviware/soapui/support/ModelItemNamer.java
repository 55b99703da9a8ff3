/* Stand-in for the host platform's maker of unique default names. */
package com.eviware.soapui.support;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import com.eviware.soapui.model.ModelItem;

public class ModelItemNamer {
	/** The prefix with the first number from 1 that no given name has, e.g. "DataSource 2" when "DataSource 1" exists.
	 * Groovy callers may also pass model items (e.g. a project's test suites); their names count. */
	public static String createName( String prefix, Collection<String> existingNames ) {
		Set<String> names = new HashSet<>();
		for( Object existing : existingNames )
			names.add( existing instanceof ModelItem ? ( (ModelItem)existing ).getName() : String.valueOf( existing ) );
		int number = 1;
		while( names.contains( prefix + " " + number ) )
			number++;
		return prefix + " " + number;
	}
}
