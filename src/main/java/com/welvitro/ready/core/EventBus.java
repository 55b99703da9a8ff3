/*
 * Wraps one MBassador bus behind a process-wide instance: listeners join with register, leave with
 * unregister and are reached through post. The subscription factory checks each handler method as
 * it is subscribed and wraps the invocation of those marked SwingInvoke, so they run on the event
 * dispatch thread while the posting thread waits.
 */
package com.welvitro.ready.core;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.welvitro.ready.ui.swinginvoke.SwingInvoke;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.bus.MessagePublication;
import net.engio.mbassy.bus.config.BusConfiguration;
import net.engio.mbassy.bus.config.Feature;
import net.engio.mbassy.bus.error.MessageBusException;
import net.engio.mbassy.dispatch.IHandlerInvocation;
import net.engio.mbassy.subscription.SubscriptionContext;
import net.engio.mbassy.subscription.SubscriptionFactory;

/**
 * The program's message bus. Messages are delivered synchronously to the methods marked with
 * {@link net.engio.mbassy.listener.Handler} of the registered listeners, highest priority first;
 * handlers also marked with {@link SwingInvoke} run on the Swing event dispatch thread.
 */
public class EventBus {
	private static final Logger log = LoggerFactory.getLogger( EventBus.class );
	private static final EventBus eventBus = new EventBus();

	/**
	 * Every subscription on this bus is built by the Swing-aware factory, and errors raised by
	 * handlers during a publication reach the logging error handler.
	 */
	private final MBassador<Object> bus = new MBassador<>( new BusConfiguration()
			.addFeature( Feature.SyncPubSub.Default().setSubscriptionFactory( new SwingAwareSubscriptionFactory() ) )
			.addFeature( Feature.AsynchronousHandlerInvocation.Default() )
			.addFeature( Feature.AsynchronousMessageDispatch.Default() )
			.addPublicationErrorHandler( error -> log.error( error.toString(), error.getCause() ) ) );

	public static EventBus getEventBus() {
		return eventBus;
	}

	public void register( Object listener ) {
		bus.subscribe( listener );
	}

	public void unregister( Object listener ) {
		bus.unsubscribe( listener );
	}

	public void post( Object message ) {
		bus.publish( message );
	}

	private static class SwingAwareSubscriptionFactory extends SubscriptionFactory {
		@Override
		protected IHandlerInvocation buildInvocationForHandler( SubscriptionContext context ) throws MessageBusException {
			IHandlerInvocation invocation = super.buildInvocationForHandler( context );
			// A handler without SwingInvoke keeps the bus's own invocation and runs on the posting
			// thread.
			if( !context.getHandler().getMethod().isAnnotationPresent( SwingInvoke.class ) )
				return invocation;
			return new SwingInvocation( invocation );
		}
	}

	private static class SwingInvocation implements IHandlerInvocation<Object, Object> {
		private final IHandlerInvocation<Object, Object> delegate;

		@SuppressWarnings( "unchecked" )
		SwingInvocation( IHandlerInvocation<?, ?> delegate ) {
			// The wildcard types of the built invocation are cast so that invoke can be called
			// with plain Object arguments.
			this.delegate = (IHandlerInvocation<Object, Object>)delegate;
		}

		@Override
		public void invoke( Object listener, Object message, MessagePublication publication ) {
			// invokeAndWait throws an Error when called on the event dispatch thread, so a post
			// made there calls the handler directly.
			if( SwingUtilities.isEventDispatchThread() ) {
				delegate.invoke( listener, message, publication );
				return;
			}
			try {
				// The posting thread blocks until the handler has run, so post keeps its
				// synchronous order for Swing handlers as well.
				SwingUtilities.invokeAndWait( () -> delegate.invoke( listener, message, publication ) );
			}
			catch( InterruptedException e ) {
				// Restores the interrupt flag so the posting thread still sees it.
				Thread.currentThread().interrupt();
			}
			catch( InvocationTargetException e ) {
				// The handler's exception arrives wrapped, so its cause is logged and post returns
				// normally.
				log.error( "Handler failed on the Swing thread", e.getCause() );
			}
		}

		@Override
		public SubscriptionContext getContext() {
			return delegate.getContext();
		}
	}
}
