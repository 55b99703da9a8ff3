/* Stand-in for the host platform's project helpers: a new project without a file, added to the
 * workspace. */
package com.eviware.soapui.support;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.workspace.Workspace;

public class SoapUITools {
	public static WsdlProject createFilelessProject( Workspace workspace ) {
		List<String> names = new ArrayList<>();
		for( Project project : workspace.getProjectList() )
			names.add( project.getName() );
		return workspace.createProject( ModelItemNamer.createName( "Project", names ) );
	}
}
