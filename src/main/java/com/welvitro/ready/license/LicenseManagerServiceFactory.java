package com.welvitro.ready.license;

import com.eviware.soapui.license.LicenseServer;
import com.welvitro.bridge.ready.BaseManager;
import com.welvitro.ready.license.api.LicenseManagerService;
import com.welvitro.ready.license.protection.LicensedModule;

/**
 * Gives the licence service of each licensed module; each asks the licence server on every call.
 * Creating the factory also hands the Pro licence check to BaseManager.
 */
public class LicenseManagerServiceFactory {
	private static final LicenseManagerServiceFactory INSTANCE = new LicenseManagerServiceFactory();

	private LicenseManagerServiceFactory() {
		BaseManager.initialize( () -> getLicenseManagerServiceForModule( LicensedModule.SoapUIPro ).isLicenseValid() );
	}

	public static LicenseManagerServiceFactory getInstance() {
		return INSTANCE;
	}

	public LicenseManagerService getLicenseManagerServiceForModule( LicensedModule module ) {
		return () -> LicenseServer.isLicensed( module.name() );
	}

	public static boolean isValidLicensePresentForAtLeastOneReadyApiModule() {
		for( LicensedModule module : LicensedModule.values() ) {
			if( getInstance().getLicenseManagerServiceForModule( module ).isLicenseValid() ) {
				return true;
			}
		}
		return false;
	}
}
