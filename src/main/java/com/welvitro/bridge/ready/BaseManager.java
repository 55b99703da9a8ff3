/*
 * Keeps one static license feature, set once, and answers Pro license checks by asking it.
 */
package com.welvitro.bridge.ready;

public class BaseManager {
    private BaseManager() {
    }

    private static RapiLicenseFeature feature;

    public static boolean isValidSoapUIProLicense() {
        // initialize must run first, because feature starts as null.
        return feature.isEnabled();
    }

    public static void initialize(RapiLicenseFeature licenseFeature) {
        // The first call wins, and later calls are ignored.
        if (feature != null) return;
        feature = licenseFeature;
    }
}
