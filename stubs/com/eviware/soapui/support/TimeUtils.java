/* Stand-in for the host platform's time formatting. */
package com.eviware.soapui.support;

public class TimeUtils {
	/** The time between two instants in milliseconds as hours:minutes:seconds, e.g. "00:01:30". */
	public static String formatTimeDuration( long start, long end ) {
		long seconds = Math.max( 0, end - start ) / 1000;
		return String.format( "%02d:%02d:%02d", seconds / 3600, ( seconds / 60 ) % 60, seconds % 60 );
	}
}
