/* Stand-in for the host platform's help addresses: the one this program links. */
package com.eviware.soapui.impl.wsdl.support;

public class HelpUrls {
	public static final String MOCKOPERATION_HELP_URL = "/servicev/dispatch-strategies";
}
