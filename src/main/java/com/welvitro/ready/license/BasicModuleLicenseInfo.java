package com.welvitro.ready.license;

import com.welvitro.ready.license.protection.LicensedModule;

/**
 * Names the licensed module a trial or licence request is for.
 */
public class BasicModuleLicenseInfo {
	private final LicensedModule licensedModule;

	public BasicModuleLicenseInfo( LicensedModule licensedModule ) {
		this.licensedModule = licensedModule;
	}

	public LicensedModule getLicensedModule() {
		return licensedModule;
	}
}
