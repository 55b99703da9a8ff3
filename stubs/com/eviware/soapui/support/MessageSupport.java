/* Stand-in for the host platform's message lookup: reads <SimpleName>.properties beside the asking
 * class and formats the message with its arguments. */
package com.eviware.soapui.support;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

public class MessageSupport {
	private final Properties properties = new Properties();

	private MessageSupport( Class<?> clazz ) {
		try( InputStream in = clazz.getResourceAsStream( clazz.getSimpleName() + ".properties" ) ) {
			if( in != null )
				properties.load( in );
		}
		catch( IOException e ) {
			throw new IllegalStateException( "Cannot read messages of " + clazz.getName(), e );
		}
	}

	public static MessageSupport getMessages( Class<?> clazz ) {
		return new MessageSupport( clazz );
	}

	public String get( String key, Object... args ) {
		String value = properties.getProperty( key, key );
		return args.length == 0 ? value : MessageFormat.format( value, args );
	}
}
