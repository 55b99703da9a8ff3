/* Stand-in for the host platform's mapping of an action into a group: the action and how it is shown. */
package com.eviware.soapui.support.action;

public interface SoapUIActionMapping<T> {
	SoapUIAction<T> getAction();

	String getName();

	String getDescription();

	String getIconPath();

	int getToolbarIndex();
}
