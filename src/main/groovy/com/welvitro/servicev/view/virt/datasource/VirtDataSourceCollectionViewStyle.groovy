/*
 * Builder attributes of the data source collection view: the main panel with its toolbar, list
 * and card area, the toolbar buttons, the empty message and the list cells.
 */
package com.welvitro.servicev.view.virt.datasource

import com.welvitro.ready.ui.style.GlobalStyles
import net.miginfocom.swing.MigLayout

import java.awt.CardLayout
import java.awt.Color

class VirtDataSourceCollectionViewStyle {

    static Map mainPanelStyle() {
        [background: GlobalStyles.defaultPanelBackgroundColor(), layout: new MigLayout("wrap 2", "0[200!]0[grow,fill]0", "0[]0[grow,fill]0")]
    }

    static Map topToolbarStyle() {
        [opaque: false, layout: new MigLayout("", "0[][][][]", "0[]0"), constraints: "span 2"]
    }

    static Map dataSourceButtonStyle() {
        [borderPainted: false, contentAreaFilled: false, focusable: false]
    }

    static Map centerPanelContainerStyle(CardLayout layout) {
        [opaque: false, layout: layout, constraints: "grow"]
    }

    static Map emptyMessageStyle() {
        [opaque: false, layout: new MigLayout("", "[grow,center]", "[grow,center]"), constraints: "default_panel"]
    }

    static Map listCellStyle(String value, boolean isSelected) {
        [background: isSelected ? new Color(0xD6E4F0) : Color.WHITE, layout: new MigLayout("", "[grow]", "[]"), name: value]
    }
}
