/*
 * Stores the licence-agreement acceptance as one boolean in the user preferences node of this
 * class's package, and reads a missing key as not accepted.
 */
package com.welvitro.ready.core;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Installation preferences kept in java.util.prefs: whether the licence agreement was accepted.
 */
public class Install4JPreferences {
	private static final String EULA_ACCEPTED = "eulaAccepted";

	private Install4JPreferences() {
	}

	private static Preferences preferences() {
		return Preferences.userNodeForPackage( Install4JPreferences.class );
	}

	public static void setEulaAccepted() throws BackingStoreException {
		preferences().putBoolean( EULA_ACCEPTED, true );
		// flush writes the value to the backing store now and throws BackingStoreException if that
		// fails.
		preferences().flush();
	}

	public static boolean isEulaAccepted() {
		return preferences().getBoolean( EULA_ACCEPTED, false );
	}
}
