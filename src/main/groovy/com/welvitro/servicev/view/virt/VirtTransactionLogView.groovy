/*
 * The transaction log of a virt: one row per request it answered.
 */
package com.welvitro.servicev.view.virt

import com.eviware.soapui.model.mock.MockResult

import javax.swing.JTable
import javax.swing.table.DefaultTableModel

class VirtTransactionLogView extends JTable {
    VirtTransactionLogView() {
        super(new DefaultTableModel(['Time', 'Method', 'Path', 'Time taken (ms)'] as Object[], 0))
    }

    void clearRows() {
        ((DefaultTableModel) model).rowCount = 0
    }

    void addRow(MockResult result) {
        ((DefaultTableModel) model).addRow([new Date(result.timestamp), result.method, result.path, result.timeTaken] as Object[])
    }
}
