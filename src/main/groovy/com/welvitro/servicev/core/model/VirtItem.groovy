/*
 * The state of one virt, local or remote, as views show it: title, run state and counters,
 * connection settings, assertion summary and data source statuses, all observable through
 * property change listeners. It is a trait so that every virt offers the data source types a
 * virt can use.
 */
package com.welvitro.servicev.core.model

import com.eviware.soapui.ready.virt.datasource.VirtDataSourcesContainer
import com.eviware.soapui.ready.virt.datasource.impl.DataSourceStatus

import java.beans.PropertyChangeListener

trait VirtItem {
    abstract String getVirtID()

    abstract String getTitle()

    abstract boolean isTitleEditable()

    abstract boolean isRunning()

    abstract String getTime()

    abstract long getReceived()

    abstract long getSent()

    abstract long getErrors()

    abstract int getPort()

    abstract boolean isHttpSecure()

    abstract String getPath()

    abstract long getStartTime()

    abstract AssertionSummaryContainer getVirtAssertionsSummary()

    abstract Map<String, DataSourceStatus> getDataSourceStatuses()





    /**
     * Type names a data source of a virt can take, the first being the default for a new source.
     */
    List<String> getSupportedDataSources() {
        return VirtDataSourcesContainer.SUPPORTED_DATA_SOURCES
    }
}
