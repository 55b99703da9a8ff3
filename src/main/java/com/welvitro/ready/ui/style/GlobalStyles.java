package com.welvitro.ready.ui.style;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;

import net.miginfocom.swing.MigLayout;

/**
 * Colours, layouts and builder attributes shared by the program's panels.
 */
public class GlobalStyles {
	private static final Color DEFAULT_BORDER_COLOR = new Color( 0xC8C8C8 );
	private static final Color DEFAULT_PANEL_BACKGROUND_COLOR = new Color( 0xF4F4F4 );

	public static Color defaultBorderColor() {
		return DEFAULT_BORDER_COLOR;
	}

	public static Color getDefaultBorderColor() {
		return defaultBorderColor();
	}

	public static Color defaultPanelBackgroundColor() {
		return DEFAULT_PANEL_BACKGROUND_COLOR;
	}

	/**
	 * One column and one row without insets that grow and fill, so a single child takes the whole
	 * panel.
	 */
	public static MigLayout growFillLayout() {
		return new MigLayout( "", "0[grow,fill]0", "0[grow,fill]0" );
	}

	/**
	 * Builder attributes of a scroll pane with the default border; a LinkedHashMap, as SwingBuilder
	 * takes only that as attributes.
	 */
	public static Map<String, Object> scrollBarStyle() {
		Map<String, Object> style = new LinkedHashMap<>();
		style.put( "border", BorderFactory.createLineBorder( DEFAULT_BORDER_COLOR ) );
		return style;
	}
}
