package com.welvitro.ready.license.events;

/**
 * Posted when a licence expired or was removed.
 */
public class LicenseLostMessage extends LicenseMessage {
	public LicenseLostMessage( String licensedModuleName ) {
		super( licensedModuleName );
	}
}
