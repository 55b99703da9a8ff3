package com.welvitro.ready.ui.actions.toolbar;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

/**
 * Opens editor for event handlers for the selected project. The project of the selected item is opened in its editor, which holds its event handlers;
 * a selection outside any project opens nothing.
 */
public class EventsAction extends AbstractSoapUIAction<ModelItem> {
	public EventsAction() {
		super( "EventsAction", "Events", "Opens editor for event handlers for the selected project." );
	}

	@Override
	public void perform( ModelItem target, Object param ) {
		ModelItem item = target;
		while( item != null && !( item instanceof Project ) ) {
			item = item.getParent();
		}
		if( item != null ) {
			UISupport.selectAndShow( item );
		}
	}
}
