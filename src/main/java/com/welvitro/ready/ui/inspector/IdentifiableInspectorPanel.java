package com.welvitro.ready.ui.inspector;

import javax.swing.JComponent;

/**
 * A panel shown in the inspector area, labelled and tied to the item it shows and to that item's
 * parent.
 */
public interface IdentifiableInspectorPanel
{
	JComponent getComponent();

	String getLabel();

	void setLabel( String label );

	boolean isLabelEditable();

	/**
	 * The item the panel shows.
	 */
	Object getSource();

	/**
	 * The id of the model item that owns the source.
	 */
	String getParentId();
}
