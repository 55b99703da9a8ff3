/* Stand-in for the host platform's table model of a string map: one row per entry, a key column
 * and a value column with the given captions; the values are editable only when asked. */
package com.eviware.soapui.impl.wsdl.panels.request;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import com.eviware.soapui.support.types.StringToStringMap;

public class StringToStringMapTableModel extends AbstractTableModel {
	private final StringToStringMap data;
	private final List<String> keys;
	private final String keyCaption;
	private final String valueCaption;
	private final boolean editable;

	public StringToStringMapTableModel( StringToStringMap data, String keyCaption, String valueCaption, boolean editable ) {
		this.data = data;
		this.keys = new ArrayList<>( data.keySet() );
		this.keyCaption = keyCaption;
		this.valueCaption = valueCaption;
		this.editable = editable;
	}

	@Override
	public int getRowCount() {
		return keys.size();
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public String getColumnName( int column ) {
		return column == 0 ? keyCaption : valueCaption;
	}

	@Override
	public Object getValueAt( int row, int column ) {
		String key = keys.get( row );
		return column == 0 ? key : data.get( key );
	}

	@Override
	public boolean isCellEditable( int row, int column ) {
		return editable && column == 1;
	}

	@Override
	public void setValueAt( Object value, int row, int column ) {
		data.put( keys.get( row ), String.valueOf( value ) );
		fireTableCellUpdated( row, column );
	}
}
