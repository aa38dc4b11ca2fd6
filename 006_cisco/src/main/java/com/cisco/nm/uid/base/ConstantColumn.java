/*
 * Stores Constant values in a column as their integer indexes through the EnumColumnBD helpers.
 * Reading a row turns the stored index back into a Constant with Constant.lookupIndex.
 */
package com.cisco.nm.uid.base;

/**
 * Column containing enumerated objects of type Constant.
 */
@SuppressWarnings("serial") public class ConstantColumn extends EnumColumnBD {

    public Constant appVal(Constant v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public Constant addVal(int row, Constant v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public Constant removeVal(int row) {
        // Reads the old value before the row is removed, because its index can no longer be looked
        // up once the row is gone.
        Constant ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public Constant setVal(int row, Constant v) {
        // Returns the previous value; the base helper writes and fires a row change only when the
        // new index differs from the stored one.
        Constant ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public Constant getVal(int row) {
        return Constant.lookupIndex((Integer)(baseGetVal(row)));
    }

    public int g$getNumberOfLabels() {
        return Constant.getAll().length;
    }

    public String g$getLabel(int i) {
        return Constant.getAll()[i].getLabel();
    }

    /**
     * Factory that creates ConstantColumn Objects with the supplied Alias.
     */
    public static ConstantColumn create(String alias) {
        ConstantColumn c = new ConstantColumn();
        c.setAlias(alias);
        return c;
    }

}
