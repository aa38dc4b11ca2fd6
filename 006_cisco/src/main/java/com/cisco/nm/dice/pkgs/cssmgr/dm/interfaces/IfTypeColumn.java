package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * this class implements DICE base data type enumerated string.
 */
public class IfTypeColumn extends EnumColumnBD {

    /**
     * Setter method, appends a value.
     */
    public IfType appVal(IfType val) {
        // Returns the argument itself, not a previous value.
        g$appBaseVal_FromImpl(val);
        return (val);
    }

    /**
     * Setter method, adds a value at the given row.
     */
    public IfType addVal(int row, IfType val) {
        g$addBaseVal_FromImpl(row, val);
        return (val);
    }

    /**
     * Removes the value at the given row, returns the old value.
     */
    public IfType removeVal(int row) {
        // The old value is read first because the row is gone after removal.
        final IfType o = getVal(row);
        baseRemoveVal(row);
        return (o);
    }

    /**
     * Setter method, returns the old value.
     */
    public IfType setVal(int row, IfType val) {
        // we first store the old value
        final IfType o = getVal(row);
        g$setBaseVal_FromImpl(row, val);
        return (o);
    }

    /**
     * Getter method.
     * Conversion from enumeration index to enumeration item.
     */
    public IfType getVal(int row) {
        // The column stores indices into IfType.getAll(); an unknown index gives null.
        return (IfType.lookupIndex((Integer) baseGetVal(row)));
    }

    /**
     * Label cycling over enumeration elements.
     */
    public int g$getNumberOfLabels() {
        return IfType.getAll().length;
    }

    /**
     * Label cycling over enumeration elements.
     */
    public String g$getLabel(int i) {
        // Columns show short labels, whereas IfTypeField shows descriptions.
        return (IfType.getAll()[i].getLabel());
    }

    /**
     * The column starts empty under the given alias.
     */
    public static IfTypeColumn create(
            final String alias) {
        final IfTypeColumn c = new IfTypeColumn();
        c.setAlias(alias);
        return (c);
    }
}
