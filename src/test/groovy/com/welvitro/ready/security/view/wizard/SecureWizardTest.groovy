package com.welvitro.ready.security.view.wizard

import com.eviware.soapui.SoapUI
import com.eviware.soapui.impl.rest.RestRequestInterface
import com.eviware.soapui.impl.rest.RestService
import com.eviware.soapui.model.workspace.Workspace
import com.welvitro.ready.ui.QuickStartDialog
import com.welvitro.servicev.SvpModuleGuiTest
import com.welvitro.ready.ui.WizardCompleteDialog
import com.welvitro.ready.ui.WizardDialog
import com.welvitro.ready.ui.actions.file.QuickCreateSecureTestAction
import org.junit.Test

import javax.swing.JCheckBox
import javax.swing.JComboBox
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.JTree
import javax.swing.SwingUtilities

import static com.welvitro.ready.ui.actions.file.QuickCreateTestActionsTest.*

import static org.junit.Assert.*

class SecureWizardTest {

    @Test
    void buildsOneSecurityTestPerApiAndFromRestUrl() {
        SoapUI.workspace = new Workspace("w")
        def project = SoapUI.workspace.createProject("P")
        def soap = project.addNewWsdlInterface("Orders")
        soap.addNewOperation("Get")
        soap.addNewOperation("Put").addNewRequest("r1")
        def rest = project.addInterface(new RestService("Users", project))
        def resource = rest.addNewResource("users", "/users")
        resource.addNewMethod("m", RestRequestInterface.HttpMethod.GET).addNewRequest("g")
        resource.addNewMethod("p", RestRequestInterface.HttpMethod.POST).addNewRequest("p")
        resource.addNewChildResource("user", "/users/{id}").addNewMethod("d", RestRequestInterface.HttpMethod.DELETE).addNewRequest("d")

        def panel = new SelectScansPanel("x")
        panel.context[WizardDialog.IMPORTED_APIS_KEY] = [soap, rest]
        boolean closed = false
        drive([[WizardCompleteDialog, { press(it, 'Close'); closed = true }]])
        SwingUtilities.invokeAndWait { panel.onDisplay(); panel.proceed() }
        SvpModuleGuiTest.waitFor { closed }
        def suite = project.testSuiteList[0]
        assertEquals("Security Test Suite 1", suite.name)
        assertEquals(["Orders TestCase", "Users TestCase"], suite.testCaseList*.name)
        assertEquals(["Get", "Put"], suite.testCaseList[0].testStepList*.name)
        assertEquals(["GET", "POST", "DELETE"], suite.testCaseList[1].testStepList*.name)
        assertFalse(suite.testCaseList[0].securityTestList[0].securityScanList.empty)

        def urlPanel = new EnterRestUrlPanel()
        urlPanel.urlText = ""
        assertFalse(urlPanel.readyToProceed)
        urlPanel.urlText = "example.com/api"
        assertTrue(urlPanel.readyToProceed)
        urlPanel.proceed()
        assertEquals("/api", urlPanel.context[WizardDialog.IMPORTED_APIS_KEY][0].allResources[0].path)
    }

    @Test(timeout = 30000L)
    void existingApiFromTheFileMenuRunsAndTheFullReportAsksForALicence() {
        SoapUI.workspace = new Workspace("w")
        def project = SoapUI.workspace.createProject("P")
        project.addNewWsdlInterface("Orders").addNewOperation("Get")
        List<String> prompt = []
        def licencePrompt = new Expando(isInstance: { it instanceof JDialog && it.title == 'Activate Secure Pro' })
        drive([[QuickStartDialog, { press(it, 'Existing API') }],
               [WizardDialog, { w -> all(w).find { it instanceof JTree }.selectionRow = 1 }],
               [WizardDialog, { press(it, 'Next') }],
               [WizardDialog, { press(it, 'Finish') }],
               [WizardCompleteDialog, { press(it, 'Run') }],
               [ScanSummaryDialog, { press(it, 'View Full Report') }],
               [licencePrompt, { w -> prompt.addAll(all(w).findAll { it instanceof JLabel }*.text); w.dispose() }],
               [ScanSummaryDialog, { press(it, 'Close') }]])
        SwingUtilities.invokeAndWait { new QuickCreateSecureTestAction('New Security Test').actionPerformed(null) }
        assertEquals(["Orders TestCase"], project.testSuiteList[0].testCaseList*.name)
        // The run starts after the wizard has closed.
        SvpModuleGuiTest.waitFor { !prompt.empty }
        assertTrue("This feature requires Pro License" in prompt)
    }

    /** Unticks the first scan, notes the ticked ones and, when there is a chooser, picks the project. */
    static Closure tickAllButFirst(List ticked, project = null) {
        { w ->
            def boxes = all(w).findAll { it instanceof JCheckBox && it.showing }
            boxes[0].selected = false
            ticked.addAll(boxes.findAll { it.selected }*.text)
            if (project) all(w).find { it instanceof JComboBox && it.showing }.selectedItem = project
        }
    }

    @Test(timeout = 30000L)
    void restUrlGoesIntoTheChosenProjectUnderANewNameWithTheTickedScans() {
        SoapUI.workspace = new Workspace("w")
        def chosen = SoapUI.workspace.createProject("Chosen")
        chosen.addInterface(new RestService("https://bank.example.com", chosen))
        List ticked = []
        drive([[QuickStartDialog, { press(it, 'REST URL') }],
               [WizardDialog, type('https://bank.example.com/accounts/balance')],
               [WizardDialog, { press(it, 'Next') }],
               [WizardDialog, tickAllButFirst(ticked, chosen)],
               [WizardDialog, { press(it, 'Finish') }],
               [WizardCompleteDialog, { press(it, 'Close') }]])
        SwingUtilities.invokeAndWait { new QuickCreateSecureTestAction('New Security Test').actionPerformed(null) }
        assertEquals([chosen], SoapUI.workspace.projectList)
        assertEquals(["https://bank.example.com", "https://bank.example.com 1"], chosen.interfaceList*.name)
        def securityTest = chosen.testSuiteList[0].testCaseList[0].securityTestList[0]
        assertEquals(ticked, securityTest.securityScanList*.name)
    }

    @Test(timeout = 30000L)
    void wsdlDefinitionGivesATestOfItsOperationsWithTheTickedScans() {
        SoapUI.workspace = new Workspace("w")
        def wsdl = File.createTempFile("bank", ".wsdl")
        wsdl.deleteOnExit()
        wsdl.text = """<definitions xmlns="http://schemas.xmlsoap.org/wsdl/" name="Bank">
            <portType name="AccountsPort"><operation name="GetBalance"/><operation name="Transfer"/></portType>
            <binding name="AccountsBinding" type="AccountsPort"><operation name="GetBalance"/></binding></definitions>"""
        List ticked = []
        drive([[QuickStartDialog, { press(it, 'API Definition') }],
               [WizardDialog, type(wsdl.path)],
               [WizardDialog, { press(it, 'Next') }],
               [WizardDialog, tickAllButFirst(ticked)],
               [WizardDialog, { press(it, 'Finish') }],
               [WizardCompleteDialog, { press(it, 'Close') }]])
        SwingUtilities.invokeAndWait { new QuickCreateSecureTestAction('New Security Test').actionPerformed(null) }
        def testCase = SoapUI.workspace.projectList[0].testSuiteList[0].testCaseList[0]
        assertEquals("AccountsPort TestCase", testCase.name)
        assertEquals(["GetBalance", "Transfer"], testCase.testStepList*.name)
        assertEquals(ticked * 2 as Set, testCase.securityTestList[0].securityScanList*.name as Set)
        assertEquals(ticked.size() * 2, testCase.securityTestList[0].securityScanList.size())
    }
}
