/* Stand-in for the host platform's plain action mapping: holds what it is given. */
package com.eviware.soapui.support.action.support;

import com.eviware.soapui.support.action.SoapUIAction;
import com.eviware.soapui.support.action.SoapUIActionMapping;

/**
 * Holds the five values given at construction and returns them unchanged; all fields are final, so
 * a mapping cannot be altered afterwards.
 */
public class DefaultActionMapping<T> implements SoapUIActionMapping<T> {
	private final SoapUIAction<T> action;
	private final String name;
	private final String description;
	private final String iconPath;
	private final int toolbarIndex;

	public DefaultActionMapping( SoapUIAction<T> action, String name, String description, String iconPath, int toolbarIndex ) {
		this.action = action;
		this.name = name;
		this.description = description;
		this.iconPath = iconPath;
		this.toolbarIndex = toolbarIndex;
	}

	public SoapUIAction<T> getAction() {
		return action;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getIconPath() {
		return iconPath;
	}

	public int getToolbarIndex() {
		return toolbarIndex;
	}
}
