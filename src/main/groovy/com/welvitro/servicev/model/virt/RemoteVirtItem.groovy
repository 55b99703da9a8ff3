/*
 * Mirrors the state of a virtual service reported by a remote server as a bean whose setters each
 * notify registered listeners through one shared PropertyChangeSupport. The constructor fixes the
 * identifiers, then copies every mutable value from the source item with updateFrom, which later
 * calls also use to refresh it. The elapsed-time text is not refreshed automatically; callers must
 * invoke updateTime periodically, and it only changes while the item is running.
 */
package com.welvitro.servicev.model.virt

import com.eviware.soapui.ready.virt.datasource.impl.DataSourceStatus
import com.eviware.soapui.support.TimeUtils
import com.welvitro.servicev.core.model.AssertionSummaryContainer
import com.welvitro.servicev.core.model.MutableVirtItem
import com.welvitro.servicev.core.model.VirtItem
import groovy.transform.ToString

import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport

/**
 * The change-support helper is left out of the generated string, so only the item's own fields
 * appear.
 */
@ToString(includeFields = true, excludes = ['propertyChangeSupport'])
class RemoteVirtItem implements VirtItem {

    private String title = ""
    private boolean running = false
    /**
     * Starts as the formatted duration between 0 and 0, so a fresh item shows a zero running time
     * until updateTime runs.
     */
    private String time = TimeUtils.formatTimeDuration( 0L, 0L )
    private long received = 0
    private long sent = 0
    private long errors = 0
    private int port = 8081
    private boolean httpSecure = false
    private String description = ""
    private String path = "/"
    private AssertionSummaryContainer virtAssertionsSummary
    private Map<String, DataSourceStatus> dataSourceStatuses
    /**
     * The four final fields are set only in the constructor; updateFrom never touches them.
     */
    private final String virtID
    private final String deploymentID
    private final String location
    private final String serverUrl
    private long startTime
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport( this )

    RemoteVirtItem( MutableVirtItem item, String deploymentID, String location, String serverUrl ) {
        // startTime and virtID are copied before updateFrom, but updateFrom overwrites startTime
        // again after setRunning resets it.
        this.startTime = item.getStartTime()
        this.virtID = item.getVirtID()
        this.deploymentID = deploymentID
        this.location = location
        this.serverUrl = serverUrl
        updateFrom( item )
    }

    // Changing the running state also restarts the time measurement
    void setRunning(boolean value) {
        // startTime is reset on every call, even when the value does not change, while the running
        // event reaches listeners only when the state actually flips.
        def oldRunning = getRunning()
        this.running = value
        this.startTime = System.currentTimeMillis()
        firePropertyChange( "running", oldRunning, getRunning() )
    }

    /**
     * The setters fire one event per property, so listeners may see a partially updated item
     * between events.
     */
    void updateFrom( VirtItem item ) {
        setTitle( item.getTitle() )
        setRunning( item.isRunning() )
        setReceived( item.getReceived() )
        setSent( item.getSent() )
        setPort( item.getPort() )
        setHttpSecure( item.isHttpSecure() )
        setPath( item.getPath() )
        setVirtAssertionsSummary( item.getVirtAssertionsSummary() )
        // The source item must return a non-null assertion summary, because its failure count
        // becomes the error total.
        setErrors( item.getVirtAssertionsSummary().failuresCount() )
        // This must come after setRunning, which replaces startTime with the current clock. It is
        // assigned directly, so no startTime event fires.
        this.startTime = item.getStartTime()
        setDataSourceStatuses( item.getDataSourceStatuses() )
    }

    /**
     * For example, with startTime 90000 ms before now, the text becomes the library's formatting
     * of a 90-second duration. A stopped item keeps its last text.
     */
    void updateTime() {
        if( running ) {
            setTime( TimeUtils.formatTimeDuration( startTime, System.currentTimeMillis() ) )
        }
    }

    /**
     * Titles come from the remote item, so this copy never allows editing them.
     */
    boolean isTitleEditable() {
        return false
    }

    void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener( listener )
    }

    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener( propertyName, listener )
    }

    void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener( listener )
    }

    void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener( propertyName, listener )
    }

    /**
     * PropertyChangeSupport skips the notification when old and new values are equal and non-null,
     * so repeated updateFrom calls with unchanged data stay quiet.
     */
    void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        propertyChangeSupport.firePropertyChange( propertyName, oldValue, newValue )
    }

    PropertyChangeListener[] getPropertyChangeListeners() {
        return propertyChangeSupport.getPropertyChangeListeners()
    }

    PropertyChangeListener[] getPropertyChangeListeners(String propertyName) {
        return propertyChangeSupport.getPropertyChangeListeners( propertyName )
    }

    void setTitle(String value) {
        String oldTitle = this.title
        this.title = value
        firePropertyChange("title", oldTitle, value)
    }

    void setTime(String value) {
        String oldTime = this.time
        this.time = value
        firePropertyChange("time", oldTime, value)
    }

    void setReceived(long value) {
        // The old value is boxed so it can be passed as an Object to the event.
        Long oldReceived = this.received
        this.received = value
        firePropertyChange("received", oldReceived, value)
    }

    void setSent(long value) {
        Long oldSent = this.sent
        this.sent = value
        firePropertyChange("sent", oldSent, value)
    }

    void setErrors(long value) {
        Long oldErrors = this.errors
        this.errors = value
        firePropertyChange("errors", oldErrors, value)
    }

    void setPort(int value) {
        Integer oldPort = this.port
        this.port = value
        firePropertyChange("port", oldPort, value)
    }

    void setHttpSecure(boolean value) {
        Boolean oldHttpSecure = this.httpSecure
        this.httpSecure = value
        firePropertyChange("httpSecure", oldHttpSecure, value)
    }

    void setDescription(String value) {
        String oldDescription = this.description
        this.description = value
        firePropertyChange("description", oldDescription, value)
    }

    void setPath(String value) {
        String oldPath = this.path
        this.path = value
        firePropertyChange("path", oldPath, value)
    }

    void setVirtAssertionsSummary(AssertionSummaryContainer virtAssertionsSummary) {
        AssertionSummaryContainer oldVirtAssertionsSummary = this.virtAssertionsSummary
        this.virtAssertionsSummary = virtAssertionsSummary
        firePropertyChange("virtAssertionsSummary", oldVirtAssertionsSummary, virtAssertionsSummary)
    }

    void setDataSourceStatuses(Map<String, DataSourceStatus> value) {
        // Only the map reference is compared, so changes made inside the same map instance produce
        // no event.
        Map oldDataSourceStatuses = this.dataSourceStatuses
        this.dataSourceStatuses = value
        firePropertyChange("dataSourceStatuses", oldDataSourceStatuses, value)
    }

    void setStartTime(long startTime) {
        // Unlike the direct assignments in setRunning and updateFrom, this path notifies startTime
        // listeners.
        Long oldStartTime = this.startTime
        this.startTime = startTime
        firePropertyChange("startTime", oldStartTime, startTime)
    }

    String getTitle() {
        return title
    }

    /**
     * Both getRunning and isRunning read the same flag, which lets callers use either style of
     * boolean accessor.
     */
    boolean getRunning() {
        return running
    }

    boolean isRunning() {
        return running
    }

    String getTime() {
        return time
    }

    long getReceived() {
        return received
    }

    long getSent() {
        return sent
    }

    long getErrors() {
        return errors
    }

    int getPort() {
        return port
    }

    boolean getHttpSecure() {
        return httpSecure
    }

    boolean isHttpSecure() {
        return httpSecure
    }

    String getDescription() {
        return description
    }

    String getPath() {
        return path
    }

    AssertionSummaryContainer getVirtAssertionsSummary() {
        return virtAssertionsSummary
    }

    Map<String, DataSourceStatus> getDataSourceStatuses() {
        return dataSourceStatuses
    }

    /**
     * The identifier getters are final, so subclasses cannot change how the item identifies
     * itself.
     */
    final String getVirtID() {
        return virtID
    }

    final String getDeploymentID() {
        deploymentID
    }

    final String getLocation() {
        location
    }

    final String getServerUrl() {
        return serverUrl
    }

    long getStartTime() {
        return startTime
    }
}
