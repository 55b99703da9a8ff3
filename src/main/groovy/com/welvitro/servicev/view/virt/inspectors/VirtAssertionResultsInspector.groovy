/*
 * Shows a panel summarising a virt item's assertion results, with a tab title of successes over
 * total. The constructor registers a property listener on the virt item, builds the scroll pane
 * once, fills it from the current summary and sets the title. Later summary changes reach
 * updateAssertionsPanel through the listener, which either puts in a new summary view or updates
 * the shown one on the Swing event thread. Event-bus handlers for local and remote virt starts
 * reset the panel when the shown view belongs to the started virt. release removes the listener
 * and unregisters the handlers.
 */
package com.welvitro.servicev.view.virt.inspectors

import com.eviware.soapui.support.components.JComponentInspector
import com.google.inject.Inject
import com.google.inject.assistedinject.Assisted
import com.google.inject.name.Named
import com.welvitro.ready.core.event.ReadyApiEventHandler
import com.welvitro.ready.core.event.UnregisterReadyApiEventHandler
import com.welvitro.ready.license.api.LicenseManagerService
import com.welvitro.servicev.core.model.AssertionSummaryContainer
import com.welvitro.servicev.core.model.VirtItem
import com.welvitro.servicev.event.SvpOnRemoteVirtStartMessage
import com.welvitro.servicev.event.SvpOnVirtStartMessage
import com.welvitro.servicev.style.SvpStyles
import groovy.swing.SwingBuilder
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JScrollPane
import net.engio.mbassy.listener.Handler
import net.miginfocom.swing.MigLayout

@ReadyApiEventHandler
class VirtAssertionResultsInspector extends JComponentInspector<JComponent> {

    private static final def TITLE = "Assertion Results"
    private static final def DESCRIPTION = "Summary of assertion results (success/total)"

    protected final LicenseManagerService svpModuleLicenseManagerService
    protected final VirtItem virtItem
    protected final VirtListener listener
    protected final JComponent topPanel
    protected final def builder = new SwingBuilder()
    protected JScrollPane assertionsPanel

    @Inject
    VirtAssertionResultsInspector(@Named("ServiceV") LicenseManagerService svpModuleLicenseManagerService, @Assisted VirtItem virtItem) {
        // Zero insets and a single growing, filling cell make topPanel take the whole inspector
        // area.
        super(new JPanel(new MigLayout("", "0[grow,fill]0", "0[grow,fill]0")), TITLE, DESCRIPTION, true)

        this.svpModuleLicenseManagerService = svpModuleLicenseManagerService
        this.virtItem = virtItem
        this.listener = new VirtListener()
        virtItem.addPropertyChangeListener(listener)

        // build assigns assertionsPanel as a side effect, so it must run before
        // updateAssertionsPanel and updateTitle use it; topPanel is still null here, so build's
        // guard does not return early.
        topPanel = build()
        component.add(topPanel)
        updateAssertionsPanel()
        updateTitle()
    }

    @Override
    boolean licensedToUse() {
        svpModuleLicenseManagerService.licenseValid
    }

    @Override
    boolean licenseNeededToUse() {
        true
    }

    @Handler
    void handleOnLocalVirtStart(SvpOnVirtStartMessage message) {
        // The viewport holds one child; only a summary view has a virtID, so placeholder messages
        // are never reset by a start event.
        def view = assertionsPanel.viewport.getComponent(0)
        if(view instanceof VirtAssertionResultSummaryView && message.virtRunner.virt.virtID == view.virtID) {
            resetAssertionsView()
        }
    }

    @Handler
    void handleOnRemoteVirtStart(SvpOnRemoteVirtStartMessage message) {
        def view = assertionsPanel.viewport.getComponent(0)
        if(view instanceof VirtAssertionResultSummaryView && message.virtID == view.virtID) {
            resetAssertionsView()
        }
    }

    protected void resetAssertionsView() {
        // doLater queues the swap on the Swing event thread, because bus handlers may run on
        // another thread.
        builder.doLater {
            assertionsPanel.viewportView = SvpStyles.createEmptyMessage("No assertions")
            // The title shows (0/0) until the next summary change calls updateTitle.
            setTitleWith(0, 0)
            assertionsPanel.revalidate()
        }
    }

    @Override
    @UnregisterReadyApiEventHandler
    void release() {
        super.release()
        virtItem.removePropertyChangeListener(listener)
    }

    private JComponent build() {

        // the panel is built only once
        if (topPanel) {
            return topPanel
        }

        return builder.panel(VirtAssertionInspectorStyles.topLevelPanelStyle()) {
            assertionsPanel = scrollPane(VirtAssertionInspectorStyles.tableScrollPaneStyle()) {
                widget( SvpStyles.createEmptyMessage("Waiting for assertion results..."))
            }
        }
    }

    protected void updateAssertionsPanel() {
        def summary = virtItem.virtAssertionsSummary
        // A null summary leaves the current view, such as the waiting message, and the title
        // unchanged.
        if (!summary) {
            return
        }

        // This path returns before updateTitle, so the title keeps its earlier counts.
        if (summary.assertionSummaryByAssertionFullName.isEmpty()) {
            assertionsPanel.viewportView = SvpStyles.createEmptyMessage("No assertions")
            return
        }

        // An existing summary view is updated in place; any other child, such as a message label,
        // is replaced.
        def view = assertionsPanel.viewport.getComponent(0)
        if (view instanceof VirtAssertionResultSummaryView) {
            updateSummaryView(view, summary)
        } else {
            assertionsPanel.viewportView = createSummaryView(summary)
        }

        updateTitle()
    }

    protected JComponent createSummaryView(AssertionSummaryContainer summary) {
        new VirtAssertionResultSummaryView(summary, virtItem)
    }

    protected void updateSummaryView(VirtAssertionResultSummaryView view, AssertionSummaryContainer summary) {
        builder.doLater {
            view.updateWith(summary)
        }
    }

    void updateTitle() {
        // Missing summary or counts fall back to 0; for example, total 5 and failures 2 give
        // "Assertion Results (3/5)".
        def total = virtItem.virtAssertionsSummary?.totalCount() ?: 0
        def failures = virtItem.virtAssertionsSummary?.failuresCount() ?: 0
        def successes = total - failures
        setTitleWith(successes, total)
    }

    protected void setTitleWith(int successes, int total) {
        setTitle("${TITLE} (${successes}/${total})")
    }

    class VirtListener implements PropertyChangeListener {
        @Override
        void propertyChange(PropertyChangeEvent evt) {
            // Only changes to this property refresh the panel; all other events are ignored.
            if(evt.propertyName == "virtAssertionsSummary") {
                updateAssertionsPanel()
            }
        }
    }
}
