/* Stand-in for the host platform's data sources of a virt, in memory; adding or removing one is reported on the mock service as DATASOURCE_PROPERTY. */
package com.eviware.soapui.ready.virt.datasource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.eviware.soapui.impl.wsdl.teststeps.datasource.DataSource;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.ready.virt.datasource.impl.VirtDataSourceImpl;

public class VirtDataSourcesContainer {
	public static final String DATASOURCE_PROPERTY = "dataSources";
	/** The data source types the stand-in offers, the first being the default. */
	public static final List<String> SUPPORTED_DATA_SOURCES = Collections.unmodifiableList( Arrays.asList( DataSource.GRID, DataSource.FILE ) );

	private final AbstractModelItem mockService;
	private final List<VirtDataSourceImpl> dataSources = new ArrayList<>();

	public VirtDataSourcesContainer( AbstractModelItem mockService ) {
		this.mockService = mockService;
	}

	public List<String> getVirtDataSourceNames() {
		List<String> names = new ArrayList<>();
		for( VirtDataSourceImpl dataSource : dataSources )
			names.add( dataSource.getName() );
		return names;
	}

	/** Null for an unknown or null name. */
	public VirtDataSourceImpl getVirtDataSource( String name ) {
		for( VirtDataSourceImpl dataSource : dataSources )
			if( dataSource.getName().equals( name ) )
				return dataSource;
		return null;
	}

	public VirtDataSourceImpl addVirtDataSource( String name ) {
		VirtDataSourceImpl dataSource = new VirtDataSourceImpl( name );
		dataSources.add( dataSource );
		mockService.firePropertyChange( DATASOURCE_PROPERTY, null, dataSource );
		return dataSource;
	}

	public void removeVirtDataSource( String name ) {
		VirtDataSourceImpl dataSource = getVirtDataSource( name );
		if( dataSource != null && dataSources.remove( dataSource ) )
			mockService.firePropertyChange( DATASOURCE_PROPERTY, dataSource, null );
	}
}
