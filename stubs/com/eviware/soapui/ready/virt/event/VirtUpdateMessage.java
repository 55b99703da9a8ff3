/* Stand-in for the host platform's message that a property of a virt changed. */
package com.eviware.soapui.ready.virt.event;

public class VirtUpdateMessage {
	private final String virtID;
	private final String propertyName;
	private final Object newValue;

	public VirtUpdateMessage( String virtID, String propertyName, Object newValue ) {
		this.virtID = virtID;
		this.propertyName = propertyName;
		this.newValue = newValue;
	}

	public String getVirtID() {
		return virtID;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Object getNewValue() {
		return newValue;
	}
}
