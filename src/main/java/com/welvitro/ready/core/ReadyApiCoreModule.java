/*
 * Binds EventBus to its shared instance, so injected and static callers reach the same bus. It
 * then hooks Guice so that handler objects join the bus when they are created and leave it after a
 * method marked for unregistering.
 */
package com.welvitro.ready.core;

import org.aopalliance.intercept.MethodInterceptor;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.matcher.Matchers;
import com.google.inject.spi.InjectionListener;
import com.google.inject.spi.TypeEncounter;
import com.google.inject.spi.TypeListener;
import com.welvitro.ready.core.event.ReadyApiEventHandler;
import com.welvitro.ready.core.event.UnregisterReadyApiEventHandler;

/**
 * Guice wiring of the core: the event bus, the registration on it of every created
 * {@link ReadyApiEventHandler}, and their unregistration by {@link UnregisterReadyApiEventHandler}
 * methods.
 */
public class ReadyApiCoreModule extends AbstractModule {
	public static EventBus getEventBus() {
		return EventBus.getEventBus();
	}

	@Override
	protected void configure() {
		bind( EventBus.class ).toInstance( getEventBus() );
		bindListener( Matchers.any(), new TypeListener() {
			@Override
			public <I> void hear( TypeLiteral<I> type, TypeEncounter<I> encounter ) {
				if( type.getRawType().isAnnotationPresent( ReadyApiEventHandler.class ) )
					encounter.register( (InjectionListener<I>)injectee -> getEventBus().register( injectee ) );
			}
		} );
		MethodInterceptor unregister = invocation -> {
			try {
				return invocation.proceed();
			}
			finally {
				getEventBus().unregister( invocation.getThis() );
			}
		};
		// Guice can only intercept methods it can override, so private, final or static marked
		// methods never unregister.
		bindInterceptor( Matchers.annotatedWith( ReadyApiEventHandler.class ),
				Matchers.annotatedWith( UnregisterReadyApiEventHandler.class ), unregister );
	}
}
