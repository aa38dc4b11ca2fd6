package com.cisco.nm.lib.scope;

import java.util.Vector;

/** One row of a table: its elements by name, in the order they were read. */
public class Row {
    /** the row's number in its table, from 0 */
    public int _rowNo;
    final Vector _names = new Vector();
    final Vector _values = new Vector();

    public Row(int rowNo) {
        _rowNo = rowNo;
    }

    void add(String name, String val) {
        _names.addElement(name);
        _values.addElement(val);
    }

    public int length() {
        return _values.size();
    }

    /** The element of that name, or null. */
    public String getElement(String name) {
        int i = _names.indexOf(name);
        return i < 0 ? null : (String) _values.get(i);
    }

    public String getElement(int i) {
        return (String) _values.get(i);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < _names.size(); i++)
            sb.append(i == 0 ? "" : ", ").append(_names.get(i)).append('=').append(_values.get(i));
        return "[" + sb + "]";
    }
}
