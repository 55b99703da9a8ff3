package com.welvitro.ready.license.api;

/**
 * Answers whether the licence of one licensed module is valid.
 */
public interface LicenseManagerService {
	boolean isLicenseValid();
}
