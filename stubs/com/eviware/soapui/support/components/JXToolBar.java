/* Stand-in for the host platform's toolbar with glue, fixed spaces and related gaps. */
package com.eviware.soapui.support.components;

import javax.swing.Box;
import javax.swing.JToolBar;

public class JXToolBar extends JToolBar {
	public void addGlue() {
		add( Box.createHorizontalGlue() );
	}

	public void addSpace( int width ) {
		add( Box.createHorizontalStrut( width ) );
	}

	public void addRelatedGap() {
		addSpace( 3 );
	}
}
