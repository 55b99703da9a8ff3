/* Stand-in for the host platform's embedded web browser: shows a page and lets the page call named Java objects. */
package com.eviware.soapui.support.components;

import java.awt.Component;

public interface WebViewBasedBrowserComponent {
	enum PopupStrategy {
		EXTERNAL_BROWSER
	}

	Component getComponent();

	void navigate( String url );

	void addJavaScriptEventHandler( String memberName, Object handler );

	void executeJavaScript( String script );

	void close( boolean cascade );
}
