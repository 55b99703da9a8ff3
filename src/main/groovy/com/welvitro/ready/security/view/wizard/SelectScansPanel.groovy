/*
 * Builds the wizard step where the user picks which security scans to include, then records the
 * choice and triggers test generation. The panel is built on first display, and each display
 * refreshes the scan list from the requests of the chosen APIs. On proceed, the selection goes
 * into the shared wizard context, tests are generated, and an analytics event is sent for the
 * entry option the wizard was started with.
 */
package com.welvitro.ready.security.view.wizard

import com.eviware.soapui.impl.rest.RestRequest
import com.eviware.soapui.impl.rest.RestRequestInterface
import com.eviware.soapui.impl.wsdl.WsdlRequest
import com.eviware.soapui.model.iface.Interface
import com.eviware.soapui.model.iface.Operation
import com.eviware.soapui.model.iface.Request
import com.eviware.soapui.support.SecurityScanUtil
import com.eviware.soapui.ui.readydialog.support.ReadyApiStyles
import com.welvitro.analytics.Analytics
import com.welvitro.analytics.impl.events.wowwizard.security.ChooseTestsForDefinitionInNewSecurityTestWizardEvent
import com.welvitro.analytics.impl.events.wowwizard.security.ChooseTestsForExistingServiceInNewSecurityTestWizardEvent
import com.welvitro.analytics.impl.events.wowwizard.security.ChooseTestsForUrlInNewSecurityTestWizardEvent
import com.welvitro.ready.core.ApplicationEnvironment
import com.welvitro.ready.security.view.creation.ScanList
import com.welvitro.ready.ui.actions.file.QuickCreateSecureTestAction
import com.welvitro.ready.ui.style.GlobalStyles
import java.awt.Component
import java.awt.FlowLayout
import javax.swing.JComboBox
import javax.swing.JLabel
import net.miginfocom.swing.MigLayout

public class SelectScansPanel extends SecureWizardStepPanel {

    private static final String NEW_PROJECT_OPTION = "<New project>"

    private JComboBox projectsComboBox

    private ScanList scanList
    private JLabel summaryLabel
    private String selectedOption

    /**
     * The step may advance at once; selectedOption only decides which analytics event proceed()
     * sends.
     */
    SelectScansPanel(String selectedOption) {
        layout = GlobalStyles.growFillLayout()
        readyToProceed = true
        this.selectedOption = selectedOption
    }

    @Override
    void onDisplay() {
        // The UI is built once, on first display; later displays reuse it and only refresh the
        // scans shown.
        if (!scanList) {
            doBuild()
        }

        Collection apis = getApisToUse()
        // APIs are flattened to operations, then to requests, including requests of nested child
        // operations.
        Collection operations = apis.collectMany { Interface iface -> iface.operationList }
        List requests = operations.collectMany { Operation operation -> collectRequests(operation) }

        // only GET-based REST requests found: scans are limited accordingly
        scanList.showScansForRequests(requests.find {
            // find returns null, so the flag is true, when no request is WSDL or a non-GET REST
            // call; an empty request list also gives true. The second argument holds the distinct
            // request classes, so two REST requests and one WSDL request give two classes.
            it instanceof WsdlRequest || ((RestRequest) it).restMethod.method != RestRequestInterface.HttpMethod.GET
        } == null, requests*.class as Set as Class[])

        // The list contents may have changed, so the panel is laid out and drawn again.
        revalidate()
        repaint()
    }

    /**
     * Depth-first: an operation's own requests come first, then those of each child operation in
     * order.
     */
    private List<Request> collectRequests(Operation operation) {
        return operation.requestList +
                operation.children.findAll {it instanceof Operation}.collectMany { collectRequests((Operation) it) }
    }

    @Override
    String getStepName() {
        return "Create Test"
    }

    @Override
    boolean proceed() {
        def selected = scanList.selected
        // The selection is stored under SELECTED_SCANS_KEY before tests are generated and before
        // analytics run.
        context[SELECTED_SCANS_KEY] = selected

        generateSecurityTests()

        sendAnalytics()
        return true
    }

    private void sendAnalytics() {
        // An option matching no case sends no event; the existing-service event carries no project
        // flag.
        switch (selectedOption) {
            case QuickCreateSecureTestAction.DEFINITION_OPTION:
                Analytics.getAnalyticsManager().trackEvent(new ChooseTestsForDefinitionInNewSecurityTestWizardEvent(isExistingProjectSelected(), isDefaultTestSelection()))
                break
            case QuickCreateSecureTestAction.REST_URL_OPTION:
                Analytics.getAnalyticsManager().trackEvent(new ChooseTestsForUrlInNewSecurityTestWizardEvent(isExistingProjectSelected(), isDefaultTestSelection()))
                break
            case QuickCreateSecureTestAction.EXISTING_API_OPTION:
                Analytics.getAnalyticsManager().trackEvent(new ChooseTestsForExistingServiceInNewSecurityTestWizardEvent(isDefaultTestSelection()))
                break
        }

    }

    private boolean isDefaultTestSelection() {
        // True only when every listed scan is selected: 12 of 12 gives true, 11 of 12 false.
        scanList.scansCount() == scanList.selected.size()
    }

    @Override
    protected Component build() {
        List existingProjects = ApplicationEnvironment.workspace.projectList

        // One column with 16 px side margins; the third row, holding the scan list, takes the
        // spare height.
        builder.panel(layout: new MigLayout("wrap", "16[grow,fill]16", "8[]16[]16[grow,fill]")) {
            // The project chooser appears only for imported APIs when the workspace has more than
            // one project; otherwise the summary text becomes the header.
            if (usingImportedApis && existingProjects.size() > 1) {
                label(makeHeaderStyle( "Add your security test to a new or existing project"))
                panel(layout: new FlowLayout(FlowLayout.LEFT, 0, 0)) {
                    projectsComboBox = makeProjectsComboBox()
                    widget(projectsComboBox)
                }

                summaryLabel = label(buildHtml())
                summaryLabel.font = ReadyApiStyles.Fonts.DEFAULT
                summaryLabel.foreground = ReadyApiStyles.Colors.GRAY
            } else {
                summaryLabel = label(makeHeaderStyle(buildHtml()))
            }

            scanList = new ScanList(SecurityScanUtil.getAllSecurityScanFactories( true ), false)
            widget(scanList)
        }
    }

    private String buildHtml() {
        int count = apisToUse.size()
        // A count of 1 gives the singular; 0 or 3 give the plural.
        String noun = count == 1 ? "security test" : "security tests"

        "Select scans to include in your " + noun
    }
}
