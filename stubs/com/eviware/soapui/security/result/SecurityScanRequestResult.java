/* Stand-in for the host platform's result of one request sent by a security scan: the scan, the
 * request/response exchange and the alerts raised on it. */
package com.eviware.soapui.security.result;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.model.iface.MessageExchange;
import com.eviware.soapui.security.SecurityScan;

public class SecurityScanRequestResult {
	private final SecurityScan securityScan;
	private final MessageExchange messageExchange;
	private final List<SecurityScanResultMessage> messages = new ArrayList<>();

	public SecurityScanRequestResult( SecurityScan securityScan, MessageExchange messageExchange ) {
		this.securityScan = securityScan;
		this.messageExchange = messageExchange;
	}

	public SecurityScan getSecurityScan() {
		return securityScan;
	}

	public MessageExchange getMessageExchange() {
		return messageExchange;
	}

	public void addMessage( SecurityScanResultMessage message ) {
		messages.add( message );
	}

	public SecurityScanResultMessage[] getMessages() {
		return messages.toArray( new SecurityScanResultMessage[0] );
	}
}
