/*
 * Layouts of a data source's view: the property list on the left, the type editor on the right.
 */
package com.welvitro.servicev.view.virt.datasource

import net.miginfocom.swing.MigLayout

class VirtDataSourceStyles {
    static Map dataSourcePanelStyle() {
        [layout: new MigLayout('fill, ins 0')]
    }

    static Map mainPanelStyle() {
        [layout: new MigLayout('fill, ins 0', '[250!][grow,fill]', '[grow,fill]')]
    }

    static Map leftPanelStyle() {
        [layout: new MigLayout('fill, ins 0, wrap 1', '[grow,fill]', '[][grow,fill]')]
    }

    static Map scrollableDataSourcesStyle() {
        [constraints: 'grow']
    }

    static Map rightPanelStyle() {
        [layout: new MigLayout('fill, ins 0, wrap 1', '[grow,fill]', '[][grow,fill]')]
    }

    static Map noSelectedDataSourcePanel() {
        [layout: new MigLayout('fill')]
    }

    static Map propertyToolbarStyle() {
        [layout: new MigLayout('ins 2')]
    }

    static Map propertyButtonStyle() {
        [borderPainted: false, contentAreaFilled: false]
    }
}
