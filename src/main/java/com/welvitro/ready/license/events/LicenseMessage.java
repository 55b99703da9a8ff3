package com.welvitro.ready.license.events;

import com.welvitro.ready.core.event.ReadyApiMessage;

/**
 * Posted when the licence of a licensed module changes.
 */
public abstract class LicenseMessage implements ReadyApiMessage {
	private final String licensedModuleName;

	protected LicenseMessage( String licensedModuleName ) {
		this.licensedModuleName = licensedModuleName;
	}

	public String getLicensedModuleName() {
		return licensedModuleName;
	}
}
