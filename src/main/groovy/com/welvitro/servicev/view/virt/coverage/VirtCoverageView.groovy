/*
 * The coverage of a local virt: each of its mock operations with the number of responses it sent
 * since the virt last started, so operations never called show 0. It listens on the core event
 * bus from construction until release.
 */
package com.welvitro.servicev.view.virt.coverage

import com.welvitro.ready.core.ReadyApiCoreModule
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirtResponse
import com.welvitro.servicev.event.SvpOnResponseMessage
import com.welvitro.servicev.event.SvpOnVirtStartMessage
import com.welvitro.servicev.model.virt.LocalVirtItem
import com.welvitro.ready.ui.style.GlobalStyles

import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTable
import javax.swing.SwingUtilities
import javax.swing.table.DefaultTableModel

import net.engio.mbassy.listener.Handler

class VirtCoverageView extends JPanel {
    final LocalVirtItem virt
    private final Map<String, Integer> hits = new LinkedHashMap<>()
    final DefaultTableModel model = new DefaultTableModel(['Operation', 'Responses', 'Covered'] as Object[], 0) {
        @Override
        boolean isCellEditable(int row, int column) {
            false
        }
    }

    VirtCoverageView(LocalVirtItem virt) {
        this.virt = virt
        name = 'Coverage'
        layout = GlobalStyles.growFillLayout()
        add(new JScrollPane(new JTable(model)))
        refresh()
        ReadyApiCoreModule.eventBus.register(this)
    }

    void release() {
        ReadyApiCoreModule.eventBus.unregister(this)
    }

    @Handler
    void handleVirtStarted(SvpOnVirtStartMessage message) {
        if (message.virtRunner.virt.virtID == virt.virtID) {
            synchronized (hits) {
                hits.clear()
            }
            refresh()
        }
    }

    @Handler
    void handleVirtResponse(SvpOnResponseMessage message) {
        def response = message.virtResponse
        if (message.virtRunner.virt.virtID == virt.virtID && response instanceof SoapUIHttpVirtResponse
                && response.mockResult.mockOperation != null) {
            String name = response.mockResult.mockOperation.name
            synchronized (hits) {
                hits[name] = (hits[name] ?: 0) + 1
            }
            refresh()
        }
    }

    private void refresh() {
        List<Object[]> rows
        synchronized (hits) {
            rows = virt.mockService.mockOperationList.collect { operation ->
                int count = hits[operation.name] ?: 0
                [operation.name, count, count > 0 ? 'Yes' : 'No'] as Object[]
            }
        }
        SwingUtilities.invokeLater {
            model.rowCount = 0
            rows.each { model.addRow(it) }
        }
    }
}
