/* Stand-in for the host platform's toolbar button action that turns the HTTP proxy on or off; the stand-in only keeps the state, no request goes through a proxy. */
package com.eviware.soapui.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ApplyProxyButtonAction extends AbstractAction {
	private boolean proxyEnabled;

	public ApplyProxyButtonAction() {
		super( "Proxy" );
		putValue( SHORT_DESCRIPTION, "Turns the proxy on or off" );
	}

	@Override
	public void actionPerformed( ActionEvent e ) {
		proxyEnabled = !proxyEnabled;
	}
}
