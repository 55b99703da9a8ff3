/* Stand-in for the host platform's dialog styles: the fonts and colours this program uses. */
package com.eviware.soapui.ui.readydialog.support;

import java.awt.Color;
import java.awt.Font;

public class ReadyApiStyles {
	public static class Fonts {
		public static final Font DEFAULT = new Font( Font.SANS_SERIF, Font.PLAIN, 12 );
	}

	public static class Colors {
		public static final Color GRAY = new Color( 0x888888 );
		public static final Color ENABLED_BUTTON = new Color( 0x2A7FC9 );
	}
}
