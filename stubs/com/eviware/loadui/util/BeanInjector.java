/* Stand-in for the host platform's bean lookup: hands out instances from the Guice injector it was given. */
package com.eviware.loadui.util;

import com.google.inject.Injector;

public class BeanInjector {
	private static Injector injector;

	public static void setInjector( Injector newInjector ) {
		injector = newInjector;
	}

	public static <T> T getBean( Class<T> type ) {
		return injector.getInstance( type );
	}
}
