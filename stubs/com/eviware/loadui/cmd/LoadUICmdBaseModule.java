/* Stand-in for the host platform's command-line load test wiring: binds the load test runner. */
package com.eviware.loadui.cmd;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class LoadUICmdBaseModule extends AbstractModule {
	@Override
	protected void configure() {
		bind( LoadUITestRunner.class ).in( Singleton.class );
	}
}
