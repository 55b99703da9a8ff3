/* Stand-in for the host platform's maker of one kind of security scan: its type, its name, the
 * kinds of request it can scan and whether it needs a request body. */
package com.eviware.soapui.security.registry;

import java.util.Arrays;
import java.util.List;

public class SecurityScanFactory {
	private final String type;
	private final String name;
	private final boolean needsRequestBody;
	private final List<Class<?>> requestTypes;

	public SecurityScanFactory( String type, String name, boolean needsRequestBody, Class<?>... requestTypes ) {
		this.type = type;
		this.name = name;
		this.needsRequestBody = needsRequestBody;
		this.requestTypes = Arrays.asList( requestTypes );
	}

	public String getSecurityScanType() {
		return type;
	}

	public String getSecurityScanName() {
		return name;
	}

	/** True when the scan changes a request body, which a GET request does not have. */
	public boolean isNeedsRequestBody() {
		return needsRequestBody;
	}

	public boolean canCreate( Class<?> requestType ) {
		for( Class<?> type : requestTypes )
			if( type.isAssignableFrom( requestType ) )
				return true;
		return false;
	}
}
