/* Stand-in for the host platform's browser kind that exposes the loaded page's document; the stand-in never creates one. */
package com.eviware.soapui.support.components;

import org.w3c.dom.Document;

public interface JxBrowserComponent extends WebViewBasedBrowserComponent {
	interface Browser {
		Document getDocument();
	}

	Browser getBrowser();
}
