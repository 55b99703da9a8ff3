/* Stand-in for the host platform's navigator tree node: a tree node showing one model item. */
package com.eviware.soapui.model.tree;

import javax.swing.tree.DefaultMutableTreeNode;

import com.eviware.soapui.model.ModelItem;

public class SoapUITreeNode extends DefaultMutableTreeNode {
	private final ModelItem modelItem;

	public SoapUITreeNode( ModelItem modelItem ) {
		super( modelItem );
		this.modelItem = modelItem;
	}

	public ModelItem getModelItem() {
		return modelItem;
	}

	@Override
	public String toString() {
		return modelItem.getName();
	}
}
