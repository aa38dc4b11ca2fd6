/*
 * Wraps an enumerated field whose values are Months: the base class stores an index, getVal and
 * setVal convert between that index and Months, and the label methods list each Months description
 * in Months.getAll() order.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MonthsField extends EnumFieldBD
{
    /**
     * Returns the value held before the change, so callers can restore it.
     */
    public final Months setVal(Months v)
    {
        Months ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    public final Months getVal()
    {
        return Months.lookupIndex(g$getIndex());
    }
    
    public final String getStringVal()
    {
        Months v = getVal();
        return v == null ? null : v.toString();
    }
    
    public final int g$getNumberOfLabels()
    {
        return Months.getAll().length;
    }
    
    public final String g$getLabel(int i)
    {
        return Months.getAll()[i].getDescr();
    }

    public static MonthsField create(String alias, Months value)
    {
        MonthsField f = new MonthsField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
