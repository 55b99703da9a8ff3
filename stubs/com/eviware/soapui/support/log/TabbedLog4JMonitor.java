/* Stand-in for the host platform's tabbed log monitor: one tab per log area, each a read-only text
 * area. The host feeds each area from the named logger; the stand-in has no log appender, so the
 * areas stay empty. */
package com.eviware.soapui.support.log;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class TabbedLog4JMonitor extends JTabbedPane {
	public JTextArea addLogArea( String title, String loggerName, boolean isDefault ) {
		JTextArea area = new JTextArea();
		area.setEditable( false );
		addTab( title, new JScrollPane( area ) );
		if( isDefault )
			setSelectedIndex( getTabCount() - 1 );
		return area;
	}
}
