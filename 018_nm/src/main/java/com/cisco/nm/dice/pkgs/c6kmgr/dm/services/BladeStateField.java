/*
 * Single-valued BladeState field over EnumFieldBD that turns its stored index into a state through
 * BladeState.lookupIndex; setVal returns the previous state.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

public class BladeStateField extends EnumFieldBD {

    public final BladeState setVal(BladeState v) {
        BladeState ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final BladeState getVal() {
        return BladeState.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        BladeState v = getVal();
        // Returns null when no state is set or the index lies outside getAll().
        return (v == null) ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return BladeState.getAll().length;
    }

    public final String g$getLabel(int i) {
        return BladeState.getAll()[i].getDescr();
    }

    /**
     * The alias is set before the initial value.
     */
    public static BladeStateField create(String alias, BladeState value) {
        BladeStateField f = new BladeStateField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
