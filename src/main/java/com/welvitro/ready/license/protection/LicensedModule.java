package com.welvitro.ready.license.protection;

/**
 * The parts of the program that are sold under their own licence.
 */
public enum LicensedModule {
	SoapUIPro, SoapUING, loadUI, ServiceV, Secure
}
