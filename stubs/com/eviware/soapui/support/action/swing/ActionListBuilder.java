/* Stand-in for the host platform's builder of a group's actions for a model item. The stand-in has no action groups configured, so the list is empty. */
package com.eviware.soapui.support.action.swing;

import com.eviware.soapui.model.ModelItem;

public class ActionListBuilder {
	public static ActionList buildActions( String actionGroup, ModelItem modelItem, boolean isContextMenu ) {
		return new ActionList();
	}
}
