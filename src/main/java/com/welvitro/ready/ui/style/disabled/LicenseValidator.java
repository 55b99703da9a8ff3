/*
 * A single licence check, asked again on every isEnabled and tooltip query of a LicensedButton.
 */
package com.welvitro.ready.ui.style.disabled;

public interface LicenseValidator {
	boolean isValid();
}
