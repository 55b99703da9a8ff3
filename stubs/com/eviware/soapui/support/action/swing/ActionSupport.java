/* Stand-in for the host platform's builder of a popup menu from actions. */
package com.eviware.soapui.support.action.swing;

import javax.swing.Action;
import javax.swing.JPopupMenu;

public class ActionSupport {
	public static JPopupMenu buildPopup( ActionList actions ) {
		JPopupMenu popup = new JPopupMenu();
		for( Action action : actions )
			popup.add( action );
		return popup;
	}
}
