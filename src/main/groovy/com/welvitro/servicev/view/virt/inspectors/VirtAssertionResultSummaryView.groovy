/*
 * Table of a virt's assertion results: one row per assertion with its passed and failed counts.
 * updateWith refills the rows from a summary.
 */
package com.welvitro.servicev.view.virt.inspectors

import com.welvitro.servicev.core.model.AssertionSummaryContainer
import com.welvitro.servicev.core.model.VirtItem

import javax.swing.JTable
import javax.swing.table.DefaultTableModel

class VirtAssertionResultSummaryView extends JTable {
    final String virtID
    private final DefaultTableModel tableModel = new DefaultTableModel(['Assertion', 'Passed', 'Failed'] as Object[], 0) {
        @Override
        boolean isCellEditable(int row, int column) {
            return false
        }
    }

    VirtAssertionResultSummaryView(AssertionSummaryContainer summary, VirtItem virtItem) {
        virtID = virtItem.virtID
        model = tableModel
        updateWith(summary)
    }

    void updateWith(AssertionSummaryContainer summary) {
        tableModel.rowCount = 0
        summary?.assertionSummaryByAssertionFullName?.values()?.each {
            tableModel.addRow([it.name, it.successCount, it.failureCount] as Object[])
        }
    }
}
