/* Stand-in for the host platform's annotation that places an action in a group for a target type. */
package com.eviware.soapui.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.TYPE )
public @interface ActionConfiguration {
	String actionGroup();

	Class<?> targetType();
}
