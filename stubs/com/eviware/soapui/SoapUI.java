/* Stand-in for the host platform's application entry: holds the workspace, the settings and the log. */
package com.eviware.soapui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.eviware.soapui.model.settings.Settings;
import com.eviware.soapui.support.log.TabbedLog4JMonitor;
import com.eviware.soapui.model.workspace.Workspace;

public class SoapUI {
	public static final Logger log = LoggerFactory.getLogger( SoapUI.class );
	private static final Settings settings = new Settings();
	private static Workspace workspace = new Workspace( "Projects" );

	public static Workspace getWorkspace() {
		return workspace;
	}

	public static void setWorkspace( Workspace newWorkspace ) {
		workspace = newWorkspace;
	}

	public static Settings getSettings() {
		return settings;
	}

	public static void log( Object message ) {
		log.info( String.valueOf( message ) );
	}

	/** The host makes the monitor its log monitor; the stand-in only gives it, when asked, the main log's tab with the given title as its default tab. */
	public static void initLogMonitor( boolean addMainLog, String title, TabbedLog4JMonitor monitor ) {
		if( addMainLog )
			monitor.addLogArea( title, "soapui", true );
	}
}
