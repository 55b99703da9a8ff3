/* Stand-in for the host platform's browser factory. The stand-in browser is a JEditorPane: it shows the page's HTML but runs no script, so the page's calls to the Java objects added with addJavaScriptEventHandler never happen (the objects are only kept) and executeJavaScript does nothing. */
package com.eviware.soapui.support.components;

import java.awt.Component;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class WebViewBasedBrowserComponentFactory {
	public static WebViewBasedBrowserComponent createBrowserComponent( boolean addNavigationBar, boolean addStatusBar,
			boolean enableJavaScript, WebViewBasedBrowserComponent.PopupStrategy popupStrategy ) {
		return new EditorPaneBrowser();
	}

	private static class EditorPaneBrowser implements WebViewBasedBrowserComponent {
		private final JEditorPane pane = new JEditorPane();
		private final JScrollPane scrollPane = new JScrollPane( pane );
		private final Map<String, Object> handlers = new HashMap<>();

		EditorPaneBrowser() {
			pane.setEditable( false );
		}

		public Component getComponent() {
			return scrollPane;
		}

		public void navigate( String url ) {
			try {
				pane.setPage( url );
			}
			catch( IOException e ) {
				pane.setText( e.getMessage() );
			}
		}

		public void addJavaScriptEventHandler( String memberName, Object handler ) {
			handlers.put( memberName, handler );
		}

		public void executeJavaScript( String script ) {
		}

		public void close( boolean cascade ) {
			handlers.clear();
		}
	}
}
