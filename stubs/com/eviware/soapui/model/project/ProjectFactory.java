/* Stand-in for the host platform's project factory: opens a project from its file. */
package com.eviware.soapui.model.project;

public interface ProjectFactory<T extends Project> {
	T createNew( String path, String password ) throws Exception;
}
