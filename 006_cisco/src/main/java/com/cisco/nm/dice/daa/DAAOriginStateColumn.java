/*
 * Adapts the generic enum column base so each row holds a DAAOriginState. Setters hand the value
 * to the base, and getVal maps the Integer index the base stores back through
 * DAAOriginState.lookupIndex. Labels follow the order of DAAOriginState.getAll and use getLabel,
 * so label i belongs to array entry i.
 */
package com.cisco.nm.dice.daa;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Represents a column of DAAOriginState objects.
 *
 */

public class DAAOriginStateColumn extends EnumColumnBD
{
    public DAAOriginState appVal (DAAOriginState v)
    {
        g$appBaseVal_FromImpl ((v));
        return v;
    }

    public DAAOriginState addVal (int row, DAAOriginState v)
    {
        g$addBaseVal_FromImpl (row, (v));
        return v;
    }

    public DAAOriginState removeVal (int row)
    {
        // The old value is read before baseRemoveVal, since after removal this row index points at
        // the following row or at none.
        DAAOriginState ov = this.getVal (row);
        baseRemoveVal (row);
        return ov;
    }

    public DAAOriginState setVal (int row, DAAOriginState v)
    {
        // Capturing the value first lets setVal return what the row held rather than the new
        // value.
        DAAOriginState ov = this.getVal (row);
        g$setBaseVal_FromImpl (row, (v));
        return ov;
    }

    public DAAOriginState getVal (int row)
    {
        return DAAOriginState.lookupIndex ((java.lang.Integer) (this.baseGetVal (row)));
    }

    public int g$getNumberOfLabels ()
    {
        return DAAOriginState.getAll ().length;
    }

    public java.lang.String g$getLabel (int i)
    {
        return DAAOriginState.getAll ()[i].getLabel ();
    }

    public static DAAOriginStateColumn create (java.lang.String alias)
    {
        DAAOriginStateColumn c = new DAAOriginStateColumn ();
        c.setAlias (alias);
        return c;
    }
}
