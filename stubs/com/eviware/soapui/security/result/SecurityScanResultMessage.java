/* Stand-in for the host platform's alert of a security scan result: its kind and text. */
package com.eviware.soapui.security.result;

public class SecurityScanResultMessage {
	public enum MessageType {
		ASSERTION_FAILURE, ASSERTION_WARNING, ASSERTION_INFO
	}

	private final MessageType type;
	private final String message;

	public SecurityScanResultMessage( MessageType type, String message ) {
		this.type = type;
		this.message = message;
	}

	public MessageType getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}
}
