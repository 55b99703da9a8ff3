/*
 * Creates a security test in a test case: each selected scan kind is added to every test step
 * whose request it can scan.
 */
package com.welvitro.ready.security.view.creation

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase
import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep
import com.eviware.soapui.security.SecurityTest
import com.eviware.soapui.security.registry.SecurityScanFactory

class SecurityTestCreator {

    SecurityTest createSecurityTest(WsdlTestCase testCase, List<SecurityScanFactory> scans, String name) {
        SecurityTest securityTest = testCase.addNewSecurityTest(name)
        for (WsdlTestStep testStep in testCase.testStepList) {
            for (SecurityScanFactory factory in scans) {
                if (factory.canCreate(testStep.request.class)) {
                    securityTest.addSecurityScan(testStep, factory)
                }
            }
        }
        securityTest
    }
}
