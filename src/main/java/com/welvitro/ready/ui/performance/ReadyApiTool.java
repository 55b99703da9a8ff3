/*
 * Lists the product tools. Each one pairs a display name, which toString returns, with a module
 * id, which getId returns.
 */
package com.welvitro.ready.ui.performance;

public enum ReadyApiTool {
	PROJECTS( "Projects", "ProjectsModule"),
	SOAPUI ("SoapUI NG", "SoapUiNGModule"),
	LOADUI("LoadUI NG", "LoadUINGModule"),
	SERVICEV("ServiceV", "ServiceVirtualizationModule"),
	SECURE("Secure", "SecurityModule"),
	START("Start", "StarterPageModule"),;

	private String name;
	private String id;

	ReadyApiTool( String name, String id ) {

		this.name = name;
		this.id = id;
	}

	public String getId() { return id; }

	@Override
	public String toString() { return name; }
}
