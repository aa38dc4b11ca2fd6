/*
 * Stores FieldOption values in a column as their integer indexes through the EnumColumnBD helpers.
 * Reading a row turns the stored index back into a FieldOption with FieldOption.lookupIndex.
 */
package com.cisco.nm.uid.base;

/**
 * Column containing enumerated objects of type FieldOption.
 */
@SuppressWarnings("serial") public class FieldOptionColumn extends EnumColumnBD {

    public FieldOption appVal(FieldOption v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public FieldOption addVal(int row, FieldOption v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public FieldOption removeVal(int row) {
        // Reads the old value before the row is removed, because its index cannot be looked up
        // afterwards.
        FieldOption ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public FieldOption setVal(int row, FieldOption v) {
        // Returns the previous value; the base helper writes and notifies only when the index
        // changes.
        FieldOption ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public FieldOption getVal(int row) {
        return FieldOption.lookupIndex((Integer)(baseGetVal(row)));
    }

    public int g$getNumberOfLabels() {
        return FieldOption.getAll().length;
    }

    public String g$getLabel(int i) {
        // Column labels come from getLabel, not from the description.
        return FieldOption.getAll()[i].getLabel();
    }

    /**
     * Factory that creates FieldOptionColumn Objects with the supplied Alias.
     */
    public static FieldOptionColumn create(String alias) {
        FieldOptionColumn c = new FieldOptionColumn();
        c.setAlias(alias);
        return c;
    }

}
