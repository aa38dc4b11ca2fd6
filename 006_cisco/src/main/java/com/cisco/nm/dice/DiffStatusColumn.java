/*
 * Adapts a generic enum table column to DiffStatus: each row stores an Integer index, and getVal
 * maps it back through DiffStatus.lookupIndex, so a missing or out-of-range index reads as null.
 */
package com.cisco.nm.dice;

import com.cisco.nm.uid.base.EnumColumnBD;

public class DiffStatusColumn
    extends EnumColumnBD {
    /**
     * create
     *
     */
    public static DiffStatusColumn create(
            String alias) {
        DiffStatusColumn c = new DiffStatusColumn();
        c.setAlias(alias);
        return c;
    }

    // value manipulation methods

    /**
     * appVal
     *
     */
    public DiffStatus appVal(DiffStatus v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    /**
     * addVal
     *
     */
    public DiffStatus addVal(int row,
                             DiffStatus v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * removeVal
     *
     */
    public DiffStatus removeVal(int row) {
        // The old value is read before the row is removed so it can be returned.
        DiffStatus ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * setVal
     *
     */
    public DiffStatus setVal(int row,
                             DiffStatus v) {
        DiffStatus ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    /**
     * getVal
     *
     */
    public DiffStatus getVal(int row) {
        return DiffStatus.lookupIndex((Integer)baseGetVal(row));
    }

    /**
     * g$getNumberOfLabels
     *
     */
    public int g$getNumberOfLabels() {
        // The label count and labels come from the current getAll array, so values added through
        // DiffStatus.extendWith are included; g$getLabel throws for an index outside that array.
        return DiffStatus.getAll().length;
    }

    /**
     * g$getLabel
     *
     */
    public String g$getLabel(int i) {
        return DiffStatus.getAll()[i].getLabel();
    }
}
