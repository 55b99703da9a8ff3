/* Stand-in for the host platform's Swing helpers: plain Swing dialogs, and a blank placeholder for
 * any icon that is not on the class path. */
package com.eviware.soapui.support;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.ModelItem;

import net.miginfocom.swing.MigLayout;

public class UISupport {
	private static JFrame mainFrame;

	public static ImageIcon createImageIcon( String path ) {
		URL url = UISupport.class.getResource( path.startsWith( "/" ) ? path : "/" + path );
		if( url != null )
			return new ImageIcon( url );
		return new ImageIcon( new BufferedImage( 16, 16, BufferedImage.TYPE_INT_ARGB ) );
	}

	public static JFrame getMainFrame() {
		return mainFrame;
	}

	public static void setMainFrame( JFrame frame ) {
		mainFrame = frame;
	}

	public static boolean isMac() {
		return System.getProperty( "os.name", "" ).toLowerCase().startsWith( "mac" );
	}

	public static void showDialog( JDialog dialog ) {
		dialog.pack();
		centerDialog( dialog );
		dialog.setVisible( true );
	}

	public static void centerDialog( Window dialog ) {
		centerDialog( dialog, mainFrame );
	}

	public static void centerDialog( Window dialog, Window owner ) {
		dialog.setLocationRelativeTo( owner );
	}

	public static String prompt( String question, String title, String value ) {
		return (String)JOptionPane.showInputDialog( mainFrame, question, title, JOptionPane.QUESTION_MESSAGE, null, null,
				value );
	}

	public static boolean confirm( String question, String title ) {
		return JOptionPane.showConfirmDialog( mainFrame, question, title, JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION;
	}

	public static void showErrorMessage( String message ) {
		SoapUI.log.error( message );
		JOptionPane.showMessageDialog( mainFrame, message, "Error", JOptionPane.ERROR_MESSAGE );
	}

	/** The host would open the item in its editor; the stand-in logs it. */
	public static void selectAndShow( ModelItem item ) {
		SoapUI.log.info( "Showing " + item.getName() );
	}

	public static void selectAndShow( ModelItem item, String moduleType ) {
		SoapUI.log.info( "Showing " + item.getName() + " in " + moduleType );
	}

	public static void setHourglassCursor() {
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
	}

	public static void resetCursor() {
		setCursor( Cursor.getDefaultCursor() );
	}

	private static void setCursor( Cursor cursor ) {
		if( mainFrame != null )
			mainFrame.setCursor( cursor );
	}

	public static BufferedImage modifyImageLuminosity( Image image, double factor ) {
		BufferedImage result = new BufferedImage( Math.max( 1, image.getWidth( null ) ), Math.max( 1, image.getHeight( null ) ),
				BufferedImage.TYPE_INT_ARGB );
		result.getGraphics().drawImage( image, 0, 0, null );
		return new RescaleOp( new float[] { (float)factor, (float)factor, (float)factor, 1f }, new float[4], null ).filter( result, null );
	}

	/**
	 * Unlike the host's label link, which opens its URL in the browser when clicked, this label
	 * has no click handling, so the URL shows only as its tooltip.
	 */
	public static JLabel createLabelLink( String url, String text ) {
		JLabel label = new JLabel( "<html><a href=\"" + url + "\">" + text + "</a></html>" );
		label.setToolTipText( url );
		return label;
	}

	public static JComponent buildDescription( String title, String description, ImageIcon icon ) {
		JPanel panel = new JPanel( new MigLayout( "wrap", "[grow,fill]" ) );
		JLabel titleLabel = new JLabel( title, icon, JLabel.LEADING );
		titleLabel.setFont( titleLabel.getFont().deriveFont( Font.BOLD ) );
		panel.add( titleLabel );
		JTextArea text = new JTextArea( description );
		text.setEditable( false );
		text.setOpaque( false );
		panel.add( text );
		panel.setBorder( BorderFactory.createMatteBorder( 0, 0, 1, 0, Color.GRAY ) );
		return panel;
	}
}
