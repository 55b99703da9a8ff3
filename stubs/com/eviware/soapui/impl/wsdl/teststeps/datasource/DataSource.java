/* Stand-in for the host platform's data source of one type with its editor. The stand-in offers
 * two plain types: "Grid", a table of values under the given property names, and "File", a file
 * path; it reads no data from them. */
package com.eviware.soapui.impl.wsdl.teststeps.datasource;


import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import net.miginfocom.swing.MigLayout;

import javax.swing.JLabel;

public class DataSource {
	public static final String GRID = "Grid";
	public static final String FILE = "File";

	private final String type;
	private final JComponent component;

	public DataSource( String type, String[] propertyNames ) {
		this.type = type;
		if( GRID.equals( type ) )
			component = new JScrollPane( new JTable( new DefaultTableModel( propertyNames, 1 ) ) );
		else {
			component = new JPanel( new MigLayout( "", "[][grow,fill]" ) );
			component.add( new JLabel( "File:" ) );
			component.add( new JTextField( 30 ) );
		}
	}

	public String getType() {
		return type;
	}

	/** The stand-in's types have no prepared properties. */
	public JComponent getPreparedProperties() {
		return null;
	}

	public JComponent getComponent() {
		return component;
	}
}
