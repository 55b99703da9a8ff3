/*
 * The transaction log of a local virt: one table row per response the running virt sent, showing
 * when it was received, which operation answered it and whether a response was found. Rows may
 * arrive from the runner's thread, so they are changed on the Swing event thread.
 */
package com.welvitro.servicev.view.virt

import com.eviware.soapui.model.mock.MockResult
import com.google.inject.Inject
import com.google.inject.assistedinject.Assisted
import com.welvitro.ready.ui.style.GlobalStyles
import com.welvitro.servicev.model.virt.LocalVirtItem

import java.text.SimpleDateFormat

import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTable
import javax.swing.SwingUtilities
import javax.swing.table.DefaultTableModel

class VirtTransactionLogView extends JPanel {
    final LocalVirtItem virt
    final DefaultTableModel model = new DefaultTableModel(['Time', 'Operation', 'Status'] as Object[], 0) {
        @Override
        boolean isCellEditable(int row, int column) {
            false
        }
    }
    final JTable table = new JTable(model)

    @Inject
    VirtTransactionLogView(@Assisted LocalVirtItem virt) {
        this.virt = virt
        name = 'Transaction Log'
        layout = GlobalStyles.growFillLayout()
        add(new JScrollPane(table))
    }

    void clearRows() {
        SwingUtilities.invokeLater { model.rowCount = 0 }
    }

    void addRow(MockResult result) {
        String time = new SimpleDateFormat('HH:mm:ss').format(new Date(result.timestamp))
        String operation = result.mockOperation?.name ?: "${result.method} ${result.path}"
        String status = result.mockResponse != null ? "${result.mockResponse.name} (${result.timeTaken} ms)" : 'No matching response'
        SwingUtilities.invokeLater { model.addRow([time, operation, status] as Object[]) }
    }
}
