/*
 * Table column of FailoverType values whose rows are read from base storage as Integer indexes and
 * turned back into constants by FailoverType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class FailoverTypeColumn extends EnumColumnBD {

    public FailoverType appVal(FailoverType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public FailoverType addVal(int row, FailoverType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * Reads the old value before the base call so it can still be returned once the row is gone;
     * setVal follows the same order.
     */
    public FailoverType removeVal(int row) {
        FailoverType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public FailoverType setVal(int row, FailoverType v) {
        FailoverType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public FailoverType getVal(int row) {
        return FailoverType.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return FailoverType.getAll().length;
    }

    /**
     * Choices are listed by each constant's label, while FailoverTypeField lists descriptions.
     */
    public String g$getLabel(int i) {
        return FailoverType.getAll()[i].getLabel();
    }

    public static FailoverTypeColumn create(String alias) {
        FailoverTypeColumn c = new FailoverTypeColumn();
        c.setAlias(alias);
        return c;
    }

}
