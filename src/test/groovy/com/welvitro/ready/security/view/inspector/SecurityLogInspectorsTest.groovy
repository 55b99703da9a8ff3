package com.welvitro.ready.security.view.inspector

import com.eviware.soapui.model.iface.MessageExchange
import com.eviware.soapui.security.SecurityScan
import com.eviware.soapui.security.SecurityTest
import com.eviware.soapui.security.result.SecurityScanRequestResult
import com.eviware.soapui.security.result.SecurityScanResultMessage
import com.eviware.soapui.support.types.StringToStringMap
import org.junit.Test

import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JTable
import javax.swing.JTextArea

import static com.eviware.soapui.security.result.SecurityScanResultMessage.MessageType.*
import static com.welvitro.ready.ui.actions.file.QuickCreateTestActionsTest.all

class SecurityLogInspectorsTest {
    def test = new SecurityTest('Login test', null)
    def scan = new SecurityScan('Fuzzing', 'Fuzzing Scan', null, test)

    static MessageExchange exchange(Map properties) {
        [getRequestContent: { 'GET /users?id=%27' }, getResponseContent: { '500 oops' },
         getProperties: { new StringToStringMap(properties) }, getTimestamp: { 0L }, getTimeTaken: { 42L }] as MessageExchange
    }

    static List shown(def inspector) {
        def frame = new JFrame().tap { add(inspector.component); pack() }
        def all = all(frame)
        frame.dispose()
        all
    }

    @Test
    void requestShowsTheMessageAndPropertiesOnlyWhenThereAreAny() {
        def result = new SecurityScanRequestResult(scan, exchange([Endpoint: 'http://localhost']))
        def inspector = new SecurityLogRequestInspector(result, 3)
        assert inspector.label == 'Request from Fuzzing (3)' && inspector.parentId == test.id
        def parts = shown(inspector)
        assert parts.findAll { it instanceof JLabel }*.text == ['Message', 'Properties']
        assert parts.find { it instanceof JTextArea }.text == 'GET /users?id=%27'
        def table = parts.find { it instanceof JTable }
        assert (0..<table.rowCount).collect { table.getValueAt(it, 0) } == ['Endpoint', 'Timestamp', 'Time Taken']
        assert table.getValueAt(2, 1) == '42'

        def bare = shown(new SecurityLogRequestInspector(new SecurityScanRequestResult(scan, exchange([:])), 1))
        assert bare.findAll { it instanceof JLabel }*.text == ['Message']
    }

    @Test
    void responseShowsTheMessageAndItsAlertsWithTheirKinds() {
        def result = new SecurityScanRequestResult(scan, exchange([:]))
        assert shown(new SecurityLogResponseInspector(result, 2)).findAll { it instanceof JLabel }*.text == ['Message']
        result.addMessage(new SecurityScanResultMessage(ASSERTION_FAILURE, 'SQL error shown'))
        result.addMessage(new SecurityScanResultMessage(ASSERTION_WARNING, 'Slow answer'))
        def inspector = new SecurityLogResponseInspector(result, 2)
        assert inspector.label == 'Response from Fuzzing (2)'
        def labels = shown(inspector).findAll { it instanceof JLabel }
        assert labels*.text.findAll { it } == ['Message', 'Alerts (2)', '<html><body>SQL error shown</body></html>', '<html><body>Slow answer</body></html>']
        assert labels.findAll { it.text?.startsWith('<html>') }*.toolTipText == ['Alert', 'Warning']
    }
}
