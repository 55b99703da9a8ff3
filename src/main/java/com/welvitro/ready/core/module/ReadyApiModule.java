package com.welvitro.ready.core.module;

/**
 * A module of the program, shown with its own toolbar.
 */
public interface ReadyApiModule {
	String getId();

	String getName();
}
