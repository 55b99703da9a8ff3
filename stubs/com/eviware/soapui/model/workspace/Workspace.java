/* Stand-in for the host platform's workspace: the open projects, in memory. */
package com.eviware.soapui.model.workspace;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.support.AbstractModelItem;

/**
 * Projects live only in memory here; the platform's workspace saves its project list to a
 * workspace file.
 */
public class Workspace extends AbstractModelItem {
	private final List<Project> projects = new ArrayList<>();

	public Workspace( String name ) {
		super( name, null );
	}

	public List<? extends Project> getProjectList() {
		return projects;
	}

	@Override
	public List<? extends ModelItem> getChildren() {
		return projects;
	}

	public WsdlProject createProject( String name ) {
		WsdlProject project = new WsdlProject( name, this );
		addProject( project );
		return project;
	}

	public void addProject( Project project ) {
		projects.add( project );
		firePropertyChange( "projects", null, project );
	}

	public void removeProject( Project project ) {
		if( projects.remove( project ) )
			firePropertyChange( "projects", project, null );
	}
}
