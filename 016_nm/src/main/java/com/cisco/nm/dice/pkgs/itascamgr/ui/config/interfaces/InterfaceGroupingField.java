package com.cisco.nm.dice.pkgs.itascamgr.ui.config.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Provides a single-value form field for InterfaceGrouping that keeps the selection as a position
 * in InterfaceGrouping.getAll().
 */
public class InterfaceGroupingField extends EnumFieldBD {

    public InterfaceGroupingField() {
    }

    public final InterfaceGrouping setVal(InterfaceGrouping v) {
        InterfaceGrouping ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final InterfaceGrouping getVal() {
        return InterfaceGrouping.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        InterfaceGrouping v = getVal();
        // This is null when no valid position is selected.
        return ((v == null) ? null : v.toString());
    }

    public final int g$getNumberOfLabels() {
        return InterfaceGrouping.getAll().length;
    }

    public final String g$getLabel(int i) {
        // The choices show descriptions such as "Show by Zones", whereas the column's choices show
        // labels such as "Zones".
        return InterfaceGrouping.getAll()[i].getDescr();
    }

    public static InterfaceGroupingField create(String alias, InterfaceGrouping value) {
        InterfaceGroupingField f = new InterfaceGroupingField();
        f.setAlias(alias);
        // setVal goes through g$setBaseVal_FromImpl, so the returned field starts with the given
        // value selected.
        f.setVal(value);
        return f;
    }
}
