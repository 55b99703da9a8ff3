/* Stand-in for the host platform's reported state of a virt's data source: name, type and loops. */
package com.eviware.soapui.ready.virt.datasource.impl;

public class DataSourceStatus {
	private String name;
	private String type;
	private int loopCount;

	public DataSourceStatus() {
	}

	public DataSourceStatus( String name, String type, int loopCount ) {
		this.name = name;
		this.type = type;
		this.loopCount = loopCount;
	}

	public String getName() {
		return name;
	}

	public void setName( String name ) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType( String type ) {
		this.type = type;
	}

	public int getLoopCount() {
		return loopCount;
	}

	public void setLoopCount( int loopCount ) {
		this.loopCount = loopCount;
	}
}
