/*
 * Wizard step that collects a REST endpoint URL and, on proceed, builds a REST service from it
 * inside a new fileless project. The text field is two-way bound to urlText, so each edit goes
 * through setUrlText, which revalidates and toggles readyToProceed. Proceed stores the created
 * service in the wizard context under the imported-APIs key.
 */
package com.welvitro.ready.security.view.wizard

import com.eviware.soapui.SoapUI
import com.eviware.soapui.impl.actions.RestServiceBuilder
import com.eviware.soapui.impl.rest.RestRequest
import com.eviware.soapui.impl.wsdl.WsdlProject
import com.eviware.soapui.support.SoapUITools
import com.welvitro.ready.ui.WizardDialog
import com.welvitro.ready.ui.WizardStepPanel
import com.welvitro.ready.ui.style.GlobalStyles
import net.miginfocom.swing.MigLayout

import java.awt.Component
import javax.swing.JTextField

class EnterRestUrlPanel extends WizardStepPanel {

    private RestServiceBuilder restServiceBuilder = new RestServiceBuilder()
    private JTextField uriField
    private String urlText

    public EnterRestUrlPanel() {
        layout = GlobalStyles.growFillLayout()

        // The step stays blocked until a valid URL has been entered.
        readyToProceed = false

        doBuild()
    }

    String getStepName() {
        return "Enter URL"
    }

    @Override
    void onDisplay() {
        removeCurrentProject()
    }

    @Override
    boolean proceed() {
        WsdlProject project = SoapUITools.createFilelessProject(SoapUI.workspace)
        RestRequest request = restServiceBuilder.createRestService(project, normalizeURL(), false)

        // The service is reached through the request's method and resource and is stored as a
        // one-element list.
        List list = [request.restMethod.resource.service]
        context[WizardDialog.IMPORTED_APIS_KEY] = list
        return true

    }

    @Override
    protected Component build() {

        return builder.panel(layout: new MigLayout("wrap", "16[grow, fill]16", "8[]16[]8")) {
            label(makeHeaderStyle("Enter URL"))

            // Mutual binding sends every edit through setUrlText, keeping validation current.
            def field = textField(text: builder.bind(source: this, sourceProperty: "urlText", mutual: true))
            uriField = field
        }

    }

    void setUrlText( String url )
    {
        urlText = url
        readyToProceed = urlIsValid()
    }

    boolean urlIsValid() {
        String url = normalizeURL()
        return url && url.matches("(http(s)?)?://.+")
    }

    // Prefixes "http://" when the URL has neither an http nor an https scheme
    String normalizeURL() {
        return (!urlText?.startsWith("http://") && !urlText?.startsWith("https://")) ? "http://" + urlText : urlText
    }
}
