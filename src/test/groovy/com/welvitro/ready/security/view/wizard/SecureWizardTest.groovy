package com.welvitro.ready.security.view.wizard

import com.eviware.soapui.SoapUI
import com.eviware.soapui.impl.rest.RestRequestInterface
import com.eviware.soapui.impl.rest.RestService
import com.eviware.soapui.model.workspace.Workspace
import com.welvitro.ready.ui.WizardDialog
import org.junit.Test

import javax.swing.SwingUtilities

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
        def res = rest.addNewResource("users", "/users")
        res.addNewMethod("m", RestRequestInterface.HttpMethod.GET).addNewRequest("g")
        res.addNewMethod("p", RestRequestInterface.HttpMethod.POST).addNewRequest("p")

        def panel = new SelectScansPanel("x")
        panel.context[WizardDialog.IMPORTED_APIS_KEY] = [soap, rest]
        SwingUtilities.invokeAndWait { panel.onDisplay(); panel.proceed() }
        def suite = project.testSuiteList[0]
        assertEquals("Security Test Suite 1", suite.name)
        assertEquals(["Orders TestCase", "Users TestCase"], suite.testCaseList*.name)
        assertEquals(["Get", "Put"], suite.testCaseList[0].testStepList*.name)
        assertEquals(["GET", "POST"], suite.testCaseList[1].testStepList*.name)
        assertFalse(suite.testCaseList[0].securityTestList[0].securityScanList.empty)

        def url = new EnterRestUrlPanel()
        url.urlText = ""
        assertFalse(url.readyToProceed)
        url.urlText = "example.com/api"
        assertTrue(url.readyToProceed)
        url.proceed()
        assertEquals("/api", url.context[WizardDialog.IMPORTED_APIS_KEY][0].allResources[0].path)
    }
}
