/*
 * Customises CommonUiBuilder by adding four quick-create entries to the File menu, each sending
 * its own analytics event. It also supplies a single top-bar button that opens the Endpoint
 * Explorer and shows module labels only on the starter page. A one-time feature hint for that
 * button has two triggers: the button moving in its ancestor hierarchy, or an onboarding exit
 * message. The hint clears a settings flag when it is shown, so later triggers do nothing.
 */
package com.welvitro.ready.ui.swing;

import com.eviware.soapui.impl.support.AncestorListenerAdapter;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.settings.UISettings;
import com.eviware.soapui.support.onboarding.OnBoardingExitNotificationMessage;
import com.eviware.soapui.support.walkthrough.FeatureSlide;
import com.eviware.soapui.support.walkthrough.WalkthroughFeature;
import com.eviware.soapui.support.walkthrough.WalkthroughUtils;
import com.welvitro.analytics.Analytics;
import com.welvitro.analytics.impl.events.mainmenu.file.NewFunctionalTest;
import com.welvitro.analytics.impl.events.mainmenu.file.NewLoadTest;
import com.welvitro.analytics.impl.events.mainmenu.file.NewSecurityTest;
import com.welvitro.analytics.impl.events.mainmenu.file.NewVirtualApi;
import com.welvitro.ready.core.ApplicationEnvironment;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.starterpage.StarterPageModule;
import com.welvitro.ready.ui.ModuleLicenseMapper;
import com.welvitro.ready.ui.actions.explorer.ShowEndpointExplorerAction;
import com.welvitro.ready.ui.actions.file.QuickCreateFunctionalTestAction;
import com.welvitro.ready.ui.actions.file.QuickCreateLoadTestAction;
import com.welvitro.ready.ui.actions.file.QuickCreateSecureTestAction;
import com.welvitro.ready.ui.actions.file.QuickCreateVirtAction;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarBuilder;
import com.welvitro.soapui.ui.components.ButtonFactory;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;

import net.engio.mbassy.listener.Handler;

public class ReadyApiUiBuilder extends CommonUiBuilder {

	/**
	 * Built once per builder with the no-argument action, so launches from this button are tracked
	 * as module-bar launches.
	 */
	private JButton endpointExplorerButton = ButtonFactory.createDarkButton().withFont(new Font("Segoe UI", Font.PLAIN, 13)).withText(
					messages.get("ReadyApiUiBuilder.EndpointExplorer.Button.Text")).withAction(new ShowEndpointExplorerAction());

	ReadyApiUiBuilder(List<ReadyApiModule> modules, ReadyApiDisplayDispatcher displayDispatcher,
					  Workspace workspace, ReadyApiToolbarBuilder toolbarBuilder, ModuleLicenseMapper moduleLicenseMapper) {
		super(modules, displayDispatcher, workspace, toolbarBuilder, moduleLicenseMapper);
		// ancestorMoved fires when the button or a containing component moves, for example during
		// layout, and gives a chance to show the hint once the button is placed.
		endpointExplorerButton.addAncestorListener(new AncestorListenerAdapter() {
			@Override
			public void ancestorMoved(AncestorEvent event) {
				showFeatureSlide(endpointExplorerButton);
			}
		});
	}

	@Override
	protected int addModulesQuickCreateActions(JMenu fileMenu) {
		// Each item is inserted at the current index, which is then incremented, so the items keep
		// this order at the top of the menu. The returned 4 tells the caller how many positions
		// are taken.
		int index = 0;
		fileMenu.add(new JMenuItem(new QuickCreateFunctionalTestAction(messages.get("ReadyApiUiBuilder.NewFunctionalTestTitle")) {
			@Override
			protected void sendAnalytics() {
				Analytics.getAnalyticsManager().trackEvent(new NewFunctionalTest());
			}
		}), index++);
		fileMenu.add(new JMenuItem(new QuickCreateSecureTestAction(messages.get("ReadyApiUiBuilder.NewSecureTestTitle")) {
			@Override
			protected void sendAnalytics() {
				Analytics.getAnalyticsManager().trackEvent(new NewSecurityTest());
			}
		}), index++);
		fileMenu.add(new JMenuItem(new QuickCreateLoadTestAction(messages.get("ReadyApiUiBuilder.NewLoadTestTitle")) {
			@Override
			protected void sendAnalytics() {
				Analytics.getAnalyticsManager().trackEvent(new NewLoadTest());
			}
		}), index++);
		fileMenu.add(new JMenuItem(new QuickCreateVirtAction(messages.get("CommonUiBuilder.NewVirtTitle")) {
			@Override
			protected void sendAnalytics() {
				Analytics.getAnalyticsManager().trackEvent(new NewVirtualApi());
			}
		}), index++);
		return index;
	}

	@Override
	protected boolean shouldShowLabelsForModule() {
		// activeModule is inherited state; labels appear only while the starter page module is
		// active.
		return activeModule instanceof StarterPageModule;
	}

	@Override
	protected List<JButton> getTopBarToolButtons() {
		// Returns a new mutable list on each call, so a caller can change it without affecting
		// later calls.
		return new ArrayList<>(Arrays.asList(endpointExplorerButton));
	}

	private void showFeatureSlide(JButton button) {
		// The hint setting defaults to true, so the hint is offered until it has been shown once,
		// provided at least one module has a valid license.
		if (ApplicationEnvironment.getSettings().getBoolean(UISettings.SHOW_ENDPOINT_EXPLORER_HINT, true) &&
				LicenseManagerServiceFactory.isValidLicensePresentForAtLeastOneReadyApiModule()) {
			if (WalkthroughUtils.canShowFeatureSlide()) {
				// The flag is cleared before the slide is scheduled, so the many ancestorMoved
				// events that follow skip it. If canShowFeatureSlide is false, the flag stays set
				// and a later trigger retries.
				ApplicationEnvironment.getSettings().setBoolean(UISettings.SHOW_ENDPOINT_EXPLORER_HINT, false);
				// Deferred to the event queue so the slide is shown after the event currently
				// being handled.
				SwingUtilities.invokeLater(() -> FeatureSlide.showFeatureForComponent(WalkthroughFeature.ENDPOINT_EXPLORER, button));
			}
		}
	}

	/**
	 * Called through the MBassador bus when onboarding ends, giving the hint a second trigger
	 * besides button movement.
	 */
	@Handler
	private void handleOnBoardingExitNotificationMessage(OnBoardingExitNotificationMessage message) {
		showFeatureSlide(endpointExplorerButton);
	}

}
