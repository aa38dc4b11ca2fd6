/*
 * Wraps one DAAUsageState in the generic enum field base, which stores it as an index. getVal maps
 * the index back through lookupIndex, and setVal returns the value it replaced. Labels are the
 * getDescr texts in DAAUsageState.getAll order, not the getLabel texts the column uses.
 */
package com.cisco.nm.dice.daa;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Represents a field of DAAUsageState objects.
 *
 */

public class DAAUsageStateField extends EnumFieldBD
{
    public final DAAUsageState setVal (DAAUsageState v)
    {
        DAAUsageState ov = this.getVal ();
        g$setBaseVal_FromImpl ((v));
        return ov;
    }

    public final DAAUsageState getVal ()
    {
        return DAAUsageState.lookupIndex (g$getIndex ());
    }

    /**
     * Returns null instead of "null" when no usage state is stored.
     */
    public final java.lang.String getStringVal ()
    {
        DAAUsageState v = getVal ();
        return v == null ? null
               : v.toString ();
    }

    public final int g$getNumberOfLabels ()
    {
        return DAAUsageState.getAll ().length;
    }

    public final java.lang.String g$getLabel (int i)
    {
        return DAAUsageState.getAll ()[i].getDescr ();
    }

    public static DAAUsageStateField create (java.lang.String alias, DAAUsageState value)
    {
        DAAUsageStateField f = new DAAUsageStateField ();
        f.setAlias (alias);
        f.setVal (value);
        return f;
    }
}
