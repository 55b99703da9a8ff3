/* Stand-in for the host platform's data source test step; this program only names it as an action's target type. */
package com.eviware.soapui.impl.wsdl.teststeps;

public class WsdlDataSourceTestStep {
}
