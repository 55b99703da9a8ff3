/*
 * Shows one local virtual service as a Swing panel: a title and a header whose icon, counters and
 * port are bound to properties of the virt, a row of gradient tab labels, and a CardLayout stack
 * of setup, behavior, transaction log, data source and optional coverage views. The constructor
 * creates the sub-views first, then builds the component tree, and then copies the tab labels
 * created during the build into the tabs list. Each tab's focus listener shows the card whose name
 * matches the tab text and makes that tab the only active one. Bus handlers clear or extend the
 * transaction log for this virt only, and they enable or disable the behavior and data source tabs
 * as the ServiceV license changes.
 */
package com.welvitro.servicev.view.virt

import com.eviware.soapui.impl.rest.actions.mock.AddEmptyRestMockResourceAction
import com.eviware.soapui.impl.rest.mock.RestMockService
import com.eviware.soapui.impl.wsdl.actions.mockservice.AddNewMockOperationAction
import com.eviware.soapui.impl.wsdl.mock.WsdlMockService
import com.eviware.soapui.model.mock.MockService
import com.eviware.soapui.support.UISupport
import com.eviware.soapui.support.action.SoapUIActionRegistry
import com.google.inject.Inject
import com.google.inject.assistedinject.Assisted
import com.google.inject.name.Named
import com.welvitro.ready.core.event.ReadyApiEventHandler
import com.welvitro.ready.core.event.UnregisterReadyApiEventHandler
import com.welvitro.ready.license.api.LicenseManagerService
import com.welvitro.ready.license.events.LicenseLostMessage
import com.welvitro.ready.license.events.LicenseMessage
import com.welvitro.ready.license.events.LicenseUpdatedMessage
import com.welvitro.ready.license.protection.LicensedModule
import com.welvitro.ready.ui.style.GlobalStyles
import com.welvitro.ready.ui.style.gradient.GradientLabel
import com.welvitro.ready.ui.swinginvoke.SwingInvoke
import com.welvitro.servicev.core.engine.VirtRunner
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirtResponse
import com.welvitro.servicev.event.SvpOnResponseMessage
import com.welvitro.servicev.event.SvpOnVirtStartMessage
import com.welvitro.servicev.model.Controller
import com.welvitro.servicev.model.virt.LocalVirtItem
import com.welvitro.servicev.style.SvpStyles
import com.welvitro.servicev.view.SvpModulePanel
import com.welvitro.servicev.view.SvpViewFactory
import com.welvitro.servicev.view.virt.behavior.VirtBehaviorView
import com.welvitro.servicev.view.virt.coverage.VirtCoverageView
import com.welvitro.servicev.view.virt.datasource.VirtDataSourceCollectionView

import java.awt.CardLayout
import java.awt.event.FocusEvent
import java.awt.event.FocusListener

import javax.swing.ImageIcon
import javax.swing.JComponent
import javax.swing.JPanel

import net.engio.mbassy.listener.Handler
import net.miginfocom.swing.MigLayout

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@ReadyApiEventHandler
class VirtItemView extends SvpModulePanel {
    /**
     * Each constant is used both as a tab's label text and as the name of its card, so the focus
     * listener can show a card straight from the tab text.
     */
    public static final String SETUP = "Setup"
    public static final String BEHAVIOR = "Behavior"
    public static final String TRANSACTION_LOG = "Transaction Log"
    public static final String DATA_SOURCES = "DataSources"
    public static final String COVERAGE = "Coverage"

    /**
     * Its bound properties drive the header, and its virtID is what incoming run events are
     * matched against.
     */
    final LocalVirtItem virt
    protected VirtSetupView setupView
    protected VirtBehaviorView behaviorView
    protected VirtTransactionLogView transactionLogView
    protected VirtDataSourceCollectionView dataSourceView
    protected VirtCoverageView coverageView

    /**
     * These hold method references to the controller's start and stop; startStopVirt picks one
     * from the virt's running state at click time.
     */
    protected Runnable startVirtAction
    protected Runnable stopVirtAction
    protected SoapUIActionRegistry actionRegistry

    protected GradientLabel setupButton
    protected GradientLabel behaviorButton
    protected GradientLabel transactionLogButton
    protected GradientLabel dataSourceButton
    protected GradientLabel coverageButton

    protected CardLayout virtLayout
    protected JPanel virtPanel
    /**
     * Filled by addTabs after the build and read by the focus listener; the list named tabs inside
     * build is a separate local.
     */
    protected List<GradientLabel> tabs = []

    protected final LicenseManagerService svpModuleLicenseManagerService

    private static final transient Logger log = LoggerFactory.getLogger(VirtItemView.class)

    @Inject
    VirtItemView(SoapUIActionRegistry actionRegistry, SvpViewFactory viewFactory,
                 @Named("ServiceV") LicenseManagerService svpModuleLicenseManagerService,
                 @Assisted LocalVirtItem virt, @Assisted Controller controller) {
        this.svpModuleLicenseManagerService = svpModuleLicenseManagerService
        this.actionRegistry = actionRegistry
        this.virt = virt

        // Every view must exist before doBuild runs, because build wraps each one in its own card.
        transactionLogView = viewFactory.createVirtTransactionLogView(virt)

        startVirtAction = controller.&start
        stopVirtAction = controller.&stop
        // One growing, filling cell with zero insets, so the built panel takes all the space.
        layout = new MigLayout("", "0[grow, fill]0", "0[grow,fill]0")

        dataSourceView = new VirtDataSourceCollectionView(virt)
        // Stays null when the virt has no coverage; the coverage tab, card and listener are then
        // skipped by null checks.
        coverageView = virt.hasCoverage() ? new VirtCoverageView(virt) : null
        setupView = viewFactory.createVirtSetupView(virt)
        behaviorView = new VirtBehaviorView(virt.mockService.getConstraints())

        virtLayout = new CardLayout()

        // addTabs must come after doBuild, because the tab labels are only assigned inside build.
        doBuild()
        addTabs()
    }

    @Override
    JComponent build() {
        ImageIcon runIcon = UISupport.createImageIcon("/start.png")
        ImageIcon stopIcon = UISupport.createImageIcon("/stop.png")
        // The main panel, title panel and header all bind their background to the virt's running
        // property, so they restyle when it starts or stops.
        def panelNode = builder.panel(VirtItemViewStyles.boundActiveBackgroundStyle(virt, 'running') << VirtItemViewStyles.mainPanelStyle()) {
            panel(VirtItemViewStyles.titleStyle() << VirtItemViewStyles.boundActiveBackgroundStyle(virt, 'running')) {
                label([text: bind(source: virt, sourceProperty: 'title')] + VirtItemViewStyles.titleFontStyle())
            }
            panel(VirtItemViewStyles.boundActiveBackgroundStyle(virt, 'running') << VirtItemViewStyles.northPanelStyle()) {
                // The converter shows the stop icon while running and the run icon otherwise; a
                // click runs startStopVirt.
                button(icon: bind(source: virt, sourceProperty: 'running',
                        converter: { it ? stopIcon : runIcon }),
                        actionPerformed: startStopVirt, opaque: false, contentAreaFilled: false,
                        borderPainted: false)
                label(text: bind(source: virt, sourceProperty: 'time'))
                label(text: bind(source: virt, sourceProperty: 'received', converter: { "Received: $it" }))
                label(text: bind(source: virt, sourceProperty: 'sent', converter: { "Sent: $it" }))
                // Groovy truth maps a null or zero port to N/A, e.g. port 0 shows "Port: N/A".
                label(text: bind(source: virt, sourceProperty: 'port', converter: { "Port: ${it ?: 'N/A'}" }))

                panel(VirtItemViewStyles.tabPanelStyle()) {
                    // This local list holds only the tabs to the right of Setup, which is added on
                    // its own with left rounding.
                    def tabs = []
                    widget(setupButton = SvpStyles.gradientTab(SETUP, GradientLabel.Rounded.LEFT))
                    tabs.add(behaviorButton = SvpStyles.gradientTab(BEHAVIOR))
                    tabs.add(transactionLogButton = SvpStyles.gradientTab(TRANSACTION_LOG))
                    tabs.add(dataSourceButton = SvpStyles.gradientTab(DATA_SOURCES))
                    if (coverageView) {
                        tabs.add(coverageButton = SvpStyles.gradientTab(COVERAGE))
                    }
                    // The license is checked once at build time; later changes arrive through
                    // handleLicenseUpdated and handleLicenseExpired.
                    if (!svpModuleLicenseManagerService.licenseValid) {
                        SvpStyles.disableProGradientTab(behaviorButton)
                        SvpStyles.disableProGradientTab(dataSourceButton)
                    }
                    // Rounds the far end of the row: Coverage when that tab exists, Data Sources
                    // otherwise.
                    tabs.last().rounded = GradientLabel.Rounded.RIGHT
                    // A border panel is placed before each tab to separate it from its left
                    // neighbour.
                    tabs.each {
                        panel(VirtItemViewStyles.panelBorder())
                        widget(it)
                    }
                }
                // Setup starts active, matching the Setup card, which is added first and so is
                // shown first by CardLayout.
                setupButton.activate()
                // Runs inside the builder after every tab label exists.
                addFocusListeners()
            }
            // Card order matches tab order, and each card is a scroll pane set up with its tab
            // constant.
            virtPanel = panel(background: GlobalStyles.defaultPanelBackgroundColor(), layout: virtLayout) {
                scrollPane(VirtItemViewStyles.scrollBarStyle(SETUP)) { widget(setupView) }
                scrollPane(VirtItemViewStyles.scrollBarStyle(BEHAVIOR)) { widget(behaviorView) }
                scrollPane(VirtItemViewStyles.scrollBarStyle(TRANSACTION_LOG)) { widget(transactionLogView) }
                scrollPane(VirtItemViewStyles.scrollBarStyle(DATA_SOURCES)) { widget(dataSourceView) }
                if (coverageView) {
                    scrollPane(VirtItemViewStyles.scrollBarStyle(COVERAGE)) { widget(coverageView) }
                }
            }
        }
        return panelNode
    }

    /**
     * Order matches the visible row: Setup, Behavior, Transaction Log, Data Sources, then Coverage
     * if present.
     */
    protected addTabs() {
        tabs.add(setupButton)
        if (behaviorButton) {
            tabs.add(behaviorButton)
        }
        tabs.add(transactionLogButton)
        if (dataSourceButton) {
            tabs.add(dataSourceButton)
        }
        if (coverageButton) {
            tabs.add(coverageButton)
        }
    }

    protected addFocusListeners() {
        // Listeners are cleared first, so calling this again does not stack duplicate
        // TabFocusListeners on a tab.
        setupButton.clearFocusListeners()
        behaviorButton.clearFocusListeners()
        transactionLogButton.clearFocusListeners()
        dataSourceButton.clearFocusListeners()
        // Safe navigation covers the case where the virt has no coverage and coverageButton is
        // null.
        coverageButton?.clearFocusListeners()

        setupButton.addFocusListener(new TabFocusListener())
        behaviorButton.addFocusListener(new TabFocusListener())
        transactionLogButton.addFocusListener(new TabFocusListener())
        dataSourceButton.addFocusListener(new TabFocusListener())
        coverageButton?.addFocusListener(new TabFocusListener())
    }

    /**
     * Lets the inner TabFocusListener read the tab list.
     */
    private getTabs()  {
        return tabs
    }

    /**
     * Only the coverage and setup views are released here; both may be null-safe skipped.
     */
    @UnregisterReadyApiEventHandler
    void release() {
        coverageView?.release()
        setupView?.release()
    }

    @Handler
    void handleVirtStarted(SvpOnVirtStartMessage message) {
        // Clears the log when this virt starts, so rows from a previous run do not stay.
        if (shouldHandle(message.virtRunner)) {
            transactionLogView.clearRows()
        }
    }

    @Handler
    void handleVirtResponse(SvpOnResponseMessage message) {
        if (shouldHandle(message.virtRunner)) {
            def response = message.virtResponse
            // Only SoapUI HTTP responses carry a mockResult that can become a row; other response
            // types are logged at info level and dropped.
            if (response instanceof SoapUIHttpVirtResponse) {
                transactionLogView.addRow(response.mockResult)
            } else {
                log.info("Cannot handle response of type ${response.class.name}")
            }
        }
    }

    @Handler
    @SwingInvoke
    void handleLicenseUpdated(LicenseUpdatedMessage message) {
        // Messages for other licensed modules are ignored by comparing module names.
        if (message.getLicensedModuleName() == LicensedModule.ServiceV.name()) {
            SvpStyles.enableProGradientTab(behaviorButton)
            SvpStyles.enableProGradientTab(dataSourceButton)
        }
    }

    @Handler
    void handleLicenseExpired(LicenseLostMessage message) {
        this.licenseLost(message)
    }

    private void licenseLost(LicenseMessage message) {
        if (message.getLicensedModuleName() == LicensedModule.ServiceV.name()) {
            SvpStyles.disableProGradientTab(behaviorButton)
            SvpStyles.disableProGradientTab(dataSourceButton)
        }
    }

    /**
     * Kept as a closure field so it can be passed directly as the button's actionPerformed
     * handler.
     */
    def startStopVirt = {
        Runnable runnable = virt.running ? stopVirtAction : startVirtAction
        runnable.run()
    }

    /**
     * Run events reach every view, so only those whose runner's virt has the same virtID as this
     * view are handled.
     */
    private boolean shouldHandle(VirtRunner runner) {
        runner.virt.virtID == virt.virtID
    }

    /**
     * Groovy's switch matches a Class case by instance check: a WsdlMockService yields the
     * add-operation action id, a RestMockService yields the add-resource id, and any other type
     * throws.
     */
    String actionIdFor(MockService service) {
        switch (service) {
            case WsdlMockService:
                return AddNewMockOperationAction.SOAPUI_ACTION_ID
            case RestMockService:
                return AddEmptyRestMockResourceAction.SOAPUI_ACTION_ID
            default:
                throw new IllegalArgumentException("Unknown virt type: ${service.class.name}")
        }
    }

    /**
     * As a non-static inner class it uses the outer view's virtLayout, virtPanel and tab list.
     */
    class TabFocusListener implements FocusListener {
        @Override
        void focusGained(FocusEvent event) {
            // The tab text doubles as the card name, e.g. focusing the "Behavior" tab shows the
            // Behavior card.
            virtLayout.show(virtPanel, event.source.text)
            // Deactivates every other tab before activating the source, so at most one tab stays
            // highlighted.
            getTabs().findAll { !it.equals(event.source) }.each { it.deactivate() }
            event.source.activate()
        }

        @Override
        void focusLost(FocusEvent event) {
            // only deactivate while another tab stays active
            if (getTabs().findAll { it.active && !event.source.equals(it) })
                event.source.deactivate()
        }
    }
}
