/* Stand-in for the host platform's settings: string values by key, kept in java.util.prefs under the
 * node named by the system property "welvitro.settings" (default com/welvitro/settings). */
package com.eviware.soapui.model.settings;

import java.util.prefs.Preferences;

public class Settings {
	private final Preferences node = Preferences.userRoot().node(
			System.getProperty( "welvitro.settings", "com/welvitro/settings" ) );

	public String getString( String key, String defaultValue ) {
		return node.get( key, defaultValue );
	}

	public void setString( String key, String value ) {
		node.put( key, value );
	}

	public boolean getBoolean( String key, boolean defaultValue ) {
		return Boolean.parseBoolean( getString( key, String.valueOf( defaultValue ) ) );
	}

	public void setBoolean( String key, boolean value ) {
		setString( key, String.valueOf( value ) );
	}
}
