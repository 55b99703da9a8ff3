/*
 * Builds a Swing panel with two linked combo boxes for choosing which WSDL interface and operation
 * a mock operation answers. The constructor registers a project listener and, when the mock
 * already has an operation, an interface listener on that operation's interface. These listeners
 * keep the combo items in step as interfaces and operations are added, removed or updated. build()
 * has to run before any listener event arrives, because the listeners write to the combo fields it
 * assigns. Picking an interface rebuilds the operation list and moves the interface listener to
 * the new interface.
 */
package com.welvitro.servicev.view.virt.inspectors

import com.eviware.soapui.impl.wsdl.WsdlInterface
import com.eviware.soapui.impl.wsdl.mock.WsdlMockOperation
import com.eviware.soapui.model.iface.Interface
import com.eviware.soapui.model.iface.Operation
import com.eviware.soapui.model.support.InterfaceListenerAdapter
import com.eviware.soapui.model.support.ModelSupport
import com.eviware.soapui.model.support.ProjectListenerAdapter
import com.eviware.soapui.model.util.ModelItemNames
import com.eviware.soapui.support.swing.ExtendedComboBoxModel

import groovy.swing.SwingBuilder
import groovy.transform.PackageScope

import javax.swing.JComboBox
import javax.swing.JComponent

public class MockOperationSoapInspector {

    private WsdlMockOperation mockOperation

    /**
     * Untyped, and created once in the constructor, so the same instances can later be passed to
     * the remove calls.
     */
    private interfaceListener
    private projectListener
    private SwingBuilder builder = new SwingBuilder()
    /**
     * Starts as the mocked operation's interface and is then set by the interface combo's action;
     * it marks which interface the listener is attached to.
     */
    private Interface currentInterface
    private JComboBox interfaceCombo
    private JComboBox operationCombo

    public MockOperationSoapInspector(WsdlMockOperation operation) {
        interfaceListener = new InternalInterfaceListener()
        projectListener = new InternalProjectListener()
        mockOperation = operation
        if (operation.operation != null) {
            (currentInterface = operation.operation.interface).addInterfaceListener(interfaceListener)
        }
        operation.mockService.project.addProjectListener(projectListener)
    }

    public JComponent build() {
        return builder.panel(VirtOperationSvpInspectorStyle.restPanelStyle()) {
            label(text: "Interface:")
            // Safe navigation means a mock with no operation starts with no interface selected.
            interfaceCombo = comboBox(items: getInterfaceNames(), toolTipText: "Select Interface", selectedItem: mockOperation.operation?.interface?.name, actionPerformed: {
                // Detach from the previous interface first, so its operation events no longer edit
                // the new operation list.
                currentInterface?.removeInterfaceListener(interfaceListener)
                currentInterface = (WsdlInterface) mockOperation.mockService.project.getInterfaceByName(it.source.selectedItem)
                // No interface matches the selected name, for example after operationRemoved
                // clears the selection, so the operation combo is emptied.
                if (currentInterface == null) {
                    operationCombo.setModel(new ExtendedComboBoxModel())
                } else {
                    currentInterface.addInterfaceListener(interfaceListener)
                    operationCombo.setModel(new ExtendedComboBoxModel(new ModelItemNames(currentInterface.getOperationList()).names))
                    // Defaults the mock to the first operation: an interface with operations A and
                    // B sets A, while an interface with none leaves the mock's operation
                    // unchanged.
                    if (currentInterface.getOperationCount()>0) {
                        return mockOperation.operation = currentInterface.getOperationAt(0)
                    } else return null

                }
            })
            label(text: "Operation:")
            operationCombo = comboBox(toolTipText: "Select Operation", model: getOperationComboModel(), selectedItem:  mockOperation.operation?.name, actionPerformed: {
                // Looks up the interface by the combo's name rather than using currentInterface,
                // so this works even before any interface action has fired.
                WsdlInterface selectedInterface = mockOperation.getMockService().getProject().getInterfaceByName(interfaceCombo.getSelectedItem().toString())
                mockOperation.operation = selectedInterface.getOperationByName(it.source.selectedItem)
            })
        }
    }

    private def getInterfaceNames() {

        // Names of every WsdlInterface child of the project, used as the interface combo items.
        return new ModelItemNames(ModelSupport.getChildren(mockOperation.getMockService().getProject(), WsdlInterface.class)).names
    }

    // offers the operations of the current interface that no other mock operation mocks yet
    private def getOperationComboModel() {
        if (mockOperation.operation != null) {
            // For operations A, B and C where B is already mocked by another mock operation, the
            // combo offers A and C, and this mock's own operation stays among them.
            def operations = mockOperation.operation.interface.operationList
            operations.removeAll (mockOperation.mockService.mockedOperations - mockOperation.operation)
            return new ExtendedComboBoxModel(new ModelItemNames(operations).names)
        }
        // With no operation yet, the list stays empty until an interface is chosen.
        return new ExtendedComboBoxModel()
    }

    public void release() {
        if (currentInterface != null) {
            currentInterface.removeInterfaceListener(interfaceListener)
        }
        mockOperation.mockService.project.removeProjectListener(projectListener)
    }

    @PackageScope
    class InternalInterfaceListener extends InterfaceListenerAdapter {
        @Override
        public void operationAdded(Operation operation ) {
            operationCombo.addItem(operation.getName())
        }

        @Override
        public void operationRemoved(Operation operation ) {
            // The selection is read before removeItem, because removing the selected entry can
            // change the selection.
            def selectedName = operationCombo.getSelectedItem()
            operationCombo.removeItem(operation.getName())
            if (selectedName.equals(operation.getName())) {
                mockOperation.operation = null
                // Clearing the interface selection runs the interface combo's action with no item
                // selected.
                interfaceCombo.setSelectedIndex(-1)
            }
        }

        @Override
        public void operationUpdated(Operation operation) {
            ExtendedComboBoxModel model = operationCombo.getModel()
            // Only an entry already holding this name is rewritten; names that are not in the list
            // are ignored.
            int index = model.getIndexOf(operation.getName())
            if (index != -1) {
                model.setElementAt(operation.getName(), index)
            }
        }
    }

    @PackageScope
    final class InternalProjectListener extends ProjectListenerAdapter {

        @Override
        public void interfaceAdded(Interface i) {
           interfaceCombo.addItem(i.getName())
       }

        @Override
        public void interfaceRemoved(Interface i) {
            // The mock's operation is cleared only when the removed interface is the selected one,
            // but its combo entry is removed in every case.
            if(interfaceCombo.getSelectedItem().equals(i.getName()))
            mockOperation.setOperation(null)
            interfaceCombo.removeItem(i.getName())
       }
    }
}
