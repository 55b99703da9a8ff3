/*
 * A virt's state held as plain settable values, such as a server reports it; setting a value
 * notifies the property change listeners.
 */
package com.welvitro.servicev.core.model

import com.eviware.soapui.ready.virt.datasource.impl.DataSourceStatus
import com.eviware.soapui.support.TimeUtils

import groovy.beans.Bindable

@Bindable
class MutableVirtItem implements VirtItem {
    String virtID
    String title = ""
    boolean running = false
    String time = TimeUtils.formatTimeDuration(0L, 0L)
    long received = 0
    long sent = 0
    long errors = 0
    int port = 8081
    boolean httpSecure = false
    String path = "/"
    long startTime = 0
    AssertionSummaryContainer virtAssertionsSummary = new AssertionSummaryContainer()
    Map<String, DataSourceStatus> dataSourceStatuses = [:]

    @Override
    boolean isTitleEditable() {
        return true
    }
}
