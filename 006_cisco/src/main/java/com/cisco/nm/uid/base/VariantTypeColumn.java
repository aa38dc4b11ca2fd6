/*
 * Holds a column of VariantType values. getVal treats each stored row value as an Integer position
 * in VariantType.getAll() and maps it back with lookupIndex. Label count and text are taken live
 * from getAll, so values added through extendWith also appear.
 */
package com.cisco.nm.uid.base;

public class VariantTypeColumn extends EnumColumnBD {

    public VariantTypeColumn() {
    }

    // *******
    // values
    // *******

    public VariantType appVal(VariantType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public VariantType addVal(int row, VariantType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public VariantType removeVal(int row) {
        // The old value is read before the row is removed, so it can still be returned.
        VariantType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public VariantType setVal(int row, VariantType v) {
        // Returns the value the row held before the set.
        VariantType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public VariantType getVal(int row) {
        return VariantType.lookupIndex((Integer) super.baseGetVal(row));
    }

    // **********
    // labels
    // **********

    public int g$getNumberOfLabels() {
        return VariantType.getAll().length;
    }

    public String g$getLabel(int i) {
        return VariantType.getAll()[i].getLabel();
    }

    public static VariantTypeColumn create(String alias) {
        VariantTypeColumn c = new VariantTypeColumn();
        c.setAlias(alias);
        return c;
    }

}
