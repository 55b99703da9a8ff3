/*
 * Layouts of the virt inspectors.
 */
package com.welvitro.servicev.view.virt.inspectors

import net.miginfocom.swing.MigLayout

class VirtAssertionInspectorStyles {
    static Map topLevelPanelStyle() {
        [layout: new MigLayout('fill, ins 0')]
    }

    static Map tableScrollPaneStyle() {
        [constraints: 'grow']
    }
}

class VirtDataSourceInspectorStyles {
    static Map getTopLevelPanelStyle() {
        [layout: new MigLayout('fill, ins 0')]
    }
}

class VirtDataSourceSummaryViewStyles {
    static Map topLevelPanelStyle() {
        [layout: new MigLayout('fill, ins 0')]
    }
}

class VirtDispatchInspectorStyle {
    static Map dialogVerticalStructure() {
        [layout: new MigLayout('fillx, wrap 1, ins 4', '[grow,fill]')]
    }

    static Map radioButtonStyle() {
        [layout: new MigLayout('ins 0')]
    }

    static Map verticalFlowStyle() {
        [layout: new MigLayout('flowy, ins 0')]
    }

    static Map helpLabelStyle() {
        [layout: new MigLayout('ins 0')]
    }
}

class VirtOperationSvpInspectorStyle {
    static Map restPanelStyle() {
        [layout: new MigLayout('fillx, wrap 2, ins 4', '[][grow,fill]')]
    }
}
