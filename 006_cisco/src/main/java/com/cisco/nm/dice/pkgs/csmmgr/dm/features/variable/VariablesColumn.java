/*
 * Typed column of Variables entries over the enum column base. Rows are written through the base
 * setters and read back as a stored index, which Variables.lookupIndex turns into an entry. The
 * labels offered for each row are the entries' labels, in _All order.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.uid.base.EnumColumnBD;

public class VariablesColumn
extends EnumColumnBD {
    public Variables appVal(Variables value) {
        this.g$appBaseVal_FromImpl(value);
        return value;
    }

    public Variables addVal(int row, Variables value) {
        this.g$addBaseVal_FromImpl(row, value);
        return value;
    }

    public Variables removeVal(int row) {
        Variables oldValue = this.getVal(row);
        this.baseRemoveVal(row);
        return oldValue;
    }

    public Variables setVal(int row, Variables value) {
        Variables oldValue = this.getVal(row);
        this.g$setBaseVal_FromImpl(row, value);
        return oldValue;
    }

    public Variables getVal(int row) {
        // The base holds an Integer index into Variables.getAll(), so a null or out-of-range
        // stored index yields null.
        return Variables.lookupIndex((Integer)this.baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return Variables.getAll().length;
    }

    public String g$getLabel(int index) {
        return Variables.getAll()[index].getLabel();
    }

    public static VariablesColumn create(String alias) {
        VariablesColumn column = new VariablesColumn();
        column.setAlias(alias);
        return column;
    }
}
