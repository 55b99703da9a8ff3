/* Stand-in for the host platform's UI sizes: the preferred size of an inspector section. */
package com.eviware.soapui.ready;

import java.awt.Dimension;

public class ReadyApiUiConstants {
	public static final Dimension INSPECTOR_SECTION_PREFERRED_SIZE = new Dimension( 300, 200 );
}
