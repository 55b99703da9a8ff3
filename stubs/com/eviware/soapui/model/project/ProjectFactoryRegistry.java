/* Stand-in for the host platform's registry of project factories by project type; it knows only "wsdl". */
package com.eviware.soapui.model.project;

import java.util.HashMap;
import java.util.Map;

import com.eviware.soapui.impl.wsdl.WsdlProjectFactory;

public class ProjectFactoryRegistry {
	private static final Map<String, ProjectFactory<?>> factories = new HashMap<>();

	static {
		factories.put( "wsdl", new WsdlProjectFactory() );
	}

	public static ProjectFactory<?> getProjectFactory( String type ) {
		return factories.get( type );
	}
}
