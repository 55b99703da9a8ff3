/* Stand-in for the host platform's navigator tree: a tree of the workspace's model items under a
 * root of the given name. An item shows when the filter accepts it or may not exclude its class,
 * and then its children are looked at in turn. The tree is built once, when created. */
package com.eviware.soapui.ui;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.tree.SoapUITreeNode;
import com.eviware.soapui.model.workspace.Workspace;

public class NavigatorTree extends JTree {
	public NavigatorTree( Workspace workspace, String rootName, NavigatorModelItemFilter filter ) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode( rootName );
		addChildren( root, workspace, filter );
		setModel( new DefaultTreeModel( root ) );
	}

	private static void addChildren( DefaultMutableTreeNode parent, ModelItem item, NavigatorModelItemFilter filter ) {
		for( ModelItem child : item.getChildren() ) {
			if( filter.accepts( child ) || !filter.canExclude( child.getClass() ) ) {
				SoapUITreeNode node = new SoapUITreeNode( child );
				parent.add( node );
				addChildren( node, child, filter );
			}
		}
	}

	/** Expands the rows shown now, so the first level of nodes is open. */
	public void expandCurrentlyVisibleNodes() {
		for( int row = getRowCount() - 1; row >= 0; row-- )
			expandRow( row );
	}
}
