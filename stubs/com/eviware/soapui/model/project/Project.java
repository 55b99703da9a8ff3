/* Stand-in for the host platform's project type. */
package com.eviware.soapui.model.project;

import java.util.List;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.mock.MockService;
import com.eviware.soapui.model.testsuite.TestSuite;

public interface Project extends ModelItem {
	List<? extends Interface> getInterfaceList();

	Interface getInterfaceByName( String name );

	List<? extends TestSuite> getTestSuiteList();

	List<? extends MockService> getMockServiceList();

	boolean isOpen();

	boolean isDisabled();
}
