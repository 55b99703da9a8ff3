/*
 * Opens a non-modal dialog that hosts an embedded browser showing a bundled HTML page. The page
 * gets two JavaScript handlers: this action itself under the close callback name, and an
 * EndpointExplorerCallback. The dialog and browser fields are shared between opening and close().
 * Escape, the window's close button or the close callback all lead to close(), which saves the
 * page data before tearing the dialog down on the event thread. Invoking the action while the
 * dialog is visible does nothing.
 */
package com.welvitro.ready.ui.actions.explorer;

import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.components.JxBrowserComponent;
import com.eviware.soapui.support.components.WebViewBasedBrowserComponent;
import com.eviware.soapui.support.components.WebViewBasedBrowserComponentFactory;
import com.welvitro.analytics.Analytics;
import com.welvitro.analytics.impl.events.modulebar.LaunchEndpointExplorerFromModuleBarEvent;
import com.welvitro.analytics.impl.events.startpage.soapui.LaunchEndpointExplorerFromStartPageEvent;
import com.welvitro.ready.functional.view.endpointexplorer.EndpointExplorerCallback;
import com.welvitro.ready.functional.view.endpointexplorer.EndpointExplorerData;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShowEndpointExplorerAction extends AbstractAction {
	private static final MessageSupport messages = MessageSupport.getMessages(ShowEndpointExplorerAction.class);

	private static final String ACTION_NAME = "Endpoint Explorer";
	private static final String READYAPI_ICON = "/ready-api-icon-16.png";
	private static final String ENDPOINT_EXPLORER_URL = "/endpoint-explorer/html/endpoint-explorer.html";
	private static final String CLOSE_CALLBACK = "closeCallback";

	private static final int DIALOG_WIDTH = 860;
	private static final int DIALOG_HEIGHT = 435;

	private static final Logger log = LoggerFactory.getLogger(ShowEndpointExplorerAction.class);

	private JDialog dialog;
	private WebViewBasedBrowserComponent browser;
	/**
	 * Chooses which launch event is sent to analytics: start page when true, module bar otherwise.
	 */
	private boolean isFromStartPage;

	public ShowEndpointExplorerAction() {
		this(false);
	}

	public ShowEndpointExplorerAction(boolean isFromStartPage) {
		super();
		putValue(Action.NAME, ACTION_NAME);

		this.isFromStartPage = isFromStartPage;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// If the dialog exists but is hidden, it falls through and new browser and dialog objects
		// replace the old references.
		if (dialog != null && dialog.isVisible()) {
			return;
		}

		// A fresh browser is created on every open, because close() closes the browser and clears
		// this field.
		browser = WebViewBasedBrowserComponentFactory.createBrowserComponent(true, false, true, WebViewBasedBrowserComponent.PopupStrategy.EXTERNAL_BROWSER);

		URL url = getClass().getResource(ENDPOINT_EXPLORER_URL);
		// A missing resource throws before any dialog is built, so the fields keep their previous
		// values.
		if (url == null) {
			throw new RuntimeException(messages.get("ShowEndpointExplorerAction.EndpointExplorerNotFound", ENDPOINT_EXPLORER_URL));
		}

		browser.navigate(url.toString());
		// Registers this action as the handler for the page's close callback name.
		browser.addJavaScriptEventHandler(CLOSE_CALLBACK, this);
		browser.addJavaScriptEventHandler("inspectorCallback", new EndpointExplorerCallback(browser));

		dialog = new JDialog(UISupport.getMainFrame(), ACTION_NAME, false);
		dialog.add(browser.getComponent());
		dialog.setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
		dialog.setMinimumSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
		dialog.setLocationRelativeTo(null);
		dialog.setResizable(true);
		// The dialog is non-modal, so setVisible returns at once and the icon, key binding and
		// listener below are applied after it is already on screen.
		dialog.setVisible(true);
		dialog.setIconImage(UISupport.createImageIcon(READYAPI_ICON).getImage());

		// Escape pressed anywhere in the focused window goes through close(), so the data is saved
		// the same way as with the close button.
		dialog.getRootPane().registerKeyboardAction(event -> close(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		UISupport.centerDialog(dialog, UISupport.getMainFrame());
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				close();
			}
		});

		if (isFromStartPage) {
			Analytics.getAnalyticsManager().trackEvent(new LaunchEndpointExplorerFromStartPageEvent());
		} else {
			Analytics.getAnalyticsManager().trackEvent(new LaunchEndpointExplorerFromModuleBarEvent());
		}
	}

	/**
	 * Saving runs on the calling thread right away, while hiding and disposing are queued on the
	 * event thread. The null check lets a repeated close() find nothing to do once the dialog is
	 * gone.
	 */
	public void close() {
		saveEndpointExplorerData();

		try {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (dialog != null) {
						dialog.setVisible(false);
						browser.close(true);
						browser = null;
						dialog.dispose();
						dialog = null;
					}
				}
			});
		} catch (Exception e) {
			log.debug(messages.get("ShowEndpointExplorerAction.ErrorOnClose", e.getMessage()));
		}
	}

	private void saveEndpointExplorerData() {
		// Only a JxBrowser-backed component exposes the page document, so other browser
		// implementations skip saving.
		if (browser instanceof JxBrowserComponent) {
			JxBrowserComponent browserComponent = (JxBrowserComponent) browser;

			EndpointExplorerData data = new EndpointExplorerData(browserComponent.getBrowser().getDocument());
			EndpointExplorerCallback.setEndpointExplorerData(data);
		}
	}
}
