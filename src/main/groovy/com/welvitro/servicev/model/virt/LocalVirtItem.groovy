/*
 * Keeps a bean-style model of one local virt that listeners such as a UI can observe, mirroring
 * the settings of an SvpMockService and the run statistics of its runner. The constructor copies
 * the mock service's settings and reads the engine runner's current state. Methods marked @Handler
 * receive bus messages, keep only those whose virt ID matches this item's, and change fields
 * through setters that fire PropertyChangeEvents. The setters for title, port, path and httpSecure
 * also write the new value back to the mock service. The item listens to the runner's assertion
 * summary and republishes its failure count as errors.
 */
package com.welvitro.servicev.model.virt

import com.eviware.soapui.impl.wsdl.mock.WsdlMockService
import com.eviware.soapui.ready.virt.SvpMockService
import com.eviware.soapui.ready.virt.constraints.VirtConstraints
import com.eviware.soapui.ready.virt.datasource.impl.DataSourceStatus
import com.eviware.soapui.ready.virt.event.VirtUpdateMessage
import com.eviware.soapui.support.PropertyChangeNotifier
import com.eviware.soapui.support.TimeUtils
import com.welvitro.servicev.core.engine.SvpEngine
import com.welvitro.servicev.core.model.AssertionSummaryContainer
import com.welvitro.servicev.core.model.VirtItem
import com.welvitro.servicev.engine.impl.soapui.SoapUIHttpVirt
import com.welvitro.servicev.event.SvpOnRequestMessage
import com.welvitro.servicev.event.SvpOnResponseMessage
import com.welvitro.servicev.event.SvpOnVirtStartMessage
import com.welvitro.servicev.event.SvpOnVirtStopMessage

import groovy.transform.ToString

import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport

import javax.swing.SwingUtilities

import net.engio.mbassy.listener.Handler

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Model for a local virt, cached so we can send property change notifications.
 */
@ToString
class LocalVirtItem implements VirtItem, PropertyChangeListener {
    boolean running = false
    /**
     * Starts as the formatted duration from 0 to 0 ms. updateTime replaces it while the virt runs.
     */
    String time = TimeUtils.formatTimeDuration(0L, 0L)
    long received = 0
    long sent = 0
    long errors = 0
    String virtID
    /**
     * Only a default. The constructor overwrites it with the mock service's port.
     */
    int port = 8081
    boolean httpSecure = false
    String path
    AssertionSummaryContainer virtAssertionsSummary
    String title
    VirtConstraints constraints
    Map<String, DataSourceStatus> dataSourceStatuses

    /**
     * Holds the mock service's host, taken once at construction.
     */
    final String location
    final SoapUIHttpVirt virt
    final SvpMockService mockService
    private final SvpEngine svpEngine
    /**
     * Epoch milliseconds recorded by handleOnVirtStart. It stays 0 until a start message for this
     * virt arrives.
     */
    private long startTime = 0

    @Override
    boolean isTitleEditable() {
        return true
    }

    long getStartTime() {
        return startTime
    }

    /**
     * Set while a received VirtUpdateMessage is being applied to this model.
     */
    private volatile boolean updatingProperties = false

    private static final transient Logger log = LoggerFactory.getLogger(LocalVirtItem)

    /**
     * Copies the mock service's settings into fields directly, so no events fire during
     * construction. If the engine has no runner for the virt, running stays false, the counters
     * stay 0 and virtAssertionsSummary is null.
     */
    LocalVirtItem(SvpMockService mockService, SvpEngine engine, SoapUIHttpVirt virt) {
        svpEngine = engine
        port = mockService.port
        httpSecure = mockService.httpSecure
        path = mockService.path
        this.virt = virt
        this.mockService = mockService
        this.location = mockService.host
        this.virtID = mockService.id
        title = mockService.name
        constraints = mockService.constraints

        virtAssertionsSummary = engine.getVirtRunner(virt)?.virtAssertionsSummary
        // Registers only when the summary can notify. Otherwise errors is updated only when
        // propertyChange is called some other way.
        if (virtAssertionsSummary instanceof PropertyChangeNotifier) {
            virtAssertionsSummary.addPropertyChangeListener(this)
        }

        // Only this lookup's null check decides whether the runner state is copied. The summary
        // above uses safe navigation for the same case.
        def virtRunner = engine.getVirtRunner(virt)
        if (virtRunner) {
            running = virtRunner.running
            received = virtRunner.requestCounter
            sent = virtRunner.responseCounter
        }

    }

    /**
     * Called whenever something changes a virt's property - need to update the display
     * @param message
     */
    @Handler
    void handleUpdate(VirtUpdateMessage message) {
        // The flag is set before queuing the work and cleared on the Swing thread after it runs.
        // Any matching or non-matching message that arrives in between is dropped, not queued.
        if(updatingProperties) return // avoid endless loops caused by firing property change events when we receive a VirtUpdateMessage
        if (virtID == message.virtID) {
            updatingProperties = true
            // The assignment runs on the Swing event thread, so listeners are notified there, not
            // on the bus thread.
            SwingUtilities.invokeLater {
                try {
                    // Messages use 'name' for the title. For example, a message with name 'Orders'
                    // sets title to 'Orders'.
                    if (message.propertyName == 'name') {
                        this.title = message.newValue
                    } else if (this.hasProperty(message.propertyName)) {
                        this."${message.propertyName}" = message.newValue
                    }
                } catch (Exception e) {
                    log.warn("Unable to update LocalVirtItem after receiving message {} due to {}", message, e)
                } finally {
                    updatingProperties = false
                }
            }
        }
    }

    /**
     * Called on virt start - update the model
     * @param message
     */
    @Handler
    void handleOnVirtStart(SvpOnVirtStartMessage message) {
        if (isMessageForMe(message)) {
            // Each setter fires its own event. A value equal to the current one fires nothing,
            // because PropertyChangeSupport skips events whose old and new values are equal and
            // non-null.
            setRunning(true)
            setReceived(0)
            setSent(0)
            setErrors(0)

            startTime = System.currentTimeMillis()

            // Detaches from the previous run's summary before adopting the new runner's one.
            // Otherwise the old summary would keep calling propertyChange, and errors would be set
            // from the wrong container.
            if (virtAssertionsSummary instanceof PropertyChangeNotifier) {
                virtAssertionsSummary.removePropertyChangeListener(this)
            }
            virtAssertionsSummary = message.virtRunner.virtAssertionsSummary
            if (virtAssertionsSummary instanceof PropertyChangeNotifier) {
                virtAssertionsSummary.addPropertyChangeListener(this)
            }

        }
    }

    /**
     * Called on virt stop - update the model
     * @param message
     */
    @Handler
    void handleOnVirtStop(SvpOnVirtStopMessage message) {
        if (isMessageForMe(message)) {
            // Leaves the counters, time and assertion summary as they are, so the last run's
            // figures stay visible.
            setRunning(false)
        }
    }

    @Handler
    void handleVirtRequest(SvpOnRequestMessage message) {
        if (isMessageForMe(message)) {
            // Adds one through the setter so listeners see every increment. Likewise below, each
            // matching response message adds one to sent.
            setReceived(received + 1)
        }
    }

    @Handler
    void handleVirtResponse(SvpOnResponseMessage message) {
        if (isMessageForMe(message)) {
            setSent(sent + 1)
        }
    }

    /**
     * Checks whether a message concerns the virt of this model.
     * @param message
     */
    private boolean isMessageForMe(message) {
        // Uses safe navigation, so a message without a runner or virt compares null with virtID
        // instead of throwing.
        return virtID == message.virtRunner?.virt?.virtID
    }

    void setTitle(String title) {
        def oldTitle = getTitle()
        this.title = title
        // Writes the title through to the mock service, then fires with the value read back
        // through the getter.
        mockService.name = title
        firePropertyChange('title', oldTitle, getTitle())

    }

    void setPort(int port) {
        def oldPort = getPort()
        this.port = port
        mockService.port = port
        firePropertyChange('port', oldPort, getPort())

    }

    void setPath(String path) {
        def oldPath = getPath()
        this.path = path
        mockService.path = path
        firePropertyChange('path', oldPath, getPath())

    }


    void setHttpSecure(boolean httpSecure) {
        def oldHttpSecure = getHttpSecure()
        this.httpSecure = httpSecure
        mockService.httpSecure = httpSecure
        firePropertyChange('httpSecure', oldHttpSecure, getHttpSecure())
    }




    /**
     * Copies another item's values through the notifying setters, so only the fields that actually
     * change produce events. Errors, constraints, virtID and the assertion summary are not copied.
     */
    void updateFrom(VirtItem virt) {
        this.setTitle(virt.title)
        this.setRunning(virt.running)
        this.setTime(virt.time)
        this.setReceived(virt.received)
        this.setSent(virt.sent)
        this.setPort(virt.port)
        this.setHttpSecure(virt.httpSecure)
        this.setPath(virt.path)
    }

    /**
     * Does nothing while stopped, so time keeps the last computed duration. It must be called
     * repeatedly, for example by a timer, to advance.
     */
    void updateTime() {
        if (running) {
            this.setTime(TimeUtils.formatTimeDuration(startTime, System.currentTimeMillis()))
        }
    }

    public boolean hasCoverage() {
        // Coverage is offered only for mock services of the WSDL kind.
        return mockService instanceof WsdlMockService
    }

    /**
     * Called when the observed AssertionSummaryContainer changes; only happens if it is a PropertyChangeNotifier.
     * @param evt
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Passes null as the old value so the event always fires, even though the summary
        // reference itself did not change. Then failuresCount becomes the errors value.
        firePropertyChange('virtAssertionsSummary', null, virtAssertionsSummary)
        setErrors(virtAssertionsSummary.failuresCount())
    }

    /**
     * Should be called when the item is discarded. Otherwise the summary keeps a reference to this
     * item and keeps updating it.
     */
    public void stopObservingVirtAssertionsSummary() {
        if (virtAssertionsSummary instanceof PropertyChangeNotifier) {
            virtAssertionsSummary.removePropertyChangeListener(this)
        }
    }

    // java beans setup for all property change notifications
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this)

    /**
     * Add PropertyChangeListener.
     *
     * @param listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener)
    }

    /**
     * Add PropertyChangeListener for a specific property.
     *
     * @param propertyName
     * @param listener
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener)
    }

    /**
     * Remove PropertyChangeListener.
     *
     * @param listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener)
    }

    /**
     * Remove PropertyChangeListener for a specific property.
     *
     * @param propertyName
     * @param listener
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener)
    }

    /**
     * Delegates to PropertyChangeSupport. When oldValue and newValue are equal and both non-null,
     * no listener is called. For example, setSent(5) while sent is already 5 fires nothing.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue)
    }

    /**
     * Returns an array of all the listeners that were added to the
     * PropertyChangeSupport object with addPropertyChangeListener().
     * <p>
     * If some listeners have been added with a named property, then
     * the returned array will be a mixture of PropertyChangeListeners
     * and <code>PropertyChangeListenerProxy</code>s. If the calling
     * method is interested in distinguishing the listeners then it must
     * test each element to see if it's a
     * <code>PropertyChangeListenerProxy</code>, perform the cast, and examine
     * the parameter.
     *
     * <pre>
     * <code>
     * PropertyChangeListener[] listeners = item.getPropertyChangeListeners();
     * for (int i = 0; i < listeners.length; i++) {
     *   if (listeners[i] instanceof PropertyChangeListenerProxy) {
     *     PropertyChangeListenerProxy proxy =
     *                    (PropertyChangeListenerProxy)listeners[i];
     *     if (proxy.getPropertyName().equals("foo")) {
     *       // proxy is a PropertyChangeListener which was associated
     *       // with the property named "foo"
     *     }
     *   }
     * }
     * </code>
     * </pre>
     *
     * @see PropertyChangeListenerProxy
     * @return all of the <code>PropertyChangeListeners</code> added or an
     *         empty array if no listeners have been added
     */
    public PropertyChangeListener[] getPropertyChangeListeners() {
        return propertyChangeSupport.getPropertyChangeListeners()
    }

    /**
     * Returns an array of all the listeners which have been associated
     * with the named property.
     *
     * @param propertyName The name of the property being listened to
     * @return all of the <code>PropertyChangeListeners</code> associated with
     *         the named property; if no such listeners have been added or
     *         if <code>propertyName</code> is null, an empty array is
     *         returned
     * @see #getPropertyChangeListeners
     */
    public PropertyChangeListener[] getPropertyChangeListeners(String propertyName) {
        return propertyChangeSupport.getPropertyChangeListeners(propertyName)
    }

    void setRunning(boolean running) {
        // Captures the old value before assigning, so the event carries the real transition, such
        // as false to true on start.
        def oldValue = this.running
        this.running = running
        firePropertyChange('running', oldValue, running)
    }

    void setTime(String time) {
        def oldValue = this.time
        this.time = time
        firePropertyChange('time', oldValue, time)
    }

    void setReceived(long received) {
        def oldValue = this.received
        this.received = received
        // The long values are boxed for the event. Equal boxed values still count as unchanged and
        // fire nothing.
        firePropertyChange('received', oldValue, received)
    }

    void setSent(long sent) {
        def oldValue = this.sent
        this.sent = sent
        firePropertyChange('sent', oldValue, sent)
    }

    void setErrors(long errors) {
        def oldValue = this.errors
        this.errors = errors
        firePropertyChange('errors', oldValue, errors)
    }

    void setVirtID(String virtID) {
        def oldValue = this.virtID
        this.virtID = virtID
        firePropertyChange('virtID', oldValue, virtID)
    }

    void setVirtAssertionsSummary(AssertionSummaryContainer virtAssertionsSummary) {
        def oldValue = this.virtAssertionsSummary
        this.virtAssertionsSummary = virtAssertionsSummary
        // Only replaces the reference. It does not move the property-change registration that
        // handleOnVirtStart and the constructor manage.
        firePropertyChange('virtAssertionsSummary', oldValue, virtAssertionsSummary)
    }

    void setConstraints(VirtConstraints constraints) {
        def oldConstraints = this.constraints
        this.constraints = constraints
        // The new constraints are not written back to the mock service, unlike the settings
        // setters above.
        firePropertyChange('constraints', oldConstraints, constraints)
    }

    void setDataSourceStatuses(Map<String, DataSourceStatus> dataSourceStatuses) {
        def oldStatuses = this.dataSourceStatuses
        this.dataSourceStatuses = dataSourceStatuses
        // Replaces the whole map. Listeners receive both map references, and a changed map object
        // fires even if its contents are equal by value.
        firePropertyChange('dataSourceStatuses', oldStatuses, dataSourceStatuses)
    }
}
