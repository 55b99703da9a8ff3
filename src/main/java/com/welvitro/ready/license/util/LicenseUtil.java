package com.welvitro.ready.license.util;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.license.LicenseServer;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.events.LicenseUpdatedMessage;
import com.welvitro.ready.license.protection.LicensedModule;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;

public class LicenseUtil {
	private LicenseUtil() {
	}

	public static String readEULAPlainText() throws IOException, URISyntaxException {
		try( InputStream in = LicenseUtil.class.getResourceAsStream( "eula.txt" ) ) {
			if( in == null ) {
				throw new IOException( "License agreement text not found" );
			}
			return new String( in.readAllBytes(), StandardCharsets.UTF_8 );
		}
	}

	/**
	 * A trial is offered while the module has no valid licence.
	 */
	public static boolean isTrialActivationAvailable( LicensedModule module ) {
		return !LicenseManagerServiceFactory.getInstance().getLicenseManagerServiceForModule( module ).isLicenseValid();
	}

	/**
	 * Asks the licence server for a trial; a granted one is announced on the event bus, a refusal
	 * is shown to the user.
	 */
	public static boolean tryToGetLicense( LicensedModule module, String source ) {
		if( LicenseServer.requestTrial( module.name() ) ) {
			ReadyApiCoreModule.getEventBus().post( new LicenseUpdatedMessage( module.name() ) );
			return true;
		}
		SoapUI.log.info( "Licence request for " + module + " from " + source + " was refused" );
		UISupport.showErrorMessage( "The licence server refused a licence for " + module + "." );
		return false;
	}
}
