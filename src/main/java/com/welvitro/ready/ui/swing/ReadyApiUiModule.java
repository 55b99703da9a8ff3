/*
 * Guice wiring for the main window. configure installs the core and ServiceV modules, adds the
 * global toolbar group to the set of toolbar groups, and binds a single toolbar builder and the
 * licence factory's shared instance. The provider methods build the ordered module list and the UI
 * builder once each. The workspace is fetched again for every injection.
 */
package com.welvitro.ready.ui.swing;

import com.eviware.soapui.model.workspace.Workspace;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.welvitro.ready.core.ApplicationEnvironment;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.starterpage.StarterPageModule;
import com.welvitro.ready.ui.ModuleLicenseMapper;
import com.welvitro.ready.ui.actions.toolbar.GlobalToolBarActionGroup;
import com.welvitro.ready.ui.performance.ReadyApiTool;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarBuilder;
import com.welvitro.ready.ui.toolbar.ToolbarComponentGroup;
import com.welvitro.servicev.SvpModule;
import com.welvitro.servicev.SvpModuleGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Guice wiring of the main window: the modules (the starter page first, then one per
 * {@link ReadyApiTool}, ServiceV being {@link SvpModule}'s), the global toolbar group, one toolbar builder for all module toolbars,
 * and the licence services the builder checks.
 */
public class ReadyApiUiModule extends AbstractModule {
	@Override
	protected void configure() {
		install( new ReadyApiCoreModule() );
		install( new SvpModule() );
		// The multibinder lets other modules add their own groups to the same
		// Set<ToolbarComponentGroup> that the toolbar component registry receives.
		Multibinder.newSetBinder( binder(), ToolbarComponentGroup.class ).addBinding().to( GlobalToolBarActionGroup.class );
		bind( ReadyApiToolbarBuilder.class ).in( Singleton.class );
		bind( LicenseManagerServiceFactory.class ).toInstance( LicenseManagerServiceFactory.getInstance() );
	}

	@Provides
	@Singleton
	List<ReadyApiModule> provideModules( StarterPageModule starterPageModule, SvpModuleGui svpModuleGui ) {
		List<ReadyApiModule> modules = new ArrayList<>();
		modules.add( starterPageModule );
		for( ReadyApiTool tool : ReadyApiTool.values() ) {
			// ServiceV gets the injected SvpModuleGui instead of a generic ReadyApiToolModule. A
			// tool whose id equals the starter page's id is skipped, since the starter page is
			// already first in the list.
			if( tool == ReadyApiTool.SERVICEV ) {
				modules.add( svpModuleGui );
			} else if( !tool.getId().equals( starterPageModule.getId() ) ) {
				modules.add( new ReadyApiToolModule( tool ) );
			}
		}
		return modules;
	}

	@Provides
	Workspace provideWorkspace() {
		// This provider is not a singleton, so each injection reads whatever workspace the
		// environment holds at that moment.
		return ApplicationEnvironment.getWorkspace();
	}

	@Provides
	@Singleton
	ReadyApiUiBuilder provideUiBuilder( List<ReadyApiModule> modules, ReadyApiDisplayDispatcher displayDispatcher,
			Workspace workspace, ReadyApiToolbarBuilder toolbarBuilder, ModuleLicenseMapper moduleLicenseMapper ) {
		return new ReadyApiUiBuilder( modules, displayDispatcher, workspace, toolbarBuilder, moduleLicenseMapper );
	}
}
