/*
 * Table column of BladeState values that stores each row's value through EnumColumnBD and converts
 * the stored Integer back with BladeState.lookupIndex, so the stored value acts as a position in
 * BladeState.getAll().
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumColumnBD;

public class BladeStateColumn extends EnumColumnBD {

    public BladeState appVal(BladeState v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public BladeState addVal(int row, BladeState v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * Reads the old value before removing the row so that it can be returned.
     */
    public BladeState removeVal(int row) {
        BladeState ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public BladeState setVal(int row, BladeState v) {
        BladeState ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public BladeState getVal(int row) {
        return BladeState.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return BladeState.getAll().length;
    }

    /**
     * Offers each state's label, whereas BladeStateField offers descriptions.
     */
    public String g$getLabel(int i) {
        return BladeState.getAll()[i].getLabel();
    }

    public static BladeStateColumn create(String alias) {
        BladeStateColumn c = new BladeStateColumn();
        c.setAlias(alias);
        return c;
    }
}
