package com.cisco.nm.uii.taglib.table;

import java.util.ArrayList;

/**
 * What a scrolling table's data is made of: the bean lookup of its rows (name, property, scope),
 * its columns (STColumn, the hidden key column first) and the row property that gives each row's
 * attributes. A table with background data population keeps it in the session under its id and
 * table name, where ScrollingTableDataTag finds it to send the further rows; each rendering of
 * the table adds a reference, each finished population takes one away.
 */
public class ScrollingTableInfo {

    protected String _strID;
    protected String _strName;
    protected String _strProperty;
    protected String _strScope;
    protected String _strTableName;
    protected ArrayList _aColumns;
    protected int _nNumColumns;
    protected String _strRowAttribute;
    protected int _nReferences = 0;

    public ScrollingTableInfo(String strID, String strName, String strProperty, String strScope,
        String strTableName, ArrayList aColumns, int nNumColumns, String strRowAttribute) {
        _strID = strID;
        _strName = strName;
        _strProperty = strProperty;
        _strScope = strScope;
        _strTableName = strTableName;
        _aColumns = aColumns;
        _nNumColumns = nNumColumns;
        _strRowAttribute = strRowAttribute;
    }

    public String getName() { return _strName; }
    public String getProperty() { return _strProperty; }
    public String getScope() { return _strScope; }
    public ArrayList getColumns() { return _aColumns; }
    public int getNumColumns() { return _nNumColumns; }
    public String getRowAttribute() { return _strRowAttribute; }

    public synchronized void addReference() {
        _nReferences++;
    }

    /** Returns the references left. */
    public synchronized int removeReference() {
        return --_nReferences;
    }
}
