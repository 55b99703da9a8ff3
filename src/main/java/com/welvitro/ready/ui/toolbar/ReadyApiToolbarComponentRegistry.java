/*
 * Fills every bound toolbar group once, at construction, from the annotations on its class.
 * Classes listed by ToolbarComponentGroupConfiguration are created by the injector and added as
 * plain items. Each toolbar-flagged ActionMapping of an ActionGroup becomes a disabled button that
 * holds the injected action. Groups are then looked up by id. Each selection message retargets
 * every mapped action item, whichever group holds it.
 */
package com.welvitro.ready.ui.toolbar;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.SoapUIAction;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.eviware.soapui.support.action.support.DefaultActionMapping;
import com.eviware.soapui.support.action.swing.SwingToolbarActionDelegate;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.core.event.ReadyApiEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;

import net.engio.mbassy.listener.Handler;

/**
 * The toolbar groups by id. A group's mapped toolbar actions ({@link ActionGroup}) and its plain
 * components ({@link ToolbarComponentGroupConfiguration}) are added to it here. Every selection
 * becomes the target of the mapped actions, before toolbar builders enable them.
 */
@Singleton
@ReadyApiEventHandler
public class ReadyApiToolbarComponentRegistry {
	private final Map<String, ToolbarComponentGroup> groups = new HashMap<>();
	/**
	 * A flat list of the action items from all groups, so a selection can retarget them without
	 * walking the groups.
	 */
	private final List<ActionToolbarItem> actionItems = new ArrayList<>();

	@Inject
	public ReadyApiToolbarComponentRegistry( Injector injector, Set<ToolbarComponentGroup> toolbarComponentGroups ) {
		for( ToolbarComponentGroup group : toolbarComponentGroups ) {
			ToolbarComponentGroupConfiguration configuration = group.getClass().getAnnotation( ToolbarComponentGroupConfiguration.class );
			// A group with neither annotation is registered holding only the items it already had.
			if( configuration != null ) {
				for( Class<?> componentClass : configuration.components() ) {
					group.addToolbarItem( new ComponentToolbarItem( injector.getInstance( componentClass ) ) );
				}
			}
			ActionGroup actionGroup = group.getClass().getAnnotation( ActionGroup.class );
			if( actionGroup != null ) {
				for( ActionMapping mapping : actionGroup.actions() ) {
					if( mapping.isToolbarAction() ) {
						ActionToolbarItem item = new ActionToolbarItem( mapping, injector.getInstance( mapping.actionClass() ) );
						actionItems.add( item );
						group.addToolbarItem( item );
					}
				}
			}
			// A later group with the same id replaces an earlier one in the map.
			groups.put( group.getToolbarGroupId(), group );
		}
	}

	/**
	 * An id that no group declared gives null.
	 */
	public ToolbarComponentGroup getToolbarComponentGroup( String groupId ) {
		return groups.get( groupId );
	}

	/**
	 * Runs before the toolbar builders' handlers (priority 90), so they see the new targets.
	 */
	@Handler( priority = 100 )
	public void handleModelItemSelectionMessage( ModelItemSelectionMessage message ) {
		// Every action item in every group gets the same selected item as its target.
		for( ActionToolbarItem item : actionItems ) {
			item.setTarget( message.getItemSelected() );
		}
	}

	private static class ComponentToolbarItem implements ToolbarItem {
		private final JComponent component;

		ComponentToolbarItem( Object component ) {
			// An Action is wrapped in a button bound to it. Anything else must be a JComponent, or
			// the cast throws ClassCastException while the registry is being built.
			this.component = component instanceof Action ? new JButton( (Action)component ) : (JComponent)component;
		}

		@Override
		public JComponent getComponent() {
			return component;
		}

		@Override
		public int getToolbarIndex() {
			// All plain components share index 0. In a DefaultToolbarComponentGroup they therefore
			// keep their listed order and come ahead of any action with a positive index.
			return 0;
		}
	}

	/**
	 * A mapped action as a toolbar button, with no target until something is selected. An empty
	 * mapping name takes the action's own name.
	 */
	private static class ActionToolbarItem extends SwingToolbarActionDelegate<ModelItem> implements ToolbarItem {
		private final JButton button;

		@SuppressWarnings( "unchecked" )
		ActionToolbarItem( ActionMapping mapping, SoapUIAction<?> action ) {
			// The cast is unchecked, so a mismatch between the action's type and ModelItem shows
			// only when the action runs. Only an AbstractSoapUIAction can supply a name for an
			// empty mapping name; any other action keeps the empty name.
			super( new DefaultActionMapping<>( (SoapUIAction<ModelItem>)action,
					mapping.name().isEmpty() && action instanceof AbstractSoapUIAction ? ( (AbstractSoapUIAction<?>)action ).getName() : mapping.name(),
					mapping.description(), mapping.iconPath(), mapping.toolbarIndex() ), null );
			// The button created next uses this delegate as its Action, so it follows this
			// disabled state until the delegate is enabled.
			setEnabled( false );
			button = new JButton( this );
		}

		@Override
		public JComponent getComponent() {
			return button;
		}

		@Override
		public int getToolbarIndex() {
			// The index comes from the DefaultActionMapping built in the constructor, and it is
			// what orders this item within its group.
			return getMapping().getToolbarIndex();
		}
	}
}
