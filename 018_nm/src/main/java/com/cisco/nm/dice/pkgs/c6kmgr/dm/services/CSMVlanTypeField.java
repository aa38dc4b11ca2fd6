/*
 * Single-value field that resolves its stored index through CSMVlanType.lookupIndex and offers the
 * descriptions, not the labels, as choices.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

public class CSMVlanTypeField extends EnumFieldBD {

    /**
     * Returns the previous value, read before the base setter runs.
     */
    public final CSMVlanType setVal(CSMVlanType v) { 

        CSMVlanType ov = getVal(); 
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final CSMVlanType getVal() { return CSMVlanType.lookupIndex(g$getIndex()); }
    /**
     * Null when no value is set.
     */
    public final String getStringVal() { CSMVlanType v = getVal(); return v == null ? null : v.toString(); }

    public final int g$getNumberOfLabels() { return CSMVlanType.getAll().length; }

    public final String g$getLabel(int i) { return CSMVlanType.getAll()[i].getDescr(); }

    public static CSMVlanTypeField create(String alias,CSMVlanType value) {
        CSMVlanTypeField f = new CSMVlanTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }


}
