/*
 * Turns the APIs picked in the secure wizard into a new test suite holding one security test per
 * API, then asks the user whether to run or edit one of them. generateSecurityTests settles on a
 * target project, builds a test case for each API by walking SOAP operations or REST resources,
 * and wraps each case in a security test using the scan parameters stored in the wizard context.
 * It then schedules showSecurityTestOptions on the Swing event queue. If the user chooses to run,
 * a listener that removes itself is attached so a summary dialog appears after the run, and a
 * start-scan request is posted.
 */
package com.welvitro.ready.security.view.wizard

import com.eviware.soapui.analytics.Analytics
import com.eviware.soapui.analytics.ReadyApiActions
import com.eviware.soapui.impl.rest.AbstractRestService
import com.eviware.soapui.impl.rest.RestRequest
import com.eviware.soapui.impl.rest.RestResource
import com.eviware.soapui.impl.support.AbstractInterface
import com.eviware.soapui.impl.wsdl.WsdlInterface
import com.eviware.soapui.impl.wsdl.WsdlOperation
import com.eviware.soapui.impl.wsdl.WsdlProject
import com.eviware.soapui.impl.wsdl.WsdlRequest
import com.eviware.soapui.impl.wsdl.WsdlTestSuite
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase
import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep
import com.eviware.soapui.impl.wsdl.teststeps.registry.RestRequestStepFactory
import com.eviware.soapui.impl.wsdl.teststeps.registry.WsdlTestRequestStepFactory
import com.eviware.soapui.model.iface.Interface
import com.eviware.soapui.model.iface.Request
import com.eviware.soapui.model.testsuite.TestCaseRunner
import com.eviware.soapui.security.ProSecurityTest
import com.eviware.soapui.security.SecurityTest
import com.eviware.soapui.security.SecurityTestRunContext
import com.eviware.soapui.security.event.StartScanRequest
import com.eviware.soapui.security.support.SecurityTestRunListener
import com.eviware.soapui.security.support.SecurityTestRunListenerAdapter
import com.eviware.soapui.support.ModelItemNamer
import com.eviware.soapui.support.UISupport
import com.welvitro.analytics.impl.events.wowwizard.security.ConfirmEditInNewSecurityTestWizardEvent
import com.welvitro.analytics.impl.events.wowwizard.security.ConfirmRunInNewSecurityTestWizardEvent
import com.welvitro.ready.core.ApplicationEnvironment
import com.welvitro.ready.core.EventBus
import com.welvitro.ready.core.module.ModuleType
import com.welvitro.ready.license.LicenseManagerServiceFactory
import com.welvitro.ready.license.protection.LicensedModule
import com.welvitro.ready.security.view.creation.SecurityTestCreator
import com.welvitro.ready.ui.CreatedItemInfo
import com.welvitro.ready.ui.QuickStartOption
import com.welvitro.ready.ui.WizardCompleteDialog
import com.welvitro.ready.ui.WizardDialog
import com.welvitro.ready.ui.WizardStepPanel

import javax.swing.JDialog
import javax.swing.SwingUtilities

/**
 * Base class for SoapUI Secure Wizard steps
 */

abstract class SecureWizardStepPanel extends WizardStepPanel {
    /**
     * Context key for the scan parameter list that generateSecurityTests passes unchanged to
     * SecurityTestCreator for every API.
     */
    protected static final String SELECTED_SCANS_KEY = "_SELECTED_SCANS_"
    /**
     * These titles are also compared against the completion dialog's selected option, so changing
     * one changes which branch runs.
     */
    private static final String RUN_TEST_OPTION = "Run Security Test"
    private static final String EDIT_SECURITY_TEST_OPTION = "Edit Security Test"

    /**
     * A single selected API wins over the imported list, and a list of one is returned for it;
     * with neither key set the result is null.
     */
    protected Collection<Interface> getApisToUse() {
        Interface apiToScan = context[WizardDialog.SELECTED_API_KEY] as Interface
        if(apiToScan) {
            return [apiToScan]
        }
        context[WizardDialog.IMPORTED_APIS_KEY] as Collection<Interface>
    }

    /**
     * True whenever the imported-APIs key is present, even if its collection is empty.
     */
    protected boolean isUsingImportedApis() {
        context[WizardDialog.IMPORTED_APIS_KEY] != null
    }

    SecureWizardStepPanel() {
        super()
    }

    protected List<ProSecurityTest> generateSecurityTests() {
        Collection<Interface> targetApis = null
        // The project of the first API is taken as the source project for all of them.
        WsdlProject currentProject = apisToUse[0].project
        WsdlProject targetProject
        // When a different project was chosen, every API is copied into it under a unique name and
        // the source project is removed from the workspace, so tests must be built on the copies.
        if (selectedProject && selectedProject != currentProject) {
            targetProject = selectedProject
            targetApis = []
            apisToUse.each { Interface i ->
                // Keep a reference of the selected api for test generation
                targetApis.add(selectedProject.importInterfaceWithUniqueName(i as AbstractInterface, true, false))
            }
            ApplicationEnvironment.workspace.removeProject(currentProject)
        } else {
            targetProject = currentProject
            targetApis = apisToUse
        }
        // The cursor is restored in the finally block even if suite or test creation throws.
        UISupport.setHourglassCursor()
        try {
            UISupport.selectAndShow(targetProject, ModuleType.SECURE.toString())
            // createName yields a name not already used by the project's test suites.
            String testSuiteName = ModelItemNamer.createName("Security Test Suite", targetProject.testSuiteList)

            WsdlTestSuite newTestSuite = ((WsdlTestSuite) targetProject.addNewTestSuite(testSuiteName))
            List<SecurityTest> securityTests = []
            SecurityTestCreator creator = new SecurityTestCreator()
            // The same scan list is applied to every API's security test.
            List paramsList = context[SELECTED_SCANS_KEY]

            for (Interface i in targetApis) {
                WsdlTestCase wsdlTestCase = createTestCaseForApi(newTestSuite, i)
                securityTests.add(creator.createSecurityTest(wsdlTestCase, paramsList, "Security Test") as ProSecurityTest)
            }
            // Deferred to the event queue, so the options dialog opens only after the current
            // event finishes and after the cursor has been reset.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                void run() {
                    showSecurityTestOptions(securityTests)
                }
            })
            Analytics.trackAction(ReadyApiActions.COMPLETE_QUICK_NEW_SECURE_TEST_WIZARD)
            return securityTests
        } finally {
            UISupport.resetCursor()
        }
    }

    private Object showSecurityTestOptions(List<SecurityTest> securityTests) {
        List<QuickStartOption> options = [new QuickStartOption(RUN_TEST_OPTION,
                "Run the security test and view the results of the security scans.", "Run"),
                                          new QuickStartOption(EDIT_SECURITY_TEST_OPTION,
                                                  "Edit the security test before running it.", "Edit")]
        // With one test there is nothing to pick; with several, CreatedItemInfo lets the dialog
        // offer them as a choice.
        CreatedItemInfo createdItems = securityTests.size() == 1 ? null : new CreatedItemInfo("Security Test", securityTests)
        WizardCompleteDialog wizardCompleteDialog = new WizardCompleteDialog("Your Security Test was successfully created",
                "What would you like to do next?", options, createdItems)

        UISupport.showDialog(wizardCompleteDialog)

        // If no item was picked, for example when only one test exists, the last created test is
        // opened.
        SecurityTest securityTestToOpen = (SecurityTest) (wizardCompleteDialog.getSelectedItem() ?: securityTests.last())
        UISupport.selectAndShow(securityTestToOpen)

        if (wizardCompleteDialog.getSelectedOption() == RUN_TEST_OPTION) {
            if (securityTestToOpen instanceof ProSecurityTest) {
                // The listener is attached before StartScanRequest is posted so it sees the end of
                // this run.
                securityTestToOpen.addSecurityTestRunListener(buildReportListener((ProSecurityTest) securityTestToOpen))
            }
            Analytics.getAnalyticsManager().trackEvent(new ConfirmRunInNewSecurityTestWizardEvent())
            return EventBus.getEventBus().post(new StartScanRequest(securityTestToOpen))
        } else if (wizardCompleteDialog.getSelectedOption() == EDIT_SECURITY_TEST_OPTION) {
            return Analytics.getAnalyticsManager().trackEvent(new ConfirmEditInNewSecurityTestWizardEvent())
        }
        return null
    }

    /**
     * The listener removes itself in afterRun, so only the first run after the wizard shows the
     * summary; later runs of the same test do not.
     */
    private SecurityTestRunListener buildReportListener(final ProSecurityTest test) {
        return new SecurityTestRunListenerAdapter() {
            @Override
            void afterRun(TestCaseRunner testRunner, SecurityTestRunContext context) {
                JDialog dialog = new ScanSummaryDialog(test, LicenseManagerServiceFactory.getInstance().getLicenseManagerServiceForModule(LicensedModule.SoapUING))
                Analytics.trackAction(ReadyApiActions.SHOW_SUMMARY_NEW_SECURE_TEST_WIZARD)
                UISupport.showDialog(dialog)
                test.removeSecurityTestRunListener(this)
            }
        }
    }

    /**
     * Every interface that is not a WsdlInterface is cast to AbstractRestService and handled as
     * REST.
     */
    private static WsdlTestCase createTestCaseForApi(WsdlTestSuite targetSuite, Interface api) {
        if (api instanceof WsdlInterface) {
            return generateTestCase(targetSuite, (WsdlInterface) api)
        }
        return generateTestCase(targetSuite, (AbstractRestService) api)
    }

    private static WsdlTestCase generateTestCase(WsdlTestSuite targetSuite, WsdlInterface wsdlInterface) {
        // The test case is named after the interface, for example an interface called Orders gives
        // "Orders TestCase".
        WsdlTestCase wsdlTestCase = targetSuite.addNewTestCase("${wsdlInterface.name} TestCase")
        for (WsdlOperation operation in wsdlInterface.operationList) {
            // An operation with no saved requests still gets one step built from the operation
            // itself; otherwise there is one step per saved request, all named after the
            // operation.
            if (operation.requestList.empty) {
                wsdlTestCase.addTestStep(WsdlTestRequestStepFactory.createConfig(operation, operation.name))
            } else {
                for (Request request in operation.requestList) {
                    wsdlTestCase.addTestStep(WsdlTestRequestStepFactory.createConfig(request as WsdlRequest, operation.name))
                }
            }
        }
        wsdlTestCase
    }

    private static WsdlTestCase generateTestCase(WsdlTestSuite targetSuite, AbstractRestService service) {
        WsdlTestCase wsdlTestCase = targetSuite.addNewTestCase(service.getName() + " TestCase")
        // The top-level resources are walked; addTestRequestsForResource recurses into each one's
        // children.
        for (RestResource resource in service.getOperationList()) {
            addTestRequestsForResource(resource, wsdlTestCase)
        }
        wsdlTestCase
    }

    /**
     * Depth-first walk: a resource's own requests are added before its children's, so parent steps
     * come before child steps in the test case.
     */
    protected static void addTestRequestsForResource(RestResource resource, WsdlTestCase testCase) {
        for (Request request in resource.requestList) {
            WsdlTestStep testStep = testCase.addTestStep(RestRequestStepFactory.createConfig(request as RestRequest, resource.getPath()))
            // Each step is renamed to its HTTP method, so a resource with GET and POST requests
            // gives steps named GET and POST.
            testStep.name = ((RestRequest) request).method.name()
        }
        for (RestResource child in resource.getChildResourceList()) {
            addTestRequestsForResource(child, testCase)
        }
    }

    /**
     * Uses the same condition as generateSecurityTests: true only when a project was selected and
     * it differs from the first API's project.
     */
    protected boolean isExistingProjectSelected() {
        WsdlProject currentProject = apisToUse[0].project
        if (selectedProject && selectedProject != currentProject) {
            return true
        } else {
            return false
        }
    }
}
