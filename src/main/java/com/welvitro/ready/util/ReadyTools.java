package com.welvitro.ready.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Small desktop helpers.
 */
public class ReadyTools
{
	private static final Logger log = LoggerFactory.getLogger( ReadyTools.class );

	/**
	 * Opens a web address in the browser, or a local file in the program the desktop uses for it.
	 * Failures are logged.
	 */
	public static void openURL( String url )
	{
		if( !Desktop.isDesktopSupported() )
		{
			log.warn( "Cannot open " + url + ": no desktop support" );
			return;
		}
		try
		{
			if( url.matches( "(?i)(https?|ftp|mailto):.*" ) )
			{
				Desktop.getDesktop().browse( URI.create( url ) );
			}
			else
			{
				Desktop.getDesktop().open( new File( url ) );
			}
		}
		catch( IOException | RuntimeException e )
		{
			log.error( "Cannot open " + url, e );
		}
	}
}
