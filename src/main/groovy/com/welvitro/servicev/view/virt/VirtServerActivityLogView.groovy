/*
 * A Swing panel that repeatedly asks a server proxy for its activity logs on an injected executor
 * and redraws either a three-column table of entries or a placeholder message. The constructor
 * builds the panel and then starts polling. Each poll run checks whether the content panel is on
 * screen, fetches the logs and picks one of three renderings. It then sleeps and reschedules
 * itself while released is false. Every rendering clears the content panel and rebuilds it, so
 * each poll fully replaces the previous view.
 */
package com.welvitro.servicev.view.virt

import com.eviware.soapui.support.DateUtil
import com.google.inject.Inject
import com.google.inject.assistedinject.Assisted
import com.google.inject.name.Named
import com.welvitro.servicev.core.model.ActivityLog
import com.welvitro.servicev.server.proxy.SvpServerProxy
import com.welvitro.servicev.style.SvpStyles
import com.welvitro.servicev.view.SvpModulePanel
import java.awt.Component
import java.util.concurrent.Executor
import javax.swing.BorderFactory
import javax.swing.JPanel
import javax.swing.SwingUtilities
import net.miginfocom.swing.MigLayout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class VirtServerActivityLogView extends SvpModulePanel {

    /**
     * This is the pause after a poll finishes, so the real interval is 2000 ms plus the time the
     * fetch and redraw take.
     */
    private static final int SERVER_REFRESH_RATE_IN_MILLIS = 2000

    private SvpServerProxy proxy
    private Executor executor
    private JPanel contentPanel

    /**
     * This is checked at the end of every poll run, and while it stays false the polling chain
     * keeps rescheduling itself.
     */
    private volatile boolean released = false
    /**
     * addEntries writes this from the event thread, and volatile makes the latest list visible
     * to other threads.
     */
    private volatile List<ActivityLog> activityLogList

    private static final transient Logger log = LoggerFactory.getLogger(VirtServerActivityLogView)

    @Inject
    public VirtServerActivityLogView(@Assisted SvpServerProxy proxy, @Named("long_task_executor") Executor executor) {
        super()
        // One zero-inset column and one zero-inset row, so the built component fills the whole
        // panel.
        layout = new MigLayout("", "0[grow,fill]0", "0[grow,fill]0")
        this.proxy = proxy
        this.executor = executor
        // Building comes before polling so that contentPanel is assigned by the time the first
        // poll reads it.
        doBuild()
        pollUpdates()
    }

    // Each run schedules the next one on the executor until the view is released; the fetch runs
    // there and each rendering goes to the event thread.
    private void pollUpdates() {
        // The sleep runs inside this task, so each run holds an executor thread through the
        // two-second wait before it submits the next run.
        executor.execute({
            try {

                // The server is queried only while the panel is visible, and a hidden view shows
                // the fetching message instead.
                if (contentPanel && contentPanel.isShowing()) {
                    log.trace("Asking server for its activity")
                    def activityLogs = proxy.getActivityLogs().getActivityLogs()
                    // Under Groovy truth a null list and an empty list both go to
                    // noActivityToDisplay.
                    if (activityLogs) {
                        SwingUtilities.invokeLater { updateWith(activityLogs) }
                    } else {
                        SwingUtilities.invokeLater { noActivityToDisplay() }
                        log.trace("No activity was detected.")
                    }
                } else {
                    SwingUtilities.invokeLater { fetchingDataMessage() }
                    log.trace("Will not ask server for activity due to ")
                }
            } catch (Exception e) {
                log.error("Error updating Virts", e)
            } finally {
                // Rescheduling sits in finally so that a failed fetch still leads to another poll.
                if (!released) {
                    sleep SERVER_REFRESH_RATE_IN_MILLIS
                    pollUpdates()
                }
            }
        })
    }

    public void noActivityToDisplay() {
        contentPanel.clear()

        // With span 3 the message cell stretches across the width of all three table columns.
        contentPanel.add(builder.panel(background: SvpStyles.virtServerBackgroundColor(), layout: new MigLayout("", "0[grow,c]0", "0[grow,c]0")) {
            widget(opaque: false, SvpStyles.createEmptyMessage("No activity to display yet"))
        }, "span 3")
        revalidate()
        repaint()
    }

    public void fetchingDataMessage() {
        contentPanel.clear()
        contentPanel.add(builder.panel(background: SvpStyles.virtServerBackgroundColor(), layout: new MigLayout("", "0[grow,c]0", "0[grow,c]0")) {
            widget(opaque: false, SvpStyles.createEmptyMessage("Fetching activity from VirtServer", "Please wait a moment.."))
        }, "span 3")
        revalidate()
        repaint()
    }

    public void updateWith(final List<ActivityLog> list) {
        contentPanel.clear()
        addEntries(list)
        revalidate()
        repaint()
    }

    private void addEntries(List<ActivityLog> list) {
        activityLogList = list
        // Polling never passes an empty list, so this branch is reached only when a caller invokes
        // updateWith directly.
        if (list.isEmpty()) {
            contentPanel.add(builder.widget(opaque: false, SvpStyles.createEmptyMessage("There has been no activity on the server.")))
        } else {
            contentPanel.add(builder.label(['text': "Virt"] << VirtServerActivityLogViewStyles.headerStyle()))
            contentPanel.add(builder.label(['text': "Action"] << VirtServerActivityLogViewStyles.headerStyle()))
            contentPanel.add(builder.label(['text': "Date"] << VirtServerActivityLogViewStyles.headerStyle()))

            // This empty panel with a one-pixel top border spans all three columns and draws a
            // rule under the headers.
            contentPanel.add(builder.panel(background: SvpStyles.virtServerBackgroundColor(),
                    border: BorderFactory.createMatteBorder(1, 0, 0, 0, SvpStyles.virtServerHeaderColor())), "span 3")

            // Each entry adds three labels in the same order as the headers.
            activityLogList.each { activityLog ->
                contentPanel.add(builder.label(activityLog.description))
                contentPanel.add(builder.label(activityLog.type.toString()))
                contentPanel.add(builder.label(DateUtil.formatFull(new Date(activityLog.timeInMillis))))
            }
        }
    }

    void release() {
        released = true
    }

    @Override
    protected Component build() {
        // The rendering methods later clear and refill the contentPanel assigned inside the scroll
        // pane here.
        builder.panel(VirtServerActivityLogViewStyles.topPanelStyle()) {
            scrollPane(border: BorderFactory.createEmptyBorder()) {
                contentPanel = panel(VirtServerActivityLogViewStyles.panelStyle())
            }
        }
    }
}
