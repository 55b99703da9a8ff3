package com.welvitro.ready.license.events;

/**
 * Posted when a licence was installed or renewed.
 */
public class LicenseUpdatedMessage extends LicenseMessage {
	public LicenseUpdatedMessage( String licensedModuleName ) {
		super( licensedModuleName );
	}
}
