package com.welvitro.ready.core.event;

import com.eviware.soapui.model.ModelItem;

/**
 * Tells that a model item was selected, and by whom.
 */
public class ModelItemSelectionMessage implements ReadyApiMessage {
	private final ModelItem itemSelected;
	private final Object source;

	public ModelItemSelectionMessage( ModelItem itemSelected, Object source ) {
		this.itemSelected = itemSelected;
		this.source = source;
	}

	public ModelItem getItemSelected() {
		return itemSelected;
	}

	public Object getSource() {
		return source;
	}
}
