/* Stand-in for the host platform's security report writer: writes a plain XHTML page with the
 * test's name, its scans and the issues given. */
package com.eviware.soapui.security;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.List;

public class HtmlReportBuilder {
	private final SecurityTest securityTest;
	private final List<String> issues;
	private final PrintWriter out;

	public HtmlReportBuilder( SecurityTest securityTest, List<String> issues, Writer writer ) {
		this.securityTest = securityTest;
		this.issues = issues;
		this.out = new PrintWriter( writer );
	}

	public void buildReport() {
		out.println( "<html><head><title>Security Report</title></head><body>" );
		out.println( "<h1>" + escape( securityTest.getName() ) + "</h1>" );
		out.println( "<p>Scans: " + securityTest.getSecurityScanList().size() + ", issues: " + issues.size() + "</p><ul>" );
		for( String issue : issues )
			out.println( "<li>" + escape( issue ) + "</li>" );
		out.println( "</ul></body></html>" );
		out.flush();
	}

	private static String escape( String text ) {
		return text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" );
	}
}
