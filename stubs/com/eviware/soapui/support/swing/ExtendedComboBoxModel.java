/* Stand-in for the host platform's combo box model that can replace an element in place. */
package com.eviware.soapui.support.swing;

import javax.swing.DefaultComboBoxModel;

public class ExtendedComboBoxModel extends DefaultComboBoxModel<Object> {
	public ExtendedComboBoxModel() {
	}

	public ExtendedComboBoxModel( Object[] items ) {
		super( items );
	}

	public void setElementAt( Object element, int index ) {
		removeElementAt( index );
		insertElementAt( element, index );
	}
}
