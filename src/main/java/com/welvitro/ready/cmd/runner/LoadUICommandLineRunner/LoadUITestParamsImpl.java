/*
 * Mutable holder for the settings of one load-test run, implementing the LoadUITestParams
 * interface. Each field has a getter and a setter that store and return the reference as given,
 * with no checks and no copying. Every field starts as null until it is set.
 * LoadUICommandLineOptions.updateTestParams fills the fields, and the object is then passed to the
 * test runner's start call.
 */
package com.welvitro.ready.cmd.runner.LoadUICommandLineRunner;

import com.eviware.loadui.cmd.LoadUITestParams;

import java.util.Map;

public class LoadUITestParamsImpl implements LoadUITestParams
{
	/**
	 * The key is an agent address text and the value is its scenario names, or null when none were
	 * given.
	 */
	private Map<String, String[]> agents;
	/**
	 * A Boolean wrapper, so null, meaning not yet set, stays distinct from false.
	 */
	private Boolean local;
	/**
	 * The -L text split on ':', e.g. ["60","0","200"]. It stays null if -L is never given.
	 */
	private String[] limits;
	private String reportsDirectory;
	/**
	 * PDF when no format is given, and UNKNOWN for a name that is not recognised.
	 */
	private LoadUITestParams.ReportFormat reportsFormat;
	/**
	 * Set to an empty array rather than null by updateTestParams.
	 */
	private String[] statisticsPages;
	private Boolean statisticsSummary;
	/**
	 * Raw switch text, left uninterpreted.
	 */
	private String abort;
	private String[] rawDataExport;
	private String loadTestName;
	/**
	 * The -D values as given, each expected in name=value form.
	 */
	private String[] systemProperties;

	@Override
	public Map<String, String[]> getAgents()
	{
		return agents;
	}

	@Override
	public String[] getLimits()
	{
		return limits;
	}

	@Override
	public Boolean getLocal()
	{
		return local;
	}

	@Override
	public String getReportsDirectory()
	{
		return reportsDirectory;
	}

	@Override
	public LoadUITestParams.ReportFormat getReportsFormat()
	{
		return reportsFormat;
	}

	@Override
	public String[] getStatisticsPages()
	{
		return statisticsPages;
	}

	@Override
	public Boolean getStatisticsSummary()
	{
		return statisticsSummary;
	}

	@Override
	public String getAbort()
	{
		return abort;
	}

	@Override
	public String[] getRawDataExport()
	{
		return rawDataExport;
	}

	@Override
	public String getLoadTestName()
	{
		return loadTestName;
	}

	@Override
	public String[] getSystemProperties()
	{
		return systemProperties;
	}

	@Override
	public void setAgents( final Map<String, String[]> agents )
	{
		this.agents = agents;
	}

	@Override
	public void setLocal( final Boolean local )
	{
		this.local = local;
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show through getLimits.
	 */
	@Override
	public void setLimits( final String[] limits )
	{
		this.limits = limits;
	}

	@Override
	public void setReportsDirectory( final String reportsDirectory )
	{
		this.reportsDirectory = reportsDirectory;
	}

	@Override
	public void setReportsFormat( final LoadUITestParams.ReportFormat reportsFormat )
	{
		this.reportsFormat = reportsFormat;
	}

	@Override
	public void setStatisticsPages( final String[] statisticsPages )
	{
		this.statisticsPages = statisticsPages;
	}

	@Override
	public void setStatisticsSummary( final Boolean statisticsSummary )
	{
		this.statisticsSummary = statisticsSummary;
	}

	@Override
	public void setAbort( final String abort )
	{
		this.abort = abort;
	}

	@Override
	public void setRawDataExport( final String[] rawDataExport )
	{
		this.rawDataExport = rawDataExport;
	}

	@Override
	public void setLoadTestName( final String loadTestName )
	{
		this.loadTestName = loadTestName;
	}

	@Override
	public void setSystemProperties( final String[] systemProperties )
	{
		this.systemProperties = systemProperties;
	}
}
