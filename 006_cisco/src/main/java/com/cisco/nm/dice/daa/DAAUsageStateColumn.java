/*
 * Lets the generic enum column base store DAAUsageState values per row. The setters pass values to
 * the base, and getVal converts the stored Integer index back with DAAUsageState.lookupIndex.
 * Labels are taken from DAAUsageState.getAll with getLabel, so their positions match that array's
 * order.
 */
package com.cisco.nm.dice.daa;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Represents a column of DAAUsageState objects.
 *
 */

public class DAAUsageStateColumn extends EnumColumnBD
{
    public DAAUsageState appVal (DAAUsageState v)
    {
        g$appBaseVal_FromImpl ((v));
        return v;
    }

    public DAAUsageState addVal (int row, DAAUsageState v)
    {
        g$addBaseVal_FromImpl (row, (v));
        return v;
    }

    public DAAUsageState removeVal (int row)
    {
        // Fetched before baseRemoveVal, since once the row is gone this index refers to the next
        // row or to nothing.
        DAAUsageState ov = this.getVal (row);
        baseRemoveVal (row);
        return ov;
    }

    public DAAUsageState setVal (int row, DAAUsageState v)
    {
        // The previous value is captured before g$setBaseVal_FromImpl replaces it, and that
        // previous value is what gets returned.
        DAAUsageState ov = this.getVal (row);
        g$setBaseVal_FromImpl (row, (v));
        return ov;
    }

    public DAAUsageState getVal (int row)
    {
        return DAAUsageState.lookupIndex ((java.lang.Integer) (this.baseGetVal (row)));
    }

    public int g$getNumberOfLabels ()
    {
        return DAAUsageState.getAll ().length;
    }

    public java.lang.String g$getLabel (int i)
    {
        return DAAUsageState.getAll ()[i].getLabel ();
    }

    public static DAAUsageStateColumn create (java.lang.String alias)
    {
        DAAUsageStateColumn c = new DAAUsageStateColumn ();
        c.setAlias (alias);
        return c;
    }
}
