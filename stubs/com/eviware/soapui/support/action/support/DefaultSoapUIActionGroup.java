/* Stand-in for the host platform's named group of actions. */
package com.eviware.soapui.support.action.support;

public class DefaultSoapUIActionGroup {
	private final String id;
	private final String name;

	public DefaultSoapUIActionGroup( String id, String name ) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
