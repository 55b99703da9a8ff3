package com.welvitro.ready.ui.toolbar

import com.eviware.soapui.impl.wsdl.WsdlProject
import com.eviware.soapui.model.workspace.Workspace
import com.google.inject.AbstractModule
import com.google.inject.Guice
import com.google.inject.multibindings.Multibinder
import com.welvitro.ready.core.ReadyApiCoreModule
import com.welvitro.ready.core.event.ModelItemSelectionMessage
import com.welvitro.ready.core.module.ReadyApiModule
import com.welvitro.ready.ui.style.links.ActivateTrialLink
import com.welvitro.ready.ui.swing.ReadyApiUiModule
import org.junit.Test

import javax.swing.Box
import javax.swing.JButton
import javax.swing.JLabel
import javax.swing.SwingUtilities

class ReadyApiToolbarBuilderTest {
    def leftGroup = new DefaultToolbarComponentGroup('left')
    def injector = Guice.createInjector(new ReadyApiUiModule(), new AbstractModule() {
        protected void configure() {
            Multibinder.newSetBinder(binder(), ToolbarComponentGroup).addBinding().toInstance(leftGroup)
        }
    })
    def builder = injector.getInstance(ReadyApiToolbarBuilder)
    def module = [getId: { 'SoapUiNGModule' }, getName: { 'SoapUI NG' }] as ReadyApiModule

    @Test
    void lastGroupIsRightAlignedAndUnlicensedModuleGetsTrialLink() {
        def label = new JLabel('left item')
        leftGroup.addToolbarItem([getComponent: { label }, getToolbarIndex: { 0 }] as ToolbarItem)
        def bar = builder.buildToolBar(module, 'left', 'ReadyApiGlobalToolBarActionGroup')
        def parts = bar.components as List
        int glue = parts.findIndexOf { it instanceof Box.Filler && it.maximumSize.width == Short.MAX_VALUE }
        assert parts.indexOf(label) < glue
        def buttons = parts.findAll { it instanceof JButton && !(it instanceof ActivateTrialLink) }
        assert buttons*.text == ['Proxy', 'Environments', 'Plugins', 'Events', 'Databases', 'Reporting', 'Preferences']
        assert buttons.every { parts.indexOf(it) > glue }
        assert parts.last() instanceof Box.Filler && parts[-2] instanceof ActivateTrialLink
    }

    @Test
    void selectionMessagesEnableAndDisableToolbarActions() {
        def bar = builder.buildToolBar(module, 'ReadyApiGlobalToolBarActionGroup')
        def events = bar.components.find { it instanceof JButton && it.text == 'Events' }
        assert !events.enabled
        events.action.putValue('ShortDescription', null)
        def project = new WsdlProject('p', new Workspace('w'))
        ReadyApiCoreModule.eventBus.post(new ModelItemSelectionMessage(project, this))
        SwingUtilities.invokeAndWait {}
        assert events.enabled && events.action.getValue('ShortDescription')
        ReadyApiCoreModule.eventBus.post(new ModelItemSelectionMessage(null, this))
        SwingUtilities.invokeAndWait {}
        assert !events.enabled
    }
}
