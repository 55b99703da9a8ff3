/*
 * An action whose parameter must be a Parameters list of modules; it requests a trial for each
 * module in list order and names the action's id as the source.
 */
package com.welvitro.ready.license.action;

import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.license.BasicModuleLicenseInfo;
import com.welvitro.ready.license.util.LicenseUtil;

import java.util.List;

/**
 * Asks the licence server for a trial of each module named in its parameters.
 */
public class StartTrialAction extends AbstractSoapUIAction<Object> {
	public StartTrialAction() {
		super( "StartTrialAction", "Start Trial", "Starts a trial licence" );
	}

	@Override
	public void perform( Object target, Object param ) {
		// A refused module only shows its error, and the loop goes on with the next one.
		for( BasicModuleLicenseInfo info : ( (Parameters)param ).getModules() ) {
			LicenseUtil.tryToGetLicense( info.getLicensedModule(), getId() );
		}
	}

	public static class Parameters {
		private final List<BasicModuleLicenseInfo> modules;

		public Parameters( List<BasicModuleLicenseInfo> modules ) {
			this.modules = modules;
		}

		public List<BasicModuleLicenseInfo> getModules() {
			return modules;
		}
	}
}
