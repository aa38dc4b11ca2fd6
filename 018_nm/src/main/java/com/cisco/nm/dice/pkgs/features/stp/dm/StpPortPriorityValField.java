/*
 * Wraps StpPortPriorityVal as an EnumFieldBD field that keeps an index. getVal turns that index
 * back into an entry through lookupIndex, and the label methods list each entry's description.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StpPortPriorityValField extends EnumFieldBD {
    /**
     * Returns the value held before the change, which is null if none was set.
     */
    public final StpPortPriorityVal setVal(StpPortPriorityVal v) {
        StpPortPriorityVal ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final StpPortPriorityVal getVal() {
        return StpPortPriorityVal.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        StpPortPriorityVal v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return StpPortPriorityVal.getAll().length;
    }

    /**
     * Returns the description, for example "16" for v16, not the label "v16". An index outside
     * getAll() throws.
     */
    public final String g$getLabel(int i) {
        return StpPortPriorityVal.getAll()[i].getDescr();
    }

    public static StpPortPriorityValField create(String alias, StpPortPriorityVal value) {
        StpPortPriorityValField f = new StpPortPriorityValField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
