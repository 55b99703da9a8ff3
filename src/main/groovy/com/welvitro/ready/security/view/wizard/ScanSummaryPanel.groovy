/*
 * The content of the scan summary dialog: the test's name, how many scans it ran and the security
 * issues found, one per line.
 */
package com.welvitro.ready.security.view.wizard

import com.eviware.soapui.security.ProSecurityTest
import net.miginfocom.swing.MigLayout

import java.awt.Color
import javax.swing.JLabel
import javax.swing.JPanel

class ScanSummaryPanel extends JPanel {

    ScanSummaryPanel(ProSecurityTest test) {
        super(new MigLayout("wrap", "16[grow,fill]16", "16[]8[]16[]4"))
        background = Color.WHITE
        add(new JLabel("<html><span style='font-size:13pt'>${test.name}</span></html>"))
        add(new JLabel("Security scans run: ${test.securityScanList.size()}"))
        List<String> issues = test.securityIssues
        add(new JLabel(issues ? "Security issues found: ${issues.size()}" : "No security issues found"))
        issues.each { String issue -> add(new JLabel(issue)) }
    }
}
