package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * This class defines the DayOfWeek field. It provides methods for getting/setting values
 */
public class DayOfWeekField extends EnumFieldBD
{
    public final DayOfWeek setVal(DayOfWeek v) {
        DayOfWeek ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    /**
     * returns the value of the field
     * @return the value of the field
     */
    public final DayOfWeek getVal() {
        // Maps the stored index through lookupIndex, so a null or out-of-range index gives null.
        return DayOfWeek.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        DayOfWeek v = getVal();
        // Null when no day is selected.
        return v == null ? null : v.toString();
    }

   /**
    * returns the total number of labels defined
    */

    public final int g$getNumberOfLabels()
    {
    	return DayOfWeek.getAll().length;
    }

    /**
    * returns a label denoted by an integer argument i
    *
    * requires 0 <= i < number of labels
    */

    public final String g$getLabel(int i)
    {
        // Shows descriptions. For the built-in days these equal the labels.
        return DayOfWeek.getAll()[i].getDescr();
    }

    public static DayOfWeekField create(
        String alias,
        DayOfWeek value)
    {
        DayOfWeekField f = new DayOfWeekField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
