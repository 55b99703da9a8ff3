package com.welvitro.ready.core;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.settings.Settings;
import com.eviware.soapui.model.workspace.Workspace;

/**
 * The settings and workspace of the running program.
 */
public class ApplicationEnvironment {
	public static Settings getSettings() {
		return SoapUI.getSettings();
	}

	public static Workspace getWorkspace() {
		return SoapUI.getWorkspace();
	}
}
