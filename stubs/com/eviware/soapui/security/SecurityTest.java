/* Stand-in for the host platform's security test: the security scans of a test case's steps and the
 * listeners to its runs. The host's security module runs a test when a StartScanRequest is posted;
 * here a handler registered on the program's event bus does the plainest thing: it sends no
 * requests, records the start time and tells the listeners the run has ended. */
package com.eviware.soapui.security;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.security.event.StartScanRequest;
import com.eviware.soapui.security.registry.SecurityScanFactory;
import com.eviware.soapui.security.support.SecurityTestRunListener;
import com.welvitro.ready.core.EventBus;

import net.engio.mbassy.listener.Handler;

public class SecurityTest extends AbstractModelItem {
	// Held here, as the bus keeps only weak references to its listeners.
	private static final StartScanHandler START_SCAN_HANDLER = new StartScanHandler();

	static {
		EventBus.getEventBus().register( START_SCAN_HANDLER );
	}

	private final List<SecurityScan> securityScans = new ArrayList<>();
	private final List<SecurityTestRunListener> runListeners = new CopyOnWriteArrayList<>();
	private long startTime;

	public SecurityTest( String name, WsdlTestCase testCase ) {
		super( name, testCase );
	}

	public WsdlTestCase getTestCase() {
		return (WsdlTestCase)getParent();
	}

	public SecurityScan addSecurityScan( WsdlTestStep testStep, SecurityScanFactory factory ) {
		SecurityScan scan = new SecurityScan( factory.getSecurityScanName(), factory.getSecurityScanType(), testStep, this );
		securityScans.add( scan );
		return scan;
	}

	public List<SecurityScan> getSecurityScanList() {
		return securityScans;
	}

	public long getStartTime() {
		return startTime;
	}

	public void addSecurityTestRunListener( SecurityTestRunListener listener ) {
		runListeners.add( listener );
	}

	public void removeSecurityTestRunListener( SecurityTestRunListener listener ) {
		runListeners.remove( listener );
	}

	/** The stand-in run: no requests are sent; the listeners learn that the run ended. */
	public void run() {
		startTime = System.currentTimeMillis();
		TestCaseRunner runner = this::getTestCase;
		SecurityTestRunContext context = new SecurityTestRunContext( this );
		for( SecurityTestRunListener listener : runListeners )
			listener.afterRun( runner, context );
	}

	@Override
	public List<? extends ModelItem> getChildren() {
		return securityScans;
	}

	public static class StartScanHandler {
		@Handler
		public void onStartScan( StartScanRequest request ) {
			request.getSecurityTest().run();
		}
	}
}
