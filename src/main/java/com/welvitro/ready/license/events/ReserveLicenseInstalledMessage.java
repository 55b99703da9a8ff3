package com.welvitro.ready.license.events;

/**
 * Posted when a reserve licence was installed.
 */
public class ReserveLicenseInstalledMessage extends LicenseMessage {
	public ReserveLicenseInstalledMessage( String licensedModuleName ) {
		super( licensedModuleName );
	}
}
