/* Stand-in for the host platform's behaviour settings of a virt: the delay before each response, which the stand-in runner applies. */
package com.eviware.soapui.ready.virt.constraints;

public class VirtConstraints {
	private int responseDelay;

	/** Milliseconds. */
	public int getResponseDelay() {
		return responseDelay;
	}

	public void setResponseDelay( int responseDelay ) {
		this.responseDelay = responseDelay;
	}
}
