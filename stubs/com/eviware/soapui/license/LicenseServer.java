/* Stand-in for the licence server, which is outside this program: it holds no licence and refuses every request, a trial included. */
package com.eviware.soapui.license;

public class LicenseServer {
	private LicenseServer() {
	}

	public static boolean isLicensed( String licensedModule ) {
		return false;
	}

	public static boolean requestTrial( String licensedModule ) {
		return false;
	}
}
