/*
 * Callback that BaseManager asks whether the licensed feature is switched on.
 */
package com.welvitro.bridge.ready;

public interface RapiLicenseFeature {
    boolean isEnabled();
}
