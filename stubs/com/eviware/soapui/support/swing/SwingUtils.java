/* Stand-in for the host platform's Swing helpers: exit ends the process with the given status. */
package com.eviware.soapui.support.swing;

public class SwingUtils {
	private SwingUtils() {
	}

	public static void exit( int status ) {
		System.exit( status );
	}
}
