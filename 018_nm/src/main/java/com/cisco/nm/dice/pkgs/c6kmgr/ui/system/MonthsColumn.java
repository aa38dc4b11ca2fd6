/*
 * Adapts EnumColumnBD to Months: values are stored in the base column as Integer indexes and
 * turned back into Months through Months.lookupIndex, while the offered labels come from
 * Months.getAll().
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MonthsColumn extends EnumColumnBD {

    public Months appVal(Months v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    public Months addVal(int row, Months v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    public Months removeVal(int row) {
        // removeVal and setVal both return the previous value, read before the base column
        // changes.
        Months ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    public Months setVal(int row, Months v) {
        Months ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    public Months getVal(int row) {
        return Months.lookupIndex((Integer)baseGetVal(row));
    }
    public int g$getNumberOfLabels() {
        return Months.getAll().length;
    }
    public String g$getLabel(int i) {
        return Months.getAll()[i].getLabel();
    }

  // We need a special create method that sets the field alias.
  public static MonthsColumn create(String alias) {
    // Builds a column with its alias already set, in one call.
    MonthsColumn c = new MonthsColumn();
    c.setAlias(alias);
    return c;
  }

}
