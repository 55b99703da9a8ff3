/* Stand-in for the host platform's load test parameters: what a command-line run asks the load test runner to do. */
package com.eviware.loadui.cmd;

import java.util.Map;

public interface LoadUITestParams {
	enum ReportFormat {
		PDF, XLS, HTML, RTF, CSV, TXT, XML, UNKNOWN
	}

	Map<String, String[]> getAgents();

	String[] getLimits();

	Boolean getLocal();

	String getReportsDirectory();

	ReportFormat getReportsFormat();

	String[] getStatisticsPages();

	Boolean getStatisticsSummary();

	String getAbort();

	String[] getRawDataExport();

	String getLoadTestName();

	String[] getSystemProperties();

	void setAgents( Map<String, String[]> agents );

	void setLocal( Boolean local );

	void setLimits( String[] limits );

	void setReportsDirectory( String reportsDirectory );

	void setReportsFormat( ReportFormat reportsFormat );

	void setStatisticsPages( String[] statisticsPages );

	void setStatisticsSummary( Boolean statisticsSummary );

	void setAbort( String abort );

	void setRawDataExport( String[] rawDataExport );

	void setLoadTestName( String loadTestName );

	void setSystemProperties( String[] systemProperties );
}
