/* Stand-in for the host platform's annotation that lists the actions mapped into an action group. */
package com.eviware.soapui.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.TYPE )
public @interface ActionGroup {
	ActionMapping[] actions();
}
