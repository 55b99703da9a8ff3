package com.welvitro.ready.core.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Calling a method marked with this, on a Guice-created {@link ReadyApiEventHandler}, unregisters the
 * instance from the event bus once the method has run.
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface UnregisterReadyApiEventHandler {
}
