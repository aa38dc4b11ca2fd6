/*
 * Wraps StpRoot as an index-based EnumFieldBD field. The stored index is turned back into a role
 * through lookupIndex, and the role descriptions serve as the field's labels.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StpRootField extends EnumFieldBD {
    /**
     * Returns the previous role, which may be null.
     */
    public final StpRoot setVal(StpRoot v) {
        StpRoot ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final StpRoot getVal() {
        return StpRoot.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        StpRoot v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return StpRoot.getAll().length;
    }

    /**
     * Gives the description, such as "Not Root", not the label "NOTROOT".
     */
    public final String g$getLabel(int i) {
        return StpRoot.getAll()[i].getDescr();
    }

    public static StpRootField create(String alias, StpRoot value) {
        StpRootField f = new StpRootField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
