/*
 * Ties the generic enum column base to DAAType rows. Values go into the base through the setters
 * and come back out as Integer indexes resolved by DAAType.lookupIndex. The label count and the
 * labels come from DAAType.getAll in array order, using getLabel.
 */
package com.cisco.nm.dice.daa;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Represents a column of DAAType objects.
 *
 */

public class DAATypeColumn extends EnumColumnBD
{
    public DAAType appVal (DAAType v)
    {
        g$appBaseVal_FromImpl ((v));
        return v;
    }

    public DAAType addVal (int row, DAAType v)
    {
        g$addBaseVal_FromImpl (row, (v));
        return v;
    }

    public DAAType removeVal (int row)
    {
        // Must run before baseRemoveVal, because afterwards this row index no longer holds the
        // removed value.
        DAAType ov = this.getVal (row);
        baseRemoveVal (row);
        return ov;
    }

    public DAAType setVal (int row, DAAType v)
    {
        // Read before the overwrite, so the caller gets the row's previous type.
        DAAType ov = this.getVal (row);
        g$setBaseVal_FromImpl (row, (v));
        return ov;
    }

    public DAAType getVal (int row)
    {
        return DAAType.lookupIndex ((java.lang.Integer) (this.baseGetVal (row)));
    }

    public int g$getNumberOfLabels ()
    {
        return DAAType.getAll ().length;
    }

    public java.lang.String g$getLabel (int i)
    {
        return DAAType.getAll ()[i].getLabel ();
    }

    public static DAATypeColumn create (java.lang.String alias)
    {
        DAATypeColumn c = new DAATypeColumn ();
        c.setAlias (alias);
        return c;
    }
}
