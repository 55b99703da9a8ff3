/* Stand-in for the host platform's project file reader. It reads the plainest project file, a root element
 * with a name and a disabled flag, e.g. <project name="Shop" disabled="false"/>; a missing file throws. */
package com.eviware.soapui.impl.wsdl;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.project.ProjectFactory;

public class WsdlProjectFactory implements ProjectFactory<WsdlProject> {
	@Override
	public WsdlProject createNew( String path, String password ) throws Exception {
		File file = new File( path );
		if( !file.isFile() )
			throw new Exception( "Project file [" + path + "] not found" );

		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( file ).getDocumentElement();
		WsdlProject project = new WsdlProject( root.getAttribute( "name" ), SoapUI.getWorkspace() );
		project.setPath( file.getAbsolutePath() );
		project.setDisabled( Boolean.parseBoolean( root.getAttribute( "disabled" ) ) );
		return project;
	}
}
