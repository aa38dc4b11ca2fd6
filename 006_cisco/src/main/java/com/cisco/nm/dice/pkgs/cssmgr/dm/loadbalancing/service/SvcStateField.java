/*
 * Holds one SvcState in an enum field whose base keeps an index, which getVal maps back through
 * SvcState.lookupIndex. setVal returns the previous element, and create assigns the alias before
 * the value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
    Enumeration field that stores instances of objects of {@link com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcState SvcState}
    type.
*/
public class SvcStateField extends EnumFieldBD {
    public SvcStateField() {
    }
    final public SvcState setVal(SvcState v) {
        SvcState ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    final public SvcState getVal() {
        return SvcState.lookupIndex(g$getIndex());
    }
    final public String getStringVal() {
        SvcState v = getVal();
        // Gives null rather than a string for a missing or out-of-range index.
        return (v == null) ? null : v.toString();
    }
    final public int g$getNumberOfLabels() {
        return SvcState.getAll().length;
    }
    final public String g$getLabel(int i) {
        // Descriptions are used here, so index 0 gives "Suspend" while the column shows "suspend".
        return SvcState.getAll()[i].getDescr();
    }
    /**
        Creates a named and initialized field.
    */
    public static SvcStateField create(String alias, SvcState value) {
        SvcStateField f = new SvcStateField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
