/*
 * Shows a virtual service's setup as a grid of Swing cells. The grid has a header row reading
 * Incoming, Dispatch and Outgoing, then one row per mock operation: the operation's label, its
 * dispatch style label, and its response labels with a '+' button that adds a response. Clicking a
 * label highlights it through select, which turns off the previously highlighted label, and then
 * opens an inspector or posts a selection message. A mock service listener registered in the
 * constructor rebuilds an operation's cells when operations or responses change, finding them by
 * comparing component names with the operation id. Labels follow renames through property change
 * listeners.
 */
package com.welvitro.servicev.view.virt

import com.eviware.soapui.impl.rest.mock.RestMockAction
import com.eviware.soapui.impl.rest.mock.RestMockResponse
import com.eviware.soapui.impl.support.AbstractMockOperation
import com.eviware.soapui.impl.wsdl.actions.mockoperation.NewMockResponseAction
import com.eviware.soapui.impl.wsdl.mock.WsdlMockOperation
import com.eviware.soapui.impl.wsdl.mock.WsdlMockResponse
import com.eviware.soapui.impl.wsdl.panels.teststeps.ProRestMockResponsePanelBuilder
import com.eviware.soapui.impl.wsdl.panels.teststeps.ProWsdlMockResponsePanelBuilder
import com.eviware.soapui.model.ModelItem
import com.eviware.soapui.model.mock.MockOperation
import com.eviware.soapui.model.mock.MockResponse
import com.eviware.soapui.model.mock.MockServiceListener
import com.eviware.soapui.model.support.ModelSupport
import com.eviware.soapui.support.action.SoapUIActionRegistry
import com.eviware.soapui.support.action.swing.ActionListBuilder
import com.eviware.soapui.support.action.swing.ActionSupport
import com.google.inject.Inject
import com.google.inject.assistedinject.Assisted
import com.welvitro.ready.core.ReadyApiCoreModule
import com.welvitro.ready.core.event.ModelItemSelectionMessage
import com.welvitro.ready.core.event.ReadyApiEventHandler
import com.welvitro.ready.core.module.ModuleGui
import com.welvitro.ready.ui.style.gradient.GradientLabel
import com.welvitro.servicev.SvpModuleGui
import com.welvitro.servicev.action.SvpActionGroups
import com.welvitro.servicev.model.virt.LocalVirtItem
import com.welvitro.servicev.view.SvpModulePanel
import com.welvitro.servicev.view.SvpViewFactory
import java.awt.Component
import java.awt.KeyboardFocusManager
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import javax.swing.BorderFactory
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.SwingConstants
import net.engio.mbassy.listener.Handler
import net.miginfocom.swing.MigLayout

@ReadyApiEventHandler
class VirtSetupView extends SvpModulePanel {
    final LocalVirtItem virt
    final SvpViewFactory viewFactory
    private final SoapUIActionRegistry registry
    private final SvpModuleGui moduleGui

    private final ProRestMockResponsePanelBuilder restResponsePanelBuilder
    private final ProWsdlMockResponsePanelBuilder wsdlResponsePanelBuilder
    /**
     * A single listener instance, so that release removes exactly the listener the constructor
     * added.
     */
    private final VirtSetupViewChangeListener virtSetupViewChangeListener
    /**
     * The label most recently highlighted by select. It is null until the first click, which is
     * why every deactivate call on it is null-safe.
     */
    private GradientLabel lastActivatedLabel

    @Inject
    VirtSetupView(@Assisted LocalVirtItem item, ModuleGui moduleGUI,
                  ProRestMockResponsePanelBuilder restResponsePanelBuilder,
                  ProWsdlMockResponsePanelBuilder wsdlResponsePanelBuilder,
                  SvpViewFactory viewFactory, SoapUIActionRegistry registry) {
        this.registry = registry
        this.virt = item
        this.viewFactory = viewFactory
        this.moduleGui = moduleGUI
        this.restResponsePanelBuilder = restResponsePanelBuilder
        this.wsdlResponsePanelBuilder = wsdlResponsePanelBuilder
        virtSetupViewChangeListener = new VirtSetupViewChangeListener()
        name = 'Setup'
        // One column with no insets that fills and grows, so the grid panel takes up the whole
        // view.
        layout = new MigLayout('', '0[fill, grow]0', '0[fill, grow]0')
        border = BorderFactory.createEmptyBorder()
        // Runs only after every field is set, because the building code reads virt, registry,
        // moduleGui and viewFactory.
        doBuild()
        // Registered after the first build, so change events always find an existing grid panel to
        // update.
        item.mockService.addMockServiceListener(virtSetupViewChangeListener)
    }

    void release() {
        // Must be called when the view is discarded; otherwise service changes keep rebuilding
        // rows of this panel.
        virt.mockService.removeMockServiceListener(virtSetupViewChangeListener)
    }

    @Override
    JComponent build() {
        // Cells are added in reading order: three header panels, then three cells for each
        // operation. rebuildPanel later relies on this, seeing each operation's cells as entries
        // in this panel's component list.
        builder.panel(VirtSetupStyles.mainPanelStyle()) {
            panel([name: 'Incoming'] + VirtSetupStyles.growAndFillStyle()) {
                label(text: 'Incoming')
            }
            panel([name: 'Dispatch'] + VirtSetupStyles.growAndFillStyle()) {
                label(text: 'Dispatch')
            }
            panel([name: 'Outgoing'] + VirtSetupStyles.growAndFillStyle()) {
                label(text: 'Outgoing')
            }
            virt.mockService.mockOperationList.each { mockOperation ->
                widget(incomingElementPanel(mockOperation))
                widget(strategyPanel(mockOperation))
                widget(outgoingElementPanel(mockOperation))
            }
        }
    }

    /**
     * Each cell wrapper's style is built from the operation id; rebuildPanel finds the cells by
     * comparing component names with that id.
     */
    def incomingElementPanel(final MockOperation operation) {
        builder.panel(
                VirtSetupStyles.elementIncomingStyle(operation.id) + VirtSetupStyles.incomingElementPanelLayout()) {
            widget(incomingElement(operation))
        }
    }

    def strategyPanel(final MockOperation operation) {
        builder.panel(
                VirtSetupStyles.elementDispatchStyle(operation.id) + VirtSetupStyles.dispatchElementPanelLayout()) {
            widget(strategy(operation))
        }
    }

    def outgoingElementPanel(final MockOperation operation) {
        builder.panel(
                VirtSetupStyles.elementOutgoingStyle(operation.id) + VirtSetupStyles.outgoingElementPanelLayout()) {
            operation.mockResponses.each { mockResponse ->
                widget(outgoingElement(mockResponse))
            }
            button(text: '+', background: VirtSetupStyles.defaultPanelBackgroundColor(),
                    horizontalAlignment: SwingConstants.LEFT, borderPainted: false,
                    actionPerformed: {
                        // Adds a response to this operation. When the service reports it through
                        // mockResponseAdded, the listener rebuilds this row, so the new label
                        // appears.
                        registry.getAction(NewMockResponseAction.SOAPUI_ACTION_ID).perform(operation, null)
                    }
            )
        }
    }

    def incomingElement(final MockOperation operation) {
        // Null until the builder closure below creates the label. The change listeners are
        // registered before that, so they must check for null.
        GradientLabel label = null
        operation.addPropertyChangeListener(operation.NAME_PROPERTY, new PropertyChangeListener() {
            void propertyChange(PropertyChangeEvent event) {
                if (label != null)
                    label.text = mockOperationLabel(event.source)
            }
        })

        // REST actions get an extra listener on every property, so a change of HTTP method, and
        // not only of the name, refreshes the label text.
        if (operation instanceof RestMockAction) {
            operation.addPropertyChangeListener(new PropertyChangeListener() {
                void propertyChange(PropertyChangeEvent event) {
                    if (label != null) {
                        label.text = mockOperationLabel(event.source)
                    }
                }
            })
        }

        def elementPanel = builder.panel(VirtSetupStyles.elementStyle()) {
            label = VirtSetupStyles.gradientElementLabel(mockOperationLabel(operation))
            widget(constraints: 'h 24!', label)
            label.addMouseListener(new MouseAdapter() {
                @Override
                void mousePressed(MouseEvent event) {
                    select(label)
                    moduleGui.setInspector(viewFactory.createVirtOperationInspector(operation))
                }
            })
        }
        // Popup handlers are attached after the panel closure has run, because only then is label
        // set. Operations of any other type get no context menu.
        if (operation instanceof RestMockAction) {
            label.addMouseListener(new ModelItemPopupHandler(SvpActionGroups.SVP_MODULE_TOP_LEVEL_RESOURCE_ACTIONS,
                    operation))

        } else if (operation instanceof WsdlMockOperation) {
            label.addMouseListener(new ModelItemPopupHandler(SvpActionGroups.SVP_MODULE_TOP_LEVEL_OPERATION_ACTIONS,
                    operation))

        }
        return elementPanel
    }

    @Handler
    void handleModelItemSelectionMessage(ModelItemSelectionMessage message) {
        ModelItem item = message.getItemSelected()
        // Selecting anything other than a mock operation or response removes the highlight.
        // Selections of those two types leave it as select set it.
        if (!ModelSupport.isOneOf(item, MockOperation.class, MockResponse.class)) {
            lastActivatedLabel?.deactivate()
        }
    }

    private String mockOperationLabel(MockOperation operation) {
        // For a REST action with method GET and name /users the text is 'GET /users'; any other
        // operation shows only its name.
        return operation instanceof RestMockAction ?
                operation.getMethod().name() + ' ' + operation.name : operation.name
    }

    def strategy(final MockOperation operation) {
        GradientLabel dispatchLabel = null
        operation.addPropertyChangeListener(
                AbstractMockOperation.DISPATCH_STYLE_PROPERTY, new PropertyChangeListener() {
            void propertyChange(PropertyChangeEvent event) {
                if (dispatchLabel != null)
                    dispatchLabel.text = event.newValue
            }
        }
        )
        builder.panel(VirtSetupStyles.elementStyle()) {
            // The initial text is read through Groovy's properties map of the operation under the
            // key dispatchStyle. Later updates take the event's new value instead.
            dispatchLabel = VirtSetupStyles.gradientDispatcherLabel(operation.properties.get('dispatchStyle'))
            widget(dispatchLabel)
            dispatchLabel.addMouseListener(new MouseAdapter() {
                @Override
                void mousePressed(MouseEvent event) {
                    select(dispatchLabel)
                    moduleGui.setInspector(viewFactory.createVirtDispatchInspector(operation))
                }
            })
        }
    }

    def select(GradientLabel label) {
        // Turns off the old highlight before storing and activating the new one, so a second click
        // on the same label leaves it active.
        this.lastActivatedLabel?.deactivate()
        this.lastActivatedLabel = label
        this.lastActivatedLabel.activate()

        // Clears keyboard focus from whichever component holds it when a label is selected.
        if (KeyboardFocusManager.currentKeyboardFocusManager.focusOwner != null) {
            KeyboardFocusManager.currentKeyboardFocusManager.clearGlobalFocusOwner()
        }
    }

    def outgoingElement(final MockResponse mockResponse) {
        GradientLabel responseLabel = null
        mockResponse.addPropertyChangeListener(mockResponse.NAME_PROPERTY, new PropertyChangeListener() {
            void propertyChange(PropertyChangeEvent event) {
                if (responseLabel != null) {
                    responseLabel.text = event.newValue
                }
            }
        })
        def elementPanel = builder.panel(VirtSetupStyles.elementStyle()) {
            responseLabel = VirtSetupStyles.gradientElementLabel(mockResponse.name)
            widget(responseLabel)
            responseLabel.addMouseListener(
                    new MouseAdapter() {
                        @Override
                        void mouseReleased(MouseEvent event) {
                            // Unlike the operation and dispatch labels, a response label opens no
                            // inspector here and reacts on release rather than press.
                            select(responseLabel)
                            // Posts the selection on the core event bus. This view's own handler
                            // keeps the highlight, because the item is a MockResponse.
                            ReadyApiCoreModule.eventBus.post(new ModelItemSelectionMessage(mockResponse, this))
                        }
                    }
            )
        }
        if (mockResponse instanceof RestMockResponse) {
            responseLabel.addMouseListener(new ModelItemPopupHandler(SvpActionGroups.SVP_MODULE_TOP_LEVEL_REST_RESPONSE_ACTIONS, mockResponse))
        } else if (mockResponse instanceof WsdlMockResponse) {
            responseLabel.addMouseListener(new ModelItemPopupHandler(SvpActionGroups.SVP_MODULE_TOP_LEVEL_SOAP_RESPONSE_ACTIONS, mockResponse))
        }
        return elementPanel
    }

    /**
     * Turns each mock service change into a rebuild of one operation's row. Response changes
     * rebuild the row of the response's operation, and only removing an operation passes
     * removeOnly as true.
     */
    class VirtSetupViewChangeListener implements MockServiceListener {
        @Override
        void mockOperationAdded(MockOperation mockOperation) {
            rebuildPanel(mockOperation, false)
        }

        @Override
        void mockOperationRemoved(MockOperation mockOperation) {
            rebuildPanel(mockOperation, true)
        }

        @Override
        void mockResponseAdded(MockResponse mockResponse) {
            rebuildPanel(mockResponse.getMockOperation(), false)
        }

        @Override
        void mockResponseRemoved(MockResponse mockResponse) {
            rebuildPanel(mockResponse.getMockOperation(), false)
        }

        def rebuildPanel(MockOperation mockOperation, boolean removeOnly) {
            // Component 0 is taken as the grid panel made by build. Its header cells are named
            // Incoming, Dispatch and Outgoing rather than by an id.
            JPanel panel = getComponent(0)
            Component[] components = panel.components
            // indices of the row cells named after the operation, in ascending order
            LinkedList<Integer> cellIndices = new LinkedList<Integer>()
            for (int i = 0; i < components.length; i++) {
                if (panel.getComponent(i).name == mockOperation.id) {
                    cellIndices.add(i)
                }
            }
            // With no matching cells, a new row is appended at the end. This branch is taken for
            // any event whose operation has no cells, whatever removeOnly is.
            if (!cellIndices) {
                addNewRow(mockOperation, panel)
            } else {
                updateRow(mockOperation, panel, cellIndices, removeOnly)
            }
        }
    }

    def addNewRow(final MockOperation operation, JPanel panel) {
        // builder.edt runs the component changes on the Swing event dispatch thread.
        builder.edt {
            panel.add(getBuilder().widget(incomingElementPanel(operation)))
            panel.add(getBuilder().widget(strategyPanel(operation)))
            panel.add(getBuilder().widget(outgoingElementPanel(operation)))
            revalidate()
        }
    }

    // replaces (or only removes) the row cells from the last index backwards
    def updateRow(MockOperation operation, JPanel panel, LinkedList<Integer> cellIndices, boolean removeOnly) {
        // At most three matching cells are handled, one per block, and the highest index goes
        // first so the lower indices in the list stay valid. With header cells 0 to 2 and a row at
        // 3, 4 and 5: cell 5 is replaced by a new outgoing panel, then 4 by a strategy panel, then
        // 3 by an incoming panel, each inserted at the index it left.
        builder.edt {
            if (cellIndices.size() > 0) {
                int idx = cellIndices.removeLast()
                panel.remove(idx)
                if (!removeOnly) {
                    panel.add(getBuilder().widget(outgoingElementPanel(operation)), idx)
                }
            }
            if (cellIndices.size() > 0) {
                int idx = cellIndices.removeLast()
                panel.remove(idx)
                if (!removeOnly) {
                    panel.add(getBuilder().widget(strategyPanel(operation)), idx)
                }
            }
            if (cellIndices.size() > 0) {
                int idx = cellIndices.removeLast()
                panel.remove(idx)
                if (!removeOnly) {
                    panel.add(getBuilder().widget(incomingElementPanel(operation)), idx)
                }
            }
            // revalidate lays the grid out again after the swaps, and repaint redraws the area
            // where cells were removed.
            revalidate()
            repaint()
        }
    }

    /**
     * Shows the context menu of one action group for one model item, but only when the mouse event
     * is the platform's popup trigger.
     */
    static class ModelItemPopupHandler extends MouseAdapter {
        private final String actionGroup
        private final ModelItem modelItem

        ModelItemPopupHandler(String actionGroup, ModelItem modelItem) {
            this.actionGroup = actionGroup
            this.modelItem = modelItem
        }

        /**
         * Some platforms report the popup trigger on press and others on release, so both events
         * go through showPopup.
         */
        @Override
        void mouseReleased(MouseEvent event) {
            showPopup(event)
        }

        @Override
        void mousePressed(MouseEvent event) {
            showPopup(event)
        }

        private void showPopup(MouseEvent event) {
            if (event.isPopupTrigger()) {
                def actions = ActionListBuilder.buildActions(actionGroup, modelItem, true)
                ActionSupport.buildPopup(actions).show(event.component, event.x, event.y)
                // Consumed so the event counts as handled once the menu is shown.
                event.consume()
            }
        }
    }

}
