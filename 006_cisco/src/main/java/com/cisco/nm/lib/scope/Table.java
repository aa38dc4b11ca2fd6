package com.cisco.nm.lib.scope;

import java.util.Vector;

/** A table read from show-command output: its column headers and its rows. */
public class Table {
    /** the headers as shown, and their names (lower case, other characters as "_") */
    final Vector _headers = new Vector(), _names = new Vector();
    final Vector _rows = new Vector();

    /** The header of the column of that name, as shown, or null. */
    public String getColumnHeader(String name) {
        int i = _names.indexOf(name);
        return i < 0 ? null : (String) _headers.get(i);
    }

    /** The number of columns. */
    public int width() {
        return _names.size();
    }

    public int length() {
        return _rows.size();
    }

    public Row getRow(int i) {
        return (Row) _rows.get(i);
    }

    public String toString() {
        return _names + " " + _rows;
    }
}
