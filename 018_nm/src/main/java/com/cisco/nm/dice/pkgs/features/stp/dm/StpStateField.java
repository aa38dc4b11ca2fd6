/*
 * Wraps StpState as an EnumFieldBD field stored by index. The index is converted back through
 * lookupIndex, and each state's description is offered as a label.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StpStateField extends EnumFieldBD {
    /**
     * Returns the state held before the change, which may be null.
     */
    public final StpState setVal(StpState v) {
        StpState ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final StpState getVal() {
        return StpState.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        StpState v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return StpState.getAll().length;
    }

    /**
     * Returns the description, for example "Global", rather than the label "GLOBAL".
     */
    public final String g$getLabel(int i) {
        return StpState.getAll()[i].getDescr();
    }

    public static StpStateField create(String alias, StpState value) {
        StpStateField f = new StpStateField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
