/*
 * A list of check boxes, one per security scan kind that fits the requests to be scanned. Every
 * scan shown starts selected; getSelected returns the factories of the scans still ticked.
 */
package com.welvitro.ready.security.view.creation

import com.eviware.soapui.security.registry.SecurityScanFactory
import net.miginfocom.swing.MigLayout

import java.awt.Color
import javax.swing.JCheckBox
import javax.swing.JPanel

class ScanList extends JPanel {
    private final List<SecurityScanFactory> factories
    private final Map<JCheckBox, SecurityScanFactory> shownScans = [:]

    /**
     * With twoColumns the check boxes are laid out in two columns, otherwise in one.
     */
    ScanList(List<SecurityScanFactory> factories, boolean twoColumns) {
        super(new MigLayout(twoColumns ? "wrap 2" : "wrap 1", "8[grow,fill]8", "4[]4"))
        this.factories = factories
        background = Color.WHITE
    }

    /**
     * Shows the scans that can scan at least one of the request types; when the requests are
     * GET-only, scans that change a request body are left out.
     */
    void showScansForRequests(boolean onlyGetRequests, Class[] requestTypes) {
        removeAll()
        shownScans.clear()
        for (SecurityScanFactory factory in factories) {
            if (onlyGetRequests && factory.needsRequestBody) {
                continue
            }
            if (requestTypes.any { Class type -> factory.canCreate(type) }) {
                JCheckBox checkBox = new JCheckBox(factory.securityScanName, true)
                checkBox.opaque = false
                shownScans[checkBox] = factory
                add(checkBox)
            }
        }
    }

    List<SecurityScanFactory> getSelected() {
        shownScans.findAll { JCheckBox box, SecurityScanFactory factory -> box.selected }.values() as List
    }

    int scansCount() {
        shownScans.size()
    }
}
