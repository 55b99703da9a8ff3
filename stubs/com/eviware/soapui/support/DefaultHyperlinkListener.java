/* Stand-in for the host platform's hyperlink listener: an activated link in an editor pane opens in the system browser. */
package com.eviware.soapui.support;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import java.awt.Desktop;

public class DefaultHyperlinkListener implements HyperlinkListener {
	private final JEditorPane editorPane;

	public DefaultHyperlinkListener( JEditorPane editorPane ) {
		this.editorPane = editorPane;
	}

	@Override
	public void hyperlinkUpdate( HyperlinkEvent e ) {
		if( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null && Desktop.isDesktopSupported() ) {
			try {
				Desktop.getDesktop().browse( e.getURL().toURI() );
			}
			catch( Exception ex ) {
				UISupport.showErrorMessage( "Could not open " + e.getURL() + " in " + editorPane.getName() );
			}
		}
	}
}
