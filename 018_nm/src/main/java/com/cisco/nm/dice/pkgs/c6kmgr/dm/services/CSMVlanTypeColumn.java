/*
 * Table column of CSMVlanType values. Each row holds an integer in the base column, and reads turn
 * it back into an instance by treating it as a position in CSMVlanType.getAll(). The label choices
 * come from that same array and use the short labels, not the descriptions.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumColumnBD;

public class CSMVlanTypeColumn extends EnumColumnBD {

    public CSMVlanType appVal(CSMVlanType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public CSMVlanType addVal(int row, CSMVlanType v) {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    /**
     * The old value is read before removal so it can be returned.
     */
    public CSMVlanType removeVal(int row) {
        CSMVlanType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public CSMVlanType setVal(int row, CSMVlanType v) {
        CSMVlanType ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public CSMVlanType getVal(int row) {
        return CSMVlanType.lookupIndex(((Integer)baseGetVal(row)));
    }

    public int g$getNumberOfLabels() {
        return CSMVlanType.getAll().length;
    }

    public String g$getLabel(int i) {
        return CSMVlanType.getAll()[i].getLabel();
    }

    public static CSMVlanTypeColumn create(String alias) {
        CSMVlanTypeColumn c = new CSMVlanTypeColumn();
        c.setAlias(alias);
        return c;
    }

}
