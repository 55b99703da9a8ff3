/*
 * Declares the global toolbar's action group. The annotation maps six actions as toolbar actions,
 * each with an icon and a position taken from the index constants, and it registers the proxy
 * button as a toolbar component. Toolbar items are held in a DefaultToolbarComponentGroup created
 * with this group's id, and this class forwards reads and additions to it. The toolbar group id is
 * therefore the same as the action group id.
 */
package com.welvitro.ready.ui.actions.toolbar;

import com.eviware.soapui.actions.ApplyProxyButtonAction;
import com.eviware.soapui.actions.SoapUIPreferencesAction;
import com.eviware.soapui.actions.plugin.PluginManagerAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.ready.actions.EnvironmentsAction;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;
import com.welvitro.ready.ui.toolbar.DefaultToolbarComponentGroup;
import com.welvitro.ready.ui.toolbar.ToolbarComponentGroup;
import com.welvitro.ready.ui.toolbar.ToolbarComponentGroupConfiguration;
import com.welvitro.ready.ui.toolbar.ToolbarItem;

import java.util.SortedSet;

@ToolbarComponentGroupConfiguration ( components = {
		ApplyProxyButtonAction.class
})
@ActionGroup ( actions =
	{
			@ActionMapping( actionClass=EnvironmentsAction.class, name="Environments", isToolbarAction=true, toolbarIndex=GlobalToolBarActionGroup.ENVIRONMENT_INDEX, description="Environments editor", iconPath="/environments_toolbar_icon.png"),
			@ActionMapping( actionClass=PluginManagerAction.class, iconPath="/plugins_toolbar_icon.png", isToolbarAction=true, toolbarIndex=GlobalToolBarActionGroup.PLUGIN_INDEX),
			@ActionMapping( actionClass=EventsAction.class, iconPath="/events_toolbar_icon.png", isToolbarAction=true, name="Events", description = "Opens editor for event handlers for the selected project.", toolbarIndex=GlobalToolBarActionGroup.EVENTS_INDEX),
			@ActionMapping( actionClass = JdbcAction.class, iconPath="/jdbc_toolbar_icon.png", isToolbarAction=true, name="Databases", description = "Opens a database connection editor for the selected project.", toolbarIndex=GlobalToolBarActionGroup.DATABASES_INDEX),
			@ActionMapping( actionClass = ReportingAction.class, iconPath="/reporting_toolbar_icon.png", isToolbarAction=true, name="Reporting", description = "Opens report templates for the selected project.",  toolbarIndex=GlobalToolBarActionGroup.REPORTS_INDEX),
			@ActionMapping( actionClass = SoapUIPreferencesAction.class, iconPath="/preferences_toolbar_icon.png", isToolbarAction=true, toolbarIndex=GlobalToolBarActionGroup.PREFERENCE_INDEX),
	} )
public class GlobalToolBarActionGroup extends DefaultSoapUIActionGroup implements ToolbarComponentGroup
{
	// Field initializers run after the super constructor returns, so getId() already gives
	// "ReadyApiGlobalToolBarActionGroup" at this point and the delegate gets the same id as the
	// group.
	private DefaultToolbarComponentGroup defaultToolbarComponentGroup = new DefaultToolbarComponentGroup( getId() );

// These positions are used by the toolbarIndex values in the annotation above: Environments is 1
// and Preferences is 6. Changing a value here moves that action's position.
public static final int ENVIRONMENT_INDEX = 1;
public static final int PLUGIN_INDEX = 2;
public static final int EVENTS_INDEX = 3;
public static final int DATABASES_INDEX = 4;
public static final int REPORTS_INDEX = 5;
public static final int PREFERENCE_INDEX = 6;

 public GlobalToolBarActionGroup() {
  super( "ReadyApiGlobalToolBarActionGroup", "GlobalToolBar" );
 }

@Override
public String getToolbarGroupId() {
	return getId();
}

@Override
public SortedSet<ToolbarItem> getToolbarItems() { return defaultToolbarComponentGroup.getToolbarItems(); }


// Added items go into the shared delegate group, so later getToolbarItems calls include them.
public void addToolbarItem( ToolbarItem toolbarItem ) { defaultToolbarComponentGroup.addToolbarItem( toolbarItem ); }

}
