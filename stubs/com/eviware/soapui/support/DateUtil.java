/* Stand-in for the host platform's date formatting. */
package com.eviware.soapui.support;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	public static String formatFull( Date date ) {
		return new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( date );
	}
}
