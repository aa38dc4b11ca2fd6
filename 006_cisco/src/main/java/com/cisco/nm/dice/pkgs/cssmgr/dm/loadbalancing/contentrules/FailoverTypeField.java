/*
 * Single-valued FailoverType field. The index from g$getIndex goes through
 * FailoverType.lookupIndex, so an unset or unknown index reads as null, and getStringVal then
 * returns null too.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FailoverTypeField extends EnumFieldBD {

    public final FailoverType setVal(FailoverType v) {
        FailoverType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final FailoverType getVal() {
        return FailoverType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        FailoverType v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return FailoverType.getAll().length;
    }

    /**
     * Offers each constant's description, not its label, as the display text for position i.
     */
    public final String g$getLabel(int i) {
        return FailoverType.getAll()[i].getDescr();
    }

    public static FailoverTypeField create(String alias, FailoverType value) {
        FailoverTypeField f = new FailoverTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
