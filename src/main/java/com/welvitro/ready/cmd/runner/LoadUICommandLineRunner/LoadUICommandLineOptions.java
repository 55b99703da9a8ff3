/*
 * Declares the command-line switches for a load-test run and copies the parsed values into a
 * params object owned by the caller. The constructor registers each switch with its help text on
 * the base options. updateTestParams reads a parsed CommandLine and writes every switch into the
 * LoadUITestParamsImpl given at construction, using parseAgents and parseReportFormat for values
 * that need converting. getTestParams hands back that same instance, so it only holds parsed
 * values after updateTestParams has run.
 */
package com.welvitro.ready.cmd.runner.LoadUICommandLineRunner;

import com.eviware.loadui.cmd.LoadUITestParams;
import com.welvitro.ready.cmd.runner.AbstractSoapUIRunner;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.cli.CommandLine;

public class LoadUICommandLineOptions extends AbstractSoapUIRunner.SoapUIOptions
{
	/**
	 * Supplied by the caller and mutated in place by updateTestParams; getTestParams returns this
	 * same reference.
	 */
	private final LoadUITestParamsImpl testParams;

	/**
	 * Short switch names, used both when registering in the constructor and when looking up in
	 * updateTestParams, so a change here applies to both.
	 */
	private static class Options
	{
		static final String limitsOption = "L";
		static final String systemPropertyOption = "D";
		static final String localOption = "l";
		static final String agentsOption = "a";
		static final String reportsOption = "r";
		static final String formatOption = "F";
		static final String statisticsOption = "S";
		static final String summaryOption = "s";
		static final String abortOption = "A";
		static final String exportOption = "e";
		static final String testNameOption = "n";
		static final String helpOption = "h";
	}

	public LoadUICommandLineOptions( final String title, final LoadUITestParamsImpl testParams )
	{
		super( title );

		this.testParams = testParams;

		addOption( Options.abortOption, "abort", true, "Overrides \"Abort ongoing requests on finish\" project property. "
				+ "If set to true ongoing requests will be canceled, if false test will finish when all ongoing requests complete. "
				+ "If not set, property value from project will be used to determine what to do with ongoing requests." );
		addOption( Options.agentsOption, "agents", true, "Sets the agents to use for the test (usage -a<ip>[:<port>][=<scenario>[,<scenario>] ...] ...)" );
		addOption( Options.systemPropertyOption, true, "Sets system property (usage -D<name>=<value> ...)" );
		addOption( Options.exportOption, "export", true, "Export raw data from all chart groups specified in user-interface (usage -e< file>=<chart group> ... )" );
		addOption( Options.formatOption, "format", true, "Specify output format for the exported reports (supported formats are: PDF, XLS, HTML, RTF, CSV, TXT and XML)" );
		addOption( Options.limitsOption, "limits", true, "Sets the limits (<SECONDS>:<REQUESTS>:<FAILURES>) for the execution (e.g. -L60:0:200 )" );
		addOption( Options.localOption, "local", false, "Executes the project in local mode" );
		addOption( Options.reportsOption, "reports", true, "Generates reports and saves them in the specified folder" );
		addOption( Options.statisticsOption, "statistics", true, "Sets which chart groups to add to the generated report (leave blank save all charts) (usage -S<chart group> ... )" );
		addOption( Options.summaryOption, "summary", false, "Set to include summary report in statistics report" );
		addOption( Options.testNameOption, true, "Sets which LoadUITest to run (usage -n<test name>)" );
		addOption( Options.helpOption, "help", false, "Prints this message" );
	}

	public LoadUITestParams getTestParams()
	{
		return testParams;
	}

	private Map<String, String[]> parseAgents( final CommandLine line )
	{
		Map<String, String[]> result = new HashMap<String, String[]>();
		if( line.hasOption( Options.agentsOption ) )
		{
			for( String agent : line.getOptionValues( Options.agentsOption ) )
			{
				int ind = agent.indexOf( "=" );

				if( ind != -1 )
					result.put( agent.substring( 0, ind ), agent.substring( ind + 1 ).split( "," ) );
				else
					result.put( agent, null );
			}
		}

		return result;
	}

	/**
	 * Null, meaning no -F, gives PDF. Otherwise the text is upper-cased and matched to an enum
	 * constant name, so "xls" gives XLS. A name with no matching constant makes valueOf throw,
	 * which yields UNKNOWN.
	 */
	private LoadUITestParams.ReportFormat parseReportFormat( final String str )
	{
		if( str == null )
			return LoadUITestParams.ReportFormat.PDF;
		try
		{
			return LoadUITestParams.ReportFormat.valueOf( str.toUpperCase() );
		}
		catch( Exception e )
		{
			return LoadUITestParams.ReportFormat.UNKNOWN;
		}
	}

	/**
	 * Switches that are absent make getOptionValue(s) return null, so most fields are overwritten
	 * with null or false. Limits are the exception and keep their earlier value.
	 */
	public void updateTestParams( final CommandLine line )
	{
		if( line.getOptionValue( Options.limitsOption ) != null )
			testParams.setLimits( line.getOptionValue( Options.limitsOption ).split( ":" ) );

		// Flags depend only on whether the switch is present.
		testParams.setLocal( line.hasOption( Options.localOption ) );
		testParams.setAgents( parseAgents( line ) );

		testParams.setRawDataExport( line.getOptionValues( Options.exportOption ) );
		testParams.setReportsDirectory( line.getOptionValue( Options.reportsOption ) );
		testParams.setReportsFormat( parseReportFormat( line.getOptionValue( Options.formatOption ) ) );
		testParams.setStatisticsPages( line.getOptionValues( Options.statisticsOption ) );
		// Replaces the null that a missing -S yields with an empty array, so readers of statistics
		// pages never see null.
		if( testParams.getStatisticsPages() == null )
			testParams.setStatisticsPages( new String[0] );

		testParams.setStatisticsSummary( line.hasOption( Options.summaryOption ) );
		// Passed on as raw text, or null when absent, with no true/false parsing here.
		testParams.setAbort( line.getOptionValue( Options.abortOption ) );
		testParams.setLoadTestName( line.getOptionValue( Options.testNameOption ) );
		testParams.setSystemProperties( line.getOptionValues( Options.systemPropertyOption ) );
	}
}
