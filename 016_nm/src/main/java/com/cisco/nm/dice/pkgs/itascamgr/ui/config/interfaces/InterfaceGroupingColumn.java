package com.cisco.nm.dice.pkgs.itascamgr.ui.config.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Provides a table column whose cells hold InterfaceGrouping values, each stored as its position
 * in InterfaceGrouping.getAll() and turned back through lookupIndex on read. The column's choice
 * list shows the labels in _All order.
 */
public class InterfaceGroupingColumn extends EnumColumnBD {
 
    public InterfaceGroupingColumn() {
    }

    public InterfaceGrouping appVal(InterfaceGrouping v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public InterfaceGrouping addVal(int row, InterfaceGrouping v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * removeVal and setVal read the previous value before changing the cell, and return it.
     */
    public InterfaceGrouping removeVal(int row) {
        InterfaceGrouping ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public InterfaceGrouping setVal(int row, InterfaceGrouping v) {
        InterfaceGrouping ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public InterfaceGrouping getVal(int row) {
        // A null or out-of-range stored position comes back as null.
        return InterfaceGrouping.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return InterfaceGrouping.getAll().length;
    }

    public String g$getLabel(int i) {
        return InterfaceGrouping.getAll()[i].getLabel();
    }

    public static InterfaceGroupingColumn create(String alias) {
        InterfaceGroupingColumn c = new InterfaceGroupingColumn();
        c.setAlias(alias);
        return c;
    }
}
