/* Stand-in for the host platform's load test runner: it runs no load test; it prints which load test of
 * which project it was asked to run, with every parameter it received, and reports success. */
package com.eviware.loadui.cmd;

import java.util.Arrays;
import java.util.Map;

import com.eviware.soapui.impl.wsdl.WsdlProject;

public class LoadUITestRunner {
	public boolean start( LoadUITestParams params, WsdlProject project ) {
		StringBuilder agents = new StringBuilder();
		for( Map.Entry<String, String[]> agent : params.getAgents().entrySet() )
			agents.append( " " ).append( agent.getKey() ).append( "=" ).append( Arrays.toString( agent.getValue() ) );

		System.out.println( "Load test [" + params.getLoadTestName() + "] of project [" + project.getName() + "] ("
				+ project.getPath() + ")" );
		System.out.println( "  local: " + params.getLocal() + ", agents:" + agents );
		System.out.println( "  limits: " + Arrays.toString( params.getLimits() ) + ", abort: " + params.getAbort() );
		System.out.println( "  reports: " + params.getReportsDirectory() + " as " + params.getReportsFormat()
				+ ", statistics: " + Arrays.toString( params.getStatisticsPages() ) + ", summary: "
				+ params.getStatisticsSummary() );
		System.out.println( "  export: " + Arrays.toString( params.getRawDataExport() ) + ", system properties: "
				+ Arrays.toString( params.getSystemProperties() ) );
		return true;
	}
}
