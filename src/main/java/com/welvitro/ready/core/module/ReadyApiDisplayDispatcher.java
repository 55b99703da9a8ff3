package com.welvitro.ready.core.module;

import com.eviware.soapui.model.workspace.Workspace;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.welvitro.ready.starterpage.StarterPageModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Decides which module shows an item and tells the main window to activate it. The workspace is
 * shown by the starter page.
 */
@Singleton
public class ReadyApiDisplayDispatcher {
	private final StarterPageModule starterPageModule;
	private final List<Consumer<ReadyApiModule>> moduleListeners = new CopyOnWriteArrayList<>();

	@Inject
	public ReadyApiDisplayDispatcher( StarterPageModule starterPageModule ) {
		this.starterPageModule = starterPageModule;
	}

	public void display( Workspace workspace ) {
		activate( starterPageModule );
	}

	public void activate( ReadyApiModule module ) {
		for( Consumer<ReadyApiModule> listener : moduleListeners ) {
			listener.accept( module );
		}
	}

	public void addModuleListener( Consumer<ReadyApiModule> listener ) {
		moduleListeners.add( listener );
	}
}
