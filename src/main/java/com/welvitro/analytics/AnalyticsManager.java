package com.welvitro.analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records the usage events and actions of the program. No tracking service is reached: each one is
 * kept in memory and written to the debug log.
 */
public class AnalyticsManager {
	private static final Logger log = LoggerFactory.getLogger( AnalyticsManager.class );

	public enum Category {
		SOAPUING, LOADUI, SECURE, SERVICEV
	}

	private final List<String> tracked = Collections.synchronizedList( new ArrayList<>() );

	public void trackEvent( Object event ) {
		record( event.toString() );
	}

	public void trackAction( Category category, String action, Object... params ) {
		record( category + ":" + action + ( params.length == 0 ? "" : Arrays.toString( params ) ) );
	}

	public List<String> getTracked() {
		return new ArrayList<>( tracked );
	}

	private void record( String entry ) {
		tracked.add( entry );
		log.debug( "Tracked {}", entry );
	}
}
