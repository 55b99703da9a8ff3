/*
 * The ServiceV module of the main window: a content area and, on its right, the inspector area that
 * shows the inspector panel set last. setInspector releases the panel it replaces. A selected virt
 * is shown in the content area by a VirtItemView, and the module is activated; a clock advances
 * its running time.
 */
package com.welvitro.servicev

import com.eviware.soapui.ready.virt.SvpMockService
import com.google.inject.Inject
import com.google.inject.Provider
import com.google.inject.Singleton
import com.welvitro.ready.core.ReadyApiCoreModule
import com.welvitro.ready.core.event.ModelItemSelectionMessage
import com.welvitro.ready.core.event.ReadyApiEventHandler
import com.welvitro.ready.core.module.ModuleGui
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher
import com.welvitro.ready.core.module.ReadyApiModule
import com.welvitro.ready.ui.swinginvoke.SwingInvoke
import com.welvitro.ready.ui.performance.ReadyApiTool
import com.welvitro.servicev.core.engine.SvpEngine
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirt
import com.welvitro.servicev.model.Controller
import com.welvitro.servicev.model.virt.LocalVirtItem
import com.welvitro.servicev.view.SvpInspectorPanel
import com.welvitro.servicev.view.SvpViewFactory
import com.welvitro.servicev.view.virt.VirtItemView

import java.awt.BorderLayout

import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JSplitPane
import javax.swing.Timer

import net.engio.mbassy.listener.Handler

@Singleton
@ReadyApiEventHandler
class SvpModuleGui implements ModuleGui, ReadyApiModule {
    private final JPanel contentPanel = new JPanel(new BorderLayout())
    private final JPanel inspectorPanel = new JPanel(new BorderLayout())
    private final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, contentPanel, inspectorPanel)
    private SvpInspectorPanel inspector
    private final SvpEngine engine
    private final Provider<SvpViewFactory> viewFactory
    private final ReadyApiDisplayDispatcher displayDispatcher
    private VirtItemView virtView
    // Advances the shown virt's running time in its header, once a second.
    private final Timer clock = new Timer(1000, { virtView?.virt?.updateTime() })

    @Inject
    SvpModuleGui(SvpEngine engine, Provider<SvpViewFactory> viewFactory, ReadyApiDisplayDispatcher displayDispatcher) {
        this.engine = engine
        this.viewFactory = viewFactory
        this.displayDispatcher = displayDispatcher
        splitPane.resizeWeight = 0.75d
        clock.start()
    }

    @Override
    String getId() {
        return ReadyApiTool.SERVICEV.id
    }

    @Override
    String getName() {
        return ReadyApiTool.SERVICEV.toString()
    }

    VirtItemView getVirtView() {
        return virtView
    }

    @Handler
    @SwingInvoke
    void handleSelection(ModelItemSelectionMessage message) {
        // The toolbar builder re-posts the last selection when the module is activated; a virt
        // already shown is left as it is.
        if (message.itemSelected instanceof SvpMockService && !virtView?.virt?.mockService.is(message.itemSelected)) {
            show(message.itemSelected)
        }
    }

    private void show(SvpMockService mockService) {
        def bus = ReadyApiCoreModule.eventBus
        if (virtView) {
            bus.unregister(virtView.virt)
            virtView.release()
        }
        SoapUIHttpVirt virt = new SoapUIHttpVirt(mockService)
        LocalVirtItem item = new LocalVirtItem(mockService, engine, virt)
        bus.register(item)
        Controller controller = [start: { engine.startVirt(virt) }, stop: { engine.stopVirt(virt) }] as Controller
        virtView = viewFactory.get().createVirtItemView(item, controller)
        contentPanel.removeAll()
        contentPanel.add(virtView, BorderLayout.CENTER)
        contentPanel.revalidate()
        displayDispatcher.activate(this)
    }

    @Override
    JComponent getComponent() {
        return splitPane
    }

    SvpInspectorPanel getInspector() {
        return inspector
    }

    void setInspector(SvpInspectorPanel newInspector) {
        inspector?.release()
        inspector = newInspector
        inspectorPanel.removeAll()
        if (newInspector != null) {
            inspectorPanel.add(newInspector.component, BorderLayout.CENTER)
        }
        inspectorPanel.revalidate()
        inspectorPanel.repaint()
    }
}
