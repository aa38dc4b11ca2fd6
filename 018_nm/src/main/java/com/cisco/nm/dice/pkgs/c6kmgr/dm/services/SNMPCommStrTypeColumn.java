package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumColumnBD;

// an enumerated integer type buffer, that is a buffered table column
// _RESTRICTION ALL OBJECT IDS DEFINING ADDITIONAL ENUMERATIONS IN SUBTYPES_

public class SNMPCommStrTypeColumn extends EnumColumnBD {

    public SNMPCommStrType appVal(final SNMPCommStrType v) {
        g$appBaseVal_FromImpl(v);
        return (v);
    }

    public SNMPCommStrType addVal(final int row, final SNMPCommStrType v) {
        g$addBaseVal_FromImpl(row, v);
        return (v);
    }

    /**
     * Returns the value that was removed.
     */
    public SNMPCommStrType removeVal(final int row) {
        SNMPCommStrType ov = getVal(row);
        baseRemoveVal(row);
        return (ov);
    }

    /**
     * Returns the previous value at the row.
     */
    public SNMPCommStrType setVal(final int row, final SNMPCommStrType v) {
        SNMPCommStrType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return (ov);
    }

    // note: returns null if the value at row is null
    public SNMPCommStrType getVal(final int row) {
        // The cell stores the position in getAll(), not the enumeration value, and is mapped back
        // to the constant here.
        return (SNMPCommStrType.lookupIndex((Integer)baseGetVal(row)));
    }

    public int g$getNumberOfLabels() {
        return (SNMPCommStrType.getAll().length);
    }

    /**
     * Column labels use the short label such as "RO". The field class shows the description
     * instead.
     */
    public String g$getLabel(final int i) {
        return (SNMPCommStrType.getAll()[i].getLabel());
    }

    public static SNMPCommStrTypeColumn create(String alias) {
        SNMPCommStrTypeColumn c = new SNMPCommStrTypeColumn();
        c.setAlias(alias);
        return(c);
    }
}
