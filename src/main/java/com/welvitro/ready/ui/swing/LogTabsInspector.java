/*
 * A panel that registers a tabbed log monitor as the application's log monitor, adds tabs for the
 * script and LoadUI logs, and fills its center with the monitor.
 */
package com.welvitro.ready.ui.swing;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.support.log.TabbedLog4JMonitor;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class LogTabsInspector extends JPanel{


	private TabbedLog4JMonitor log4JMonitor = new TabbedLog4JMonitor();

	public LogTabsInspector() {
		super(new BorderLayout());
		SoapUI.initLogMonitor( true, "Ready! API log", log4JMonitor );
		log4JMonitor.addLogArea( "Script log", "groovy.log", false );
		log4JMonitor.addLogArea( "LoadUI log", "loadui.log", false );
		add( log4JMonitor, BorderLayout.CENTER );
	}
}
