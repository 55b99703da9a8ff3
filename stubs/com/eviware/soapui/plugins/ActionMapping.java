/* Stand-in for the host platform's annotation that maps one action into a group. */
package com.eviware.soapui.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.eviware.soapui.support.action.SoapUIAction;

@Retention( RetentionPolicy.RUNTIME )
public @interface ActionMapping {
	Class<? extends SoapUIAction> actionClass();

	String name() default "";

	String description() default "";

	String iconPath() default "";

	boolean isToolbarAction() default false;

	int toolbarIndex() default -1;
}
