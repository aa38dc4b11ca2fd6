/*
 * Holds one DAAOriginState on the generic enum field base, which keeps it as an index. getVal
 * turns that index back through lookupIndex, which lets setVal return the prior value. Unlike the
 * column class, labels here come from getDescr rather than getLabel.
 */
package com.cisco.nm.dice.daa;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Represents a field of DAAOriginState objects.
 *
 */

public class DAAOriginStateField extends EnumFieldBD
{
    public final DAAOriginState setVal (DAAOriginState v)
    {
        DAAOriginState ov = this.getVal ();
        g$setBaseVal_FromImpl ((v));
        return ov;
    }

    public final DAAOriginState getVal ()
    {
        return DAAOriginState.lookupIndex (g$getIndex ());
    }

    /**
     * Gives null, not the text "null", when the index maps to no state.
     */
    public final java.lang.String getStringVal ()
    {
        DAAOriginState v = getVal ();
        return v == null ? null
               : v.toString ();
    }

    public final int g$getNumberOfLabels ()
    {
        return DAAOriginState.getAll ().length;
    }

    public final java.lang.String g$getLabel (int i)
    {
        return DAAOriginState.getAll ()[i].getDescr ();
    }

    public static DAAOriginStateField create (java.lang.String alias, DAAOriginState value)
    {
        DAAOriginStateField f = new DAAOriginStateField ();
        f.setAlias (alias);
        f.setVal (value);
        return f;
    }
}
