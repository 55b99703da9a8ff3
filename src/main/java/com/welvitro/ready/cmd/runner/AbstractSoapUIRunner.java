package com.welvitro.ready.cmd.runner;

import com.eviware.loadui.util.BeanInjector;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.google.inject.Guice;
import com.google.inject.Module;
import com.welvitro.ready.core.ReadyApiCoreModule;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Base of the command-line runners: parses the arguments against the options a runner registers,
 * takes the one plain argument as the project file, sets up the Guice modules that BeanInjector
 * hands beans out of, and turns the run into the process exit code (0 on success, 1 otherwise).
 */
public abstract class AbstractSoapUIRunner
{
	private final String title;
	private String projectFile;

	/**
	 * The options of a runner, titled with the runner's name in the help text.
	 */
	public static class SoapUIOptions extends Options
	{
		private final String title;

		public SoapUIOptions( final String title )
		{
			this.title = title;
		}

		public String getTitle()
		{
			return title;
		}
	}

	protected AbstractSoapUIRunner( final String title )
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	public String getProjectFile()
	{
		return projectFile;
	}

	/**
	 * No option sets a project password, so projects are opened without one.
	 */
	public String getProjectPassword()
	{
		return null;
	}

	/**
	 * No option gives project properties, so a loaded project keeps the properties of its file.
	 */
	protected void initProjectProperties( final WsdlProject project )
	{
	}

	protected Module[] modulesToInstall()
	{
		return new Module[] { new ReadyApiCoreModule() };
	}

	protected abstract SoapUIOptions initCommandLineOptions();

	protected abstract boolean processCommandLine( CommandLine line );

	protected abstract boolean runRunner() throws Exception;

	/**
	 * -h prints the options and ends with 0; a parse error, a missing or extra project file or a
	 * rejected command line prints them and ends with 1; a failed run ends with 1, and a throwing one
	 * prints its message first.
	 */
	@SuppressWarnings( "deprecation" )
	public int runFromCommandLine( final String[] args )
	{
		final SoapUIOptions options = initCommandLineOptions();
		final CommandLine line;
		try
		{
			// This parser splits a value glued to its option even when it holds "=" (-Dname=value,
			// -ahost:8080=A,B, -efile=group), as the option usages show.
			line = new GnuParser().parse( options, args );
		}
		catch( ParseException e )
		{
			System.err.println( e.getMessage() );
			printUsage( options );
			return 1;
		}

		if( line.hasOption( "h" ) )
		{
			printUsage( options );
			return 0;
		}

		if( line.getArgs().length != 1 || !processCommandLine( line ) )
		{
			printUsage( options );
			return 1;
		}
		projectFile = line.getArgs()[0];

		try
		{
			BeanInjector.setInjector( Guice.createInjector( modulesToInstall() ) );
			return runRunner() ? 0 : 1;
		}
		catch( Exception e )
		{
			System.err.println( "ERROR: " + e.getMessage() );
			return 1;
		}
	}

	private void printUsage( final SoapUIOptions options )
	{
		new HelpFormatter().printHelp( options.getTitle() + " [options] <project-file>", options );
	}
}
