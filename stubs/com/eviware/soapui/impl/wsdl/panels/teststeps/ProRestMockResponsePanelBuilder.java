/* Stand-in for the host platform's builder of the Rest mock response editor; this program only has it injected. */
package com.eviware.soapui.impl.wsdl.panels.teststeps;

public class ProRestMockResponsePanelBuilder {
}
