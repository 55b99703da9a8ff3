/* Stand-in for the host platform's registered action, performed on a model item. */
package com.eviware.soapui.support.action;

public interface SoapUIAction<T> {
	void perform( T target, Object param );
}
