package com.welvitro.soapui.ui.components;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * Makes the program's styled buttons.
 */
public class ButtonFactory {
	private static final Color DARK_BACKGROUND = new Color( 0x3C3F41 );

	public static DarkButton createDarkButton() {
		return new DarkButton();
	}

	/**
	 * A flat button, light text on a dark background, set up by chained calls.
	 */
	public static class DarkButton extends JButton {
		DarkButton() {
			setBackground( DARK_BACKGROUND );
			setForeground( Color.WHITE );
			setOpaque( true );
			setFocusPainted( false );
			setBorder( BorderFactory.createEmptyBorder( 4, 10, 4, 10 ) );
			setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		}

		public DarkButton withFont( Font font ) {
			setFont( font );
			return this;
		}

		public DarkButton withText( String text ) {
			setText( text );
			return this;
		}

		/**
		 * Runs the action on a click, keeping the text set with withText.
		 */
		public DarkButton withAction( Action action ) {
			addActionListener( action );
			return this;
		}
	}
}
