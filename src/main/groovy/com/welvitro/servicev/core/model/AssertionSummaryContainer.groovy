/*
 * Counts the assertion results of a virt's run per assertion: how many passed and how many
 * failed. Every new result notifies the property change listeners.
 */
package com.welvitro.servicev.core.model

import com.eviware.soapui.support.PropertyChangeNotifier

import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport

class AssertionSummaryContainer implements PropertyChangeNotifier {
    /**
     * Keyed by the assertion's full name, in the order the assertions were first seen.
     */
    final Map<String, AssertionSummary> assertionSummaryByAssertionFullName = new LinkedHashMap<>()
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this)

    synchronized void addResult(String assertionFullName, boolean passed) {
        def summary = assertionSummaryByAssertionFullName.get(assertionFullName)
        if (summary == null) {
            summary = new AssertionSummary(name: assertionFullName)
            assertionSummaryByAssertionFullName.put(assertionFullName, summary)
        }
        if (passed) {
            summary.successCount++
        } else {
            summary.failureCount++
        }
        propertyChangeSupport.firePropertyChange('assertionSummaryByAssertionFullName', null, assertionSummaryByAssertionFullName)
    }

    int totalCount() {
        assertionSummaryByAssertionFullName.values().sum(0) { it.successCount + it.failureCount } as int
    }

    int failuresCount() {
        assertionSummaryByAssertionFullName.values().sum(0) { it.failureCount } as int
    }

    @Override
    void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener)
    }

    @Override
    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener)
    }

    @Override
    void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener)
    }

    @Override
    void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener)
    }

    static class AssertionSummary {
        String name
        int successCount
        int failureCount
    }
}
