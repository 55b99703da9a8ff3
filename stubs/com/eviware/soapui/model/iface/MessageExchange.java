/* Stand-in for the host platform's request/response exchange: the two messages, their properties
 * and timing. */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.support.types.StringToStringMap;

public interface MessageExchange {
	String getRequestContent();

	String getResponseContent();

	StringToStringMap getProperties();

	long getTimestamp();

	long getTimeTaken();
}
