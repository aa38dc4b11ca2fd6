/*
 * Holds a single DiffStatus value in a generic enum field, resolving the stored index back to an
 * instance through DiffStatus.lookupIndex.
 */
package com.cisco.nm.dice;

import com.cisco.nm.uid.base.EnumFieldBD;

public class DiffStatusField
    extends EnumFieldBD {
    /**
     * Creates a new instance of DiffStatusField
     *
     */
    public static DiffStatusField create(
            String alias,
            DiffStatus  value) {
        DiffStatusField f = new DiffStatusField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

    // value manipulation methods

    /**
     * setVal
     *
     */
    public final DiffStatus setVal(DiffStatus v) {
        // The old value is fetched before the change so it can be returned.
        DiffStatus ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    /**
     * getVal
     *
     */
    public final DiffStatus getVal() {
        return DiffStatus.lookupIndex(g$getIndex());
    }

    /**
     * getStringVal
     *
     */
    public final String getStringVal() {
        DiffStatus v = getVal();
        // A null or unresolved index yields null rather than a string.
        return (v == null) ? null : v.toString();
    }

    /**
     * g$getNumberOfLabels
     *
     */
    public final  int g$getNumberOfLabels() {
        return DiffStatus.getAll().length;
    }

    /**
     * g$getLabel
     *
     */
    public final  String g$getLabel(int i) {
        // Unlike the column, this field shows each value's description rather than its label
        // string.
        return DiffStatus.getAll()[i].getDescr();
    }
}
