/*
 * Four module kinds, declared as plain constants with no data.
 */
package com.welvitro.ready.core.module;

public enum ModuleType {
	FUNCTIONAL, SECURE, LOAD, SERVICEV
}
