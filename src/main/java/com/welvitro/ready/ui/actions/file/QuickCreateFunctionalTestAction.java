/*
 * Quick-start action for a new functional test. It offers definition-based and URL-based options,
 * plus an existing-API option when the workspace has a usable API, and builds a two-panel wizard
 * for the choice. Option labels come from the message bundle and are matched back by string
 * equality in makeWizardPanels, so the labels and the comparisons must stay the same strings. One
 * license service for the SoapUIPro module is fetched at construction and shared by the option
 * dialog and every generator panel.
 */
package com.welvitro.ready.ui.actions.file;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.analytics.Analytics;
import com.eviware.soapui.analytics.ReadyApiActions;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.ui.readydialog.wizardpanels.DefinitionTestCaseGeneratorPanel;
import com.eviware.soapui.ui.readydialog.wizardpanels.ExistingAPIGeneratorPanel;
import com.eviware.soapui.ui.readydialog.wizardpanels.ExistingAPIPanel;
import com.eviware.soapui.ui.readydialog.wizardpanels.RestTestCaseGeneratorPanel;
import com.eviware.soapui.ui.readydialog.wizardpanels.URISetupPanel;
import com.welvitro.analytics.AnalyticsManager;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.api.LicenseManagerService;
import com.welvitro.ready.license.protection.LicensedModule;
import com.welvitro.ready.ui.ImportDefinitionPanel;
import com.welvitro.ready.ui.QuickStartDialog;
import com.welvitro.ready.ui.QuickStartOption;
import com.welvitro.ready.ui.WizardDialog;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.util.ScreenHelper;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;

public class QuickCreateFunctionalTestAction extends AbstractQuickStartAction {

    private static final MessageSupport messages = MessageSupport.getMessages(QuickCreateFunctionalTestAction.class);
    /**
     * These label strings double as the keys that makeWizardPanels compares against.
     */
    private final static String DEFINITION_OPTION = messages.get("QuickCreateFunctionalTestAction.Definitions");
    private final static String REST_URL_OPTION = messages.get("QuickCreateFunctionalTestAction.URL");
    private final static String EXISTING_API = messages.get("QuickCreateFunctionalTestAction.ExistingAPI");

    private final LicenseManagerService licenseManagerService;

    public QuickCreateFunctionalTestAction() {
        super(messages.get("QuickCreateFunctionalTestAction.Caption"), "/functional_test_icon.png");
        licenseManagerService = LicenseManagerServiceFactory.getInstance().
                getLicenseManagerServiceForModule(LicensedModule.SoapUIPro);
    }

    /**
     * Runs the default constructor first, then replaces the bundle caption with name.
     */
    public QuickCreateFunctionalTestAction(String name) {
        this();
        putValue(NAME, name);
    }

    @Override
    protected void sendAnalytics() {
        Analytics.trackAction(AnalyticsManager.Category.SOAPUING, ReadyApiActions.START_QUICK_NEW_FUNCTIONAL_TEST_WIZARD);
    }

    @Override
    protected QuickStartDialog getQuickStartDialog() {
        List<QuickStartOption> options;
        // The existing-API option is added only when hasApis finds a qualifying project; otherwise
        // the list has two items.
        if (hasApis()) {
            options = Arrays.asList(
                    new QuickStartOption(DEFINITION_OPTION, messages.get("QuickCreateFunctionalTestAction.Definitions.Description")),
                    new QuickStartOption(REST_URL_OPTION, messages.get("QuickCreateFunctionalTestAction.URL.Description")),
                    new QuickStartOption(EXISTING_API, messages.get("QuickCreateFunctionalTestAction.ExistingAPI.Description"))
            );
        } else {
            options = Arrays.asList(
                    new QuickStartOption(DEFINITION_OPTION, messages.get("QuickCreateFunctionalTestAction.Definitions.Description")),
                    new QuickStartOption(REST_URL_OPTION, messages.get("QuickCreateFunctionalTestAction.URL.Description"))
            );
        }

        QuickStartDialog questionDlg = new QuickStartDialog(
                "New Functional Test",
                options,
                "Learn about creating a test",
                "/soapui/getting_started/createproject",
                licenseManagerService,
                messages.get("QuickCreateFunctionalTestAction.Wizard.Description"));
        // Packed here so the dialog already has its size when the base class shows it.
        questionDlg.pack();
        return questionDlg;
    }

    @Override
    protected WizardDialog getWizardDialog(String selectedOption) {
        Dimension dialogSize;

        // Mac gets 50 extra pixels of height, 700x600 against 700x550, both before ScreenHelper
        // scaling.
        if (UISupport.isMac()) {
            dialogSize = ScreenHelper.getScaledDimension(700, 600);
        } else {
            dialogSize = ScreenHelper.getScaledDimension(700, 550);
        }

        // The subtitle is the chosen label, a space, then the bundle suffix.
        return new WizardDialog(
                "New Functional Test",
                String.format("%s %s", selectedOption, messages.get("QuickCreateFunctionalTestAction.Wizard.TitleSuffix")),
                dialogSize,
                makeWizardPanels(selectedOption),
                "Learn about creating a test",
                "/soapui/getting_started/createproject"
        );
    }

    private List<WizardStepPanel> makeWizardPanels(String option) {
        // Putting the constant first means an unexpected null cannot throw here. Each branch
        // records its analytics event every time a wizard is built, so going back to the first
        // step records it again.
        if (DEFINITION_OPTION.equals(option)) {
            Analytics.trackAction(AnalyticsManager.Category.SOAPUING, ReadyApiActions.START_QUICK_NEW_FUNCTIONAL_TEST_WIZARD_DEFINITION_BASED);
            return Arrays.asList(
                    new ImportDefinitionPanel(),
                    new DefinitionTestCaseGeneratorPanel(licenseManagerService));
        } else if (REST_URL_OPTION.equals(option)) {
            Analytics.trackAction(AnalyticsManager.Category.SOAPUING, ReadyApiActions.START_QUICK_NEW_FUNCTIONAL_TEST_WIZARD_URL_BASED);
            return Arrays.asList(
                    new URISetupPanel(),
                    new RestTestCaseGeneratorPanel(licenseManagerService));
        } else if (EXISTING_API.equals(option)) {
            Analytics.trackAction(AnalyticsManager.Category.SOAPUING, ReadyApiActions.START_QUICK_NEW_FUNCTIONAL_TEST_WIZARD_EXISTING_API_BASED);
            return Arrays.asList(
                    new ExistingAPIPanel(),
                    new ExistingAPIGeneratorPanel(licenseManagerService));
        } else {
            // An unmatched label raises an Error, with the option formatted into the bundle
            // message.
            throw new Error(String.format(messages.get("QuickCreateFunctionalTestAction.Error.UnknownOption"),option));
        }
    }

    /**
     * Returns true at the first project that is a WsdlProject, is enabled and has at least one
     * interface; an empty workspace yields false.
     */
    private boolean hasApis() {
        List<? extends Project> projects = SoapUI.getWorkspace().getProjectList();
        for (Project project : projects) {
            if (project instanceof WsdlProject && !project.isDisabled()
                    && !project.getInterfaceList().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
