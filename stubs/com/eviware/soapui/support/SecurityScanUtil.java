/* Stand-in for the host platform's security scan registry: a fixed list of scan kinds; the flag is
 * accepted and the whole list is returned. */
package com.eviware.soapui.support;

import java.util.Arrays;
import java.util.List;

import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.security.registry.SecurityScanFactory;

/**
 * Each call builds a new list of ten factories with Arrays.asList, so the list has a fixed size:
 * adding to it or removing from it throws.
 */
public class SecurityScanUtil {
	public static List<SecurityScanFactory> getAllSecurityScanFactories( boolean all ) {
		return Arrays.asList(
				new SecurityScanFactory( "SQLInjection", "SQL Injection", false, WsdlRequest.class, RestRequest.class ),
				new SecurityScanFactory( "CrossSiteScripting", "Cross Site Scripting", false, WsdlRequest.class, RestRequest.class ),
				new SecurityScanFactory( "Fuzzing", "Fuzzing Scan", false, WsdlRequest.class, RestRequest.class ),
				new SecurityScanFactory( "BoundaryScan", "Boundary Scan", false, WsdlRequest.class, RestRequest.class ),
				new SecurityScanFactory( "InvalidTypes", "Invalid Types", false, WsdlRequest.class, RestRequest.class ),
				new SecurityScanFactory( "HttpMethodFuzzing", "HTTP Method Fuzzing", false, RestRequest.class ),
				new SecurityScanFactory( "XPathInjection", "XPath Injection", true, WsdlRequest.class ),
				new SecurityScanFactory( "MalformedXml", "Malformed XML", true, WsdlRequest.class ),
				new SecurityScanFactory( "XmlBomb", "XML Bomb", true, WsdlRequest.class ),
				new SecurityScanFactory( "MaliciousAttachment", "Malicious Attachment", true, WsdlRequest.class, RestRequest.class ) );
	}
}
