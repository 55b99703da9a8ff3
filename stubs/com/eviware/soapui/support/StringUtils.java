/* Stand-in for the host platform's string helpers used by this program. */
package com.eviware.soapui.support;

public class StringUtils {
	public static boolean isNullOrEmpty( String s ) {
		return s == null || s.trim().isEmpty();
	}
}
