/*
 * Validation helpers for user input: each check logs its failure message and returns false, and
 * validateField colors a Swing component by that result.
 */
package com.welvitro.servicev.view

import com.eviware.soapui.SoapUI
import com.welvitro.servicev.style.SvpStyles
import javax.swing.JComponent

class Validators {
    // Logs the validation message and reports the check as failed
    private static boolean error(String message) {
        SoapUI.log(message)
        false
    }

    public static boolean nonEmpty(String name, Object value) {
        // Groovy truth applies, so null, an empty string or collection, and zero all fail.
        value ? true : error("'$name' must not be empty")
    }

    public static boolean validPort(Object portValue) {
        try {
            // Non-numeric text throws here and is reported by the catch; 8080 passes the range
            // check, 0 or 70000 fail.
            Integer port = portValue as int
            return 0 < port && port <= 65535 ? true : error("Invalid port: $port")
        } catch (Exception e) {
            error("Port value must be an integer")
        }
    }

    public static boolean validateField(JComponent component, boolean valid) {
        if (valid) {
            component.background = SvpStyles.defaultPanelBackgroundColor
        } else {
            component.background = SvpStyles.errorColor()
        }
        component.revalidate()
        // The flag is returned unchanged, so calls can be combined with &&.
        return valid
    }
}
