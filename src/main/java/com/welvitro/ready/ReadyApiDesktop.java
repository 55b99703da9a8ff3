/*
 * Shows the licence-agreement prompt when no acceptance is stored, then builds and shows the main
 * window on the Swing thread.
 */
package com.welvitro.ready;

import com.google.inject.Guice;
import com.welvitro.ready.core.Install4JPreferences;
import com.welvitro.ready.ui.swing.ReadyApiUiBuilder;
import com.welvitro.ready.ui.swing.ReadyApiUiModule;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The desktop start: the licence agreement first, then the main window.
 */
public class ReadyApiDesktop {
	public static void main( String[] args ) throws Exception {
		if( !Install4JPreferences.isEulaAccepted() ) {
			ReadyApiEulaHandler.promptForEula();
		}
		// invokeAndWait makes main wait until the window is up, and an exception thrown inside
		// comes out of main wrapped.
		SwingUtilities.invokeAndWait( () -> {
			JFrame frame = Guice.createInjector( new ReadyApiUiModule() ).getInstance( ReadyApiUiBuilder.class ).buildMainFrame();
			// Closing the window ends the program.
			frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
			frame.setVisible( true );
		} );
	}
}
