package com.welvitro.ready.ui.actions.toolbar;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

/**
 * Opens a database connection editor for the selected project. The project of the selected item is opened in its editor, which holds its database connections;
 * a selection outside any project opens nothing.
 */
public class JdbcAction extends AbstractSoapUIAction<ModelItem> {
	public JdbcAction() {
		super( "JdbcAction", "Databases", "Opens a database connection editor for the selected project." );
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
