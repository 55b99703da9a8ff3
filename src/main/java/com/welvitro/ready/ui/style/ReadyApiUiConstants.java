package com.welvitro.ready.ui.style;

import java.awt.Dimension;

/**
 * Sizes shared by the program's panels.
 */
public class ReadyApiUiConstants {
	/**
	 * Preferred size of one section in an inspector area.
	 */
	public static final Dimension INSPECTOR_SECTION_PREFERRED_SIZE = new Dimension( 300, 200 );
}
