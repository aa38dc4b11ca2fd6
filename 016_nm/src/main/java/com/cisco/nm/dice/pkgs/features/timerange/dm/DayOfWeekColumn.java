/*
 * A table column whose cells hold DayOfWeek values. The base column stores each cell as an Integer
 * index, and the column turns it back into a DayOfWeek through DayOfWeek.lookupIndex. The labels
 * it offers follow the order of DayOfWeek.getAll().
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class DayOfWeekColumn extends EnumColumnBD
{
    public DayOfWeek appVal(DayOfWeek v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    public DayOfWeek addVal(int row,DayOfWeek v) {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }
    /**
     * The old value is read before baseRemoveVal, so the caller gets back the day that was
     * removed.
     */
    public DayOfWeek removeVal(int row) {
        DayOfWeek ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    public DayOfWeek setVal(int row,DayOfWeek v) {
        DayOfWeek ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }
    /**
     * A null stored index, or one outside the range of getAll(), gives null instead of throwing.
     */
    public DayOfWeek getVal(int row) {
        return DayOfWeek.lookupIndex((Integer)baseGetVal(row));
    }

   /**
    * returns the total number of labels defined
    */

    public int g$getNumberOfLabels()
    {
        return DayOfWeek.getAll().length;
    }

   /**
    * returns a label denoted by an integer argument i
    *
    * requires 0 <= i < number of labels
    */

    public String g$getLabel(int i)
    {
        // Uses each day's label, in the same order as the indexes that getVal decodes, so label i
        // matches index i.
        return DayOfWeek.getAll()[i].getLabel();
    }

    public static DayOfWeekColumn create(String alias) {
        DayOfWeekColumn c = new DayOfWeekColumn();
        c.setAlias(alias);
        return c;
    }
}
