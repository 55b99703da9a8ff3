/* Stand-in for the host platform's dispatch styles of a mock operation. */
package com.eviware.soapui.config;

public enum MockOperationDispatchStyleConfig {
	SEQUENCE, RANDOM, SCRIPT, XPATH, QUERY_MATCH
}
