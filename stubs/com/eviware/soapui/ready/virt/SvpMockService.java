/* Stand-in for the host platform's virt: a mock service with the settings, behaviour and data sources a virt has. */
package com.eviware.soapui.ready.virt;

import java.util.List;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.mock.MockOperation;
import com.eviware.soapui.model.mock.MockService;
import com.eviware.soapui.model.mock.MockServiceListener;
import com.eviware.soapui.ready.virt.constraints.VirtConstraints;
import com.eviware.soapui.ready.virt.datasource.VirtDataSourcesContainer;

public interface SvpMockService extends MockService {
	void setName( String name );

	int getPort();

	void setPort( int port );

	String getPath();

	void setPath( String path );

	String getHost();

	boolean isHttpSecure();

	void setHttpSecure( boolean httpSecure );

	VirtConstraints getConstraints();

	VirtDataSourcesContainer getDataSources();

	List<? extends MockOperation> getMockOperationList();

	void addMockServiceListener( MockServiceListener listener );

	void removeMockServiceListener( MockServiceListener listener );

	WsdlProject getProject();
}
