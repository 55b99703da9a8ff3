/* Stand-in for the host platform's project of the licensed edition: the plain in-memory project. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.model.workspace.Workspace;

public class WsdlProjectPro extends WsdlProject {
	public WsdlProjectPro( String name, Workspace workspace ) {
		super( name, workspace );
	}
}
