/* Stand-in for the host platform's scroll pane. */
package com.eviware.soapui.support;

import java.awt.Component;

import javax.swing.JScrollPane;

public class CommonJScrollPane extends JScrollPane {
	public CommonJScrollPane( Component view ) {
		super( view );
	}
}
