/*
 * Resolves a module id to a licence state: ids in the fixed table are licensed or not by the
 * licence of their licensed module, and ids outside the table are free.
 */
package com.welvitro.ready.ui;

import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.protection.LicensedModule;

import java.util.Map;

/**
 * Maps the program's modules (by id) to the licensed module that unlocks them.
 */
public class ModuleLicenseMapper {
	/**
	 * An immutable table: get returns null for an unlisted id and throws NullPointerException for
	 * a null one.
	 */
	private static final Map<String, LicensedModule> LICENSED_MODULES = Map.of(
			"SoapUiNGModule", LicensedModule.SoapUIPro,
			"LoadUINGModule", LicensedModule.loadUI,
			"ServiceVirtualizationModule", LicensedModule.ServiceV,
			"SecurityModule", LicensedModule.Secure );

	public LicensedModule getFirstLicensedModuleForReadyApiModule( String moduleId ) {
		return LICENSED_MODULES.get( moduleId );
	}

	public ModuleLicenseState getLicenseStateForModule( String moduleId ) {
		LicensedModule licensedModule = getFirstLicensedModuleForReadyApiModule( moduleId );
		if( licensedModule == null ) {
			return ModuleLicenseState.FREE;
		}
		// The licence service is asked on each call, and nothing is cached here.
		return LicenseManagerServiceFactory.getInstance().getLicenseManagerServiceForModule( licensedModule ).isLicenseValid()
				? ModuleLicenseState.LICENSED : ModuleLicenseState.NOT_LICENSED;
	}
}
