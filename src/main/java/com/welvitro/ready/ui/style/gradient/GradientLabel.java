package com.welvitro.ready.ui.style.gradient;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A label painted with a vertical gradient that works as a tab or a selectable element: pressing
 * it takes the keyboard focus, so focus listeners see the choice, and activate or deactivate
 * switches between the active and inactive colours. The ends named by Rounded are rounded.
 */
public class GradientLabel extends JLabel {
	public enum Rounded {
		NONE, LEFT, RIGHT, BOTH
	}

	private static final int ARC = 10;

	private Color activeTop = new Color( 0x6FA8DC );
	private Color activeBottom = new Color( 0x3D85C6 );
	private Color inactiveTop = new Color( 0xFAFAFA );
	private Color inactiveBottom = new Color( 0xE0E0E0 );
	private Rounded rounded;
	private boolean active;

	public GradientLabel( String text ) {
		this( text, Rounded.NONE );
	}

	public GradientLabel( String text, Rounded rounded ) {
		super( text, SwingConstants.CENTER );
		this.rounded = rounded;
		setOpaque( false );
		setFocusable( true );
		setBorder( BorderFactory.createEmptyBorder( 4, 10, 4, 10 ) );
		setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		addMouseListener( new MouseAdapter() {
			@Override
			public void mousePressed( MouseEvent e ) {
				if( isEnabled() && isFocusable() ) {
					requestFocusInWindow();
				}
			}
		} );
	}

	public void setColors( Color activeTop, Color activeBottom, Color inactiveTop, Color inactiveBottom ) {
		this.activeTop = activeTop;
		this.activeBottom = activeBottom;
		this.inactiveTop = inactiveTop;
		this.inactiveBottom = inactiveBottom;
		repaint();
	}

	public Rounded getRounded() {
		return rounded;
	}

	public void setRounded( Rounded rounded ) {
		this.rounded = rounded;
		repaint();
	}

	public boolean isActive() {
		return active;
	}

	public void activate() {
		active = true;
		setForeground( Color.WHITE );
		repaint();
	}

	public void deactivate() {
		active = false;
		setForeground( Color.DARK_GRAY );
		repaint();
	}

	/**
	 * Removes every focus listener, so the caller can add its own without duplicates.
	 */
	public void clearFocusListeners() {
		for( FocusListener listener : getFocusListeners() ) {
			removeFocusListener( listener );
		}
	}

	@Override
	protected void paintComponent( Graphics g ) {
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		int w = getWidth();
		int h = getHeight();
		g2.setPaint( new GradientPaint( 0, 0, active ? activeTop : inactiveTop, 0, h, active ? activeBottom : inactiveBottom ) );
		g2.fillRoundRect( 0, 0, w, h, ARC, ARC );
		// square off the ends that are not rounded
		if( rounded != Rounded.LEFT && rounded != Rounded.BOTH ) {
			g2.fillRect( 0, 0, ARC, h );
		}
		if( rounded != Rounded.RIGHT && rounded != Rounded.BOTH ) {
			g2.fillRect( w - ARC, 0, ARC, h );
		}
		g2.dispose();
		super.paintComponent( g );
	}
}
