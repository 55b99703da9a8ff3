/* Stand-in for the host platform's UI setting keys used by this program. */
package com.eviware.soapui.settings;

public interface UISettings {
	String SHOW_ENDPOINT_EXPLORER_HINT = UISettings.class.getSimpleName() + "@show_endpoint_explorer_hint";
}
