package com.welvitro.ready.util;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * Sizes that follow the screen's resolution.
 */
public class ScreenHelper {
	private static final int DEFAULT_DPI = 96;

	/**
	 * The size given for a 96 dpi screen, scaled to this screen's resolution; without a screen it
	 * is returned as given.
	 */
	public static Dimension getScaledDimension( int width, int height ) {
		double scale = 1.0;
		if( !GraphicsEnvironment.isHeadless() ) {
			scale = Math.max( 1.0, Toolkit.getDefaultToolkit().getScreenResolution() / (double)DEFAULT_DPI );
		}
		return new Dimension( (int)Math.round( width * scale ), (int)Math.round( height * scale ) );
	}
}
