package com.cisco.nm.dice.pkgs.csmmgr.dm.features.map;

import java.io.Serializable;
import java.util.Hashtable;

/** A header map: its match conditions and its insert conditions, header name to value. */
public class headerMap implements Serializable {
    String _name;
    Hashtable _headerTable = new Hashtable();
    Hashtable _insertTable = new Hashtable();

    public headerMap(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public void populate(Hashtable headers) {
        _headerTable = headers;
    }

    public void populate(String name, Hashtable headers) {
        _name = name;
        populate(headers);
    }

    public void populateInsert(Hashtable inserts) {
        _insertTable = inserts;
    }

    public Hashtable getheaderTable() {
        return _headerTable;
    }

    public Hashtable getInsertTable() {
        return _insertTable;
    }

    public int countConditions() {
        return _headerTable.size();
    }

    public int countInsertConditions() {
        return _insertTable.size();
    }
}
