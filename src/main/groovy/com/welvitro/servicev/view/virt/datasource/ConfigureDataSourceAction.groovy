/*
 * Toolbar action that sets the type of the data source the given closure returns when it fires;
 * nothing happens when no data source is selected or the prompt is cancelled.
 */
package com.welvitro.servicev.view.virt.datasource

import com.eviware.soapui.support.UISupport

import java.awt.event.ActionEvent

import javax.swing.AbstractAction

class ConfigureDataSourceAction extends AbstractAction {
    private final Closure dataSourceSupplier

    ConfigureDataSourceAction(Closure dataSourceSupplier) {
        super("")
        this.dataSourceSupplier = dataSourceSupplier
        putValue(SHORT_DESCRIPTION, "Configures the selected Data Source")
        putValue(SMALL_ICON, UISupport.createImageIcon("/configure.png"))
    }

    @Override
    void actionPerformed(ActionEvent event) {
        def dataSource = dataSourceSupplier.call()
        if (dataSource == null) {
            return
        }
        String type = UISupport.prompt("Type of the Data Source:", "Configure DataSource", null)
        if (type) {
            dataSource.setDataSource(type)
        }
    }
}
