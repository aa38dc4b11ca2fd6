package com.cisco.nm.uid.engine.components.table;

import java.util.Vector;

import javax.swing.table.TableColumn;

//
// A named group of table columns, shown by GroupableTableHeader as one heading over them
//
public class ColumnGroup {
    String _text;
    Vector _columns = new Vector();

    public ColumnGroup(String text) {
	_text = text;
    }

    public void add(TableColumn column) {
	_columns.add(column);
    }

    public boolean contains(TableColumn column) {
	return _columns.contains(column);
    }

    public String getText() {
	return _text;
    }
}
