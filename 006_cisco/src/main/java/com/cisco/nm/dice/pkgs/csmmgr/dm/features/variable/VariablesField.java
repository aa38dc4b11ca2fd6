/*
 * Typed single-value field for a Variables entry: the base keeps an index, getVal maps it back
 * through Variables.lookupIndex, and setVal returns the entry held before. Unlike the column, the
 * labels it offers are the entries' description texts.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.uid.base.EnumFieldBD;

public class VariablesField
extends EnumFieldBD {
    public final Variables setVal(Variables value) {
        Variables oldValue = this.getVal();
        this.g$setBaseVal_FromImpl(value);
        return oldValue;
    }

    public final Variables getVal() {
        return Variables.lookupIndex(this.g$getIndex());
    }

    public final String getStringVal() {
        Variables value = this.getVal();
        // Null when no valid index is stored.
        return value == null ? null : value.toString();
    }

    public final int g$getNumberOfLabels() {
        return Variables.getAll().length;
    }

    public final String g$getLabel(int index) {
        return Variables.getAll()[index].getDescr();
    }

    public static VariablesField create(String alias, Variables value) {
        VariablesField field = new VariablesField();
        field.setAlias(alias);
        field.setVal(value);
        return field;
    }
}
