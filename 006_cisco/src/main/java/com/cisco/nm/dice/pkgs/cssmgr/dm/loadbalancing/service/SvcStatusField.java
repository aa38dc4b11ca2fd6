/*
 * Holds one SvcStatus in an enum field whose base keeps an index, which getVal maps back through
 * SvcStatus.lookupIndex. setVal returns the element held before, and create assigns the alias and
 * then the value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
    Enumeration field that stores instances of objects of {@link com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcStatus SvcStatus}
    type.
*/
public class SvcStatusField extends EnumFieldBD {
    public SvcStatusField() {
    }
    final public SvcStatus setVal(SvcStatus v) {
        SvcStatus ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    final public SvcStatus getVal() {
        return SvcStatus.lookupIndex(g$getIndex());
    }
    final public String getStringVal() {
        SvcStatus v = getVal();
        // Gives null for a missing or out-of-range index.
        return (v == null) ? null : v.toString();
    }
    final public int g$getNumberOfLabels() {
        return SvcStatus.getAll().length;
    }
    final public String g$getLabel(int i) {
        // Descriptions are used, so index 3 gives "Alive" where the column shows "alive".
        return SvcStatus.getAll()[i].getDescr();
    }
    /**
        Creates a named and initialized field.
    */
    public static SvcStatusField create(String alias, SvcStatus value) {
        SvcStatusField f = new SvcStatusField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
