/*
 * Builds a Swing inspector panel where the user picks the dispatch strategy for a virtual service
 * operation and edits that strategy's settings. The constructor builds one dispatcher per
 * registered dispatch type. build() turns the dispatchers that suit the service kind (WSDL or
 * REST) into radio buttons. Choosing a button stores the style on the operation and swaps the
 * card-layout editor to that dispatcher's editor; the default-response combo box is shown only for
 * the SCRIPT, XPATH and QUERY_MATCH styles. A listener on the mock service keeps the combo box's
 * response names in step with responses that are added or removed.
 */
package com.welvitro.servicev.view.virt.inspectors

import com.eviware.soapui.config.MockOperationDispatchStyleConfig
import com.eviware.soapui.impl.support.AbstractMockOperation
import com.eviware.soapui.impl.wsdl.mock.WsdlMockService
import com.eviware.soapui.impl.wsdl.mock.dispatch.MockOperationDispatchRegistry
import com.eviware.soapui.impl.wsdl.mock.dispatch.MockOperationDispatcher
import com.eviware.soapui.model.ModelItem
import com.eviware.soapui.model.mock.MockResponse
import com.eviware.soapui.model.mock.MockServiceListener
import com.eviware.soapui.model.support.MockServiceListenerAdapter
import com.eviware.soapui.support.StringUtils
import com.eviware.soapui.analytics.Analytics
import com.eviware.soapui.analytics.ReadyApiActions
import com.eviware.soapui.impl.wsdl.support.HelpUrls
import com.eviware.soapui.support.UISupport
import com.eviware.soapui.model.util.ModelItemNames
import com.welvitro.ready.core.analytics.ReadyApiAnalytics
import com.google.inject.Inject
import com.google.inject.assistedinject.Assisted
import com.welvitro.servicev.view.SvpInspectorPanel
import com.welvitro.servicev.view.SvpModulePanel
import groovy.util.logging.Slf4j

import java.awt.CardLayout

import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JPanel

@Slf4j
class VirtDispatchInspector extends SvpModulePanel implements SvpInspectorPanel{
    protected AbstractMockOperation mockOperation
    /**
     * Keyed by dispatch type name, in registry order; a type whose dispatcher could not be built
     * for this operation has no entry.
     */
    protected LinkedHashMap<String, MockOperationDispatcher> dispatchers = [:]
    /**
     * Current dispatch style name; it is also the card name used in editorPanel, so it must be a
     * key of dispatchers when swapEditorPanelCard runs.
     */
    protected String selected = ""
    protected JPanel editorPanel
    protected JPanel defaultResponsePanel
    /**
     * Editor shown before the latest swap; it is removed on the next swap so editorPanel keeps a
     * single card.
     */
    protected JComponent lastEditorComponent
    protected CardLayout editorCards = new CardLayout()
    protected JComboBox defaultResponseComboBox
    MockServiceListener mockServiceListener

    @Inject
    VirtDispatchInspector(@Assisted AbstractMockOperation operation) {
        this.mockOperation = operation
        this.selected = operation.getDispatchStyle()

        MockOperationDispatchRegistry.getDispatchTypes().each{ String type ->
            try {
                // A ClassCastException here means the type does not fit this operation; the type
                // is skipped and never gets a button.
                MockOperationDispatcher dispatcher = MockOperationDispatchRegistry.buildDispatcher(type, mockOperation)
                dispatchers.put(type, dispatcher)
            } catch (ClassCastException ignore) {
                // Incompatible dispatchers
            }
        }
        mockServiceListener = new InternalMockServiceListener()
        // The ?. operator skips registration when the operation has no mock service, so the combo
        // box then gets no live updates.
        mockOperation.mockService?.addMockServiceListener(mockServiceListener)
    }

    JComponent build() {
        return builder.scrollPane(border: null) {
            builder.panel(VirtDispatchInspectorStyle.dialogVerticalStructure()) {
                panel(VirtDispatchInspectorStyle.radioButtonStyle()) {
                    label(text: "Dispatch Strategy:", constraints: "")
                    panel(VirtDispatchInspectorStyle.verticalFlowStyle()) {
                        // One shared group keeps a single button selected; buttons are added in
                        // reverse map order, and only for dispatchers this dialog accepts.
                        buttonGroup().with { group ->
                            dispatchers.reverseEach { key, value ->
                                if(belongsToThisDialog(dispatchers.get(key))) {
                                    def button = builder.radioButton(text: key, selected: key == selected, buttonGroup: group,
                                            actionPerformed: {
                                                // A click on the button that is already selected
                                                // returns early, so no swap, write or analytics
                                                // event happens.
                                                if(selected == key) {
                                                    return //already selected (click on selected)
                                                }
                                                selected = key
                                                swapEditorPanelCard()
                                                // The editor is swapped first, then the style is
                                                // stored on the operation, then an analytics event
                                                // is tracked with the service kind as REST or SOAP.
                                                mockOperation.setDispatchStyle(selected)
                                                Analytics.trackAction(ReadyApiActions.SET_VIRT_DISPATCH_TYPE,
                                                        "Type", ReadyApiAnalytics.restOrSoap(mockOperation.mockService))
                                            })

                                    // Focus is requested later, once the button has been added to
                                    // the built panel.
                                    if(key == selected) { builder.doLater { button.requestFocus() } }
                                }
                            }
                        }
                    }
                }
                // These calls assign the defaultResponsePanel, defaultResponseComboBox and
                // editorPanel fields that swapEditorPanelCard relies on.
                defaultResponsePanel()
                editorPanel()
                panel(VirtDispatchInspectorStyle.helpLabelStyle()) {
                    widget(UISupport.createLabelLink(HelpUrls.MOCKOPERATION_HELP_URL, "Learn about dispatch strategies"))
                }
            }
        }
    }

    /**
     * ANY dispatchers fit every service; WSDL ones fit only a WsdlMockService; REST ones fit any
     * other service.
     */
    protected boolean belongsToThisDialog(MockOperationDispatcher dispatcher) {
        return dispatcher.getType() == MockOperationDispatcher.DispatcherType.ANY
                || (isWsdlVirt() && dispatcher.getType() == MockOperationDispatcher.DispatcherType.WSDL)
                || (!isWsdlVirt() && dispatcher.getType() == MockOperationDispatcher.DispatcherType.REST)
    }

    protected void swapEditorPanelCard() {
        def editor = dispatchers.get(selected).getEditorComponent()
        // The new editor is added and shown before the old one is removed, so the card layout
        // always has a card to display.
        editorPanel.add(editor, selected)
        editorCards.show(editorPanel, selected)

        if(lastEditorComponent != null) {
            editorPanel.remove(lastEditorComponent)
        }
        lastEditorComponent = editor
        if((selected in [MockOperationDispatchStyleConfig.SCRIPT.toString(),
                         MockOperationDispatchStyleConfig.XPATH.toString(),
                         MockOperationDispatchStyleConfig.QUERY_MATCH.toString()])) {
            defaultResponsePanel.setVisible(true)
            // With no default response set and at least one response, the first response is
            // preselected. setSelectedItem fires the combo's action listener, which also stores
            // that response as the operation's default.
            if(StringUtils.isNullOrEmpty(mockOperation.getDefaultResponse()) && mockOperation.getMockResponseCount() > 0) {
                defaultResponseComboBox.setSelectedItem(mockOperation.getMockResponses()[0].getName())
            }
        } else {
            defaultResponsePanel.setVisible(false)
        }
        // Revalidates the layout so the card change and the panel visibility take effect.
        editorPanel.validate()
    }

    protected JPanel editorPanel() {
        return editorPanel = builder.panel(layout: editorCards)
    }

    protected boolean isWsdlVirt() {
        return mockOperation.getMockService() instanceof WsdlMockService
    }

    protected defaultResponsePanel() {
        defaultResponsePanel = builder.panel(VirtOperationSvpInspectorStyle.restPanelStyle()) {
            label(text: "Default Response:")
            // Items are the names of the responses at build time; later changes arrive through
            // InternalMockServiceListener.
            defaultResponseComboBox = comboBox( items: new ModelItemNames<MockResponse>(mockOperation.getMockResponses()).getNames(),
                    actionPerformed: { event ->
                        mockOperation.setDefaultResponse(event.source.getSelectedItem())
                    },
                    selectedItem: mockOperation.getDefaultResponse())
        }
    }

    JComponent getComponent() {
        // build() must run before swapEditorPanelCard, because the swap uses panels that build()
        // creates.
        def component = build()
        swapEditorPanelCard()
        return component
    }

    String getLabel() {
        return "Dispatch Style"
    }

    @Override
    void setLabel(String label) {
    }

    boolean isLabelEditable() {
        return false
    }

    @Override
    void release() {
        mockOperation.mockService?.removeMockServiceListener(mockServiceListener)
    }

    @Override
    ModelItem getModelItem() {
        return mockOperation
    }

    /**
     * Mirrors response additions and removals into the combo box by name; removing a response
     * removes the first item with that name.
     */
    public class InternalMockServiceListener extends MockServiceListenerAdapter {
        @Override
        void mockResponseAdded(MockResponse response) {
            // The combo box is null until build() runs, so events that arrive earlier are ignored.
            if(defaultResponseComboBox) {
                defaultResponseComboBox.addItem(response.getName())
            }
        }

        @Override
        void mockResponseRemoved(MockResponse response) {
            if(defaultResponseComboBox) {
                defaultResponseComboBox.removeItem(response.getName())
            }
        }
    }
}
