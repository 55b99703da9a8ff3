/* Stand-in for the host platform's table maker: a plain JTable on the model. */
package com.eviware.soapui.support.swing;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class JTableFactory {
	private static final JTableFactory instance = new JTableFactory();

	public static JTableFactory getInstance() {
		return instance;
	}

	public JTable makeJTable( TableModel model ) {
		return new JTable( model );
	}
}
