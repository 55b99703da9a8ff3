/* Stand-in for the host platform's base of registered actions: an id, a name and a description; an action needs no licence unless it says so. */
package com.eviware.soapui.support.action.support;

import com.eviware.soapui.support.action.SoapUIAction;

public abstract class AbstractSoapUIAction<T> implements SoapUIAction<T> {
	private final String id;
	private final String name;
	private final String description;

	public AbstractSoapUIAction( String id, String name, String description ) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public boolean isLicenseValid() {
		return true;
	}
}
