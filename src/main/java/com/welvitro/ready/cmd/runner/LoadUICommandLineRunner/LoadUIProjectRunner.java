/*
 * Command-line entry point that loads a project file and starts a load test on it.
 * initCommandLineOptions builds the options together with a fresh params object.
 * processCommandLine fills those params from the parsed arguments, and runRunner loads the project
 * and hands it with the params to a test runner looked up through BeanInjector. The
 * commandLineOptions field is assigned only in initCommandLineOptions, so the other two methods
 * depend on it having run first.
 */
package com.welvitro.ready.cmd.runner.LoadUICommandLineRunner;

import com.eviware.loadui.cmd.LoadUICmdBaseModule;
import com.eviware.loadui.cmd.LoadUITestRunner;
import com.eviware.loadui.util.BeanInjector;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.ProjectFactoryRegistry;
import com.google.common.collect.ObjectArrays;
import com.google.inject.Module;
import com.welvitro.ready.cmd.runner.AbstractSoapUIRunner;

import org.apache.commons.cli.CommandLine;

public class LoadUIProjectRunner extends AbstractSoapUIRunner
{
	private LoadUICommandLineOptions commandLineOptions;

	public LoadUIProjectRunner()
	{
		super( "LoadUI Project Runner" );
	}

	@Override
	protected SoapUIOptions initCommandLineOptions()
	{
		final LoadUITestParamsImpl testParams = new LoadUITestParamsImpl();
		commandLineOptions = new LoadUICommandLineOptions( getTitle(), testParams );

		return commandLineOptions;
	}

	@Override
	protected boolean processCommandLine( final CommandLine line )
	{
		commandLineOptions.updateTestParams( line );
		// Returns true whatever the argument values are.
		return true;
	}

	@Override
	protected boolean runRunner() throws Exception
	{
		System.out.printf( "Running %s... project: %s%n", getTitle(), getProjectFile() );
		final String path = getProjectFile();

		// The project is built by the factory registered under "wsdl". A disabled project raises
		// an exception before any test starts.
		final WsdlProject project = ( WsdlProject )ProjectFactoryRegistry.getProjectFactory( "wsdl" ).createNew( path, getProjectPassword() );
		if( project.isDisabled() )
			throw new Exception( "Failed to load project file [" + path + "] because the project is disabled!" );

		initProjectProperties( project );

		LoadUITestRunner runner = BeanInjector.getBean( LoadUITestRunner.class );
		// The boolean from start becomes this runner's result.
		return runner.start( commandLineOptions.getTestParams(), project );
	}

	@Override
	protected Module[] modulesToInstall()
	{
		// Keeps the base modules and appends one more module after them.
		return ObjectArrays.concat( super.modulesToInstall(), new Module[] { new LoadUICmdBaseModule() }, Module.class );
	}

	public static void main( final String[] args ) throws Exception
	{
		// The property is set before the runner is built. The process exit code is whatever
		// runFromCommandLine returns.
		System.setProperty( "loadui.mode", "controller" );
		System.exit( new LoadUIProjectRunner().runFromCommandLine( args ) );
	}
}
