/*
 * Guice bindings of the ServiceV module: its main panel, engine, view factory and the licence
 * service of the ServiceV module.
 */
package com.welvitro.servicev

import com.google.inject.AbstractModule
import com.google.inject.Provides
import com.google.inject.Singleton
import com.google.inject.assistedinject.FactoryModuleBuilder
import com.google.inject.name.Named
import com.welvitro.ready.core.module.ModuleGui
import com.welvitro.ready.license.LicenseManagerServiceFactory
import com.welvitro.ready.license.api.LicenseManagerService
import com.welvitro.ready.license.protection.LicensedModule
import com.welvitro.servicev.core.engine.SvpEngine
import com.welvitro.servicev.view.SvpViewFactory

class SvpModule extends AbstractModule {
    @Override
    protected void configure() {
        bind(SvpModuleGui).in(Singleton)
        bind(ModuleGui).to(SvpModuleGui)
        bind(SvpEngine).in(Singleton)
        install(new FactoryModuleBuilder().build(SvpViewFactory))
    }

    @Provides
    @Singleton
    @Named("ServiceV")
    LicenseManagerService provideSvpLicenseManagerService() {
        return LicenseManagerServiceFactory.getInstance().getLicenseManagerServiceForModule(LicensedModule.ServiceV)
    }
}
