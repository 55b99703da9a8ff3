package com.welvitro.ready.ui;

/**
 * Licence state of a program module: FREE needs no licence.
 */
public enum ModuleLicenseState {
	LICENSED, NOT_LICENSED, FREE
}
