/*
 * Keeps a single DAAType on the generic enum field base as an index. getVal resolves it with
 * lookupIndex, and setVal reads the old value before replacing it. Labels use getDescr, in
 * DAAType.getAll order.
 */
package com.cisco.nm.dice.daa;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Represents a field of DAAType objects.
 *
 */

public class DAATypeField extends EnumFieldBD
{
    public final DAAType setVal (DAAType v)
    {
        DAAType ov = this.getVal ();
        g$setBaseVal_FromImpl ((v));
        return ov;
    }

    public final DAAType getVal ()
    {
        return DAAType.lookupIndex (g$getIndex ());
    }

    /**
     * Null-safe: yields null when no type is stored.
     */
    public final java.lang.String getStringVal ()
    {
        DAAType v = getVal ();
        return v == null ? null
               : v.toString ();
    }

    public final int g$getNumberOfLabels ()
    {
        return DAAType.getAll ().length;
    }

    public final java.lang.String g$getLabel (int i)
    {
        return DAAType.getAll ()[i].getDescr ();
    }

    public static DAATypeField create (java.lang.String alias, DAAType value)
    {
        DAATypeField f = new DAATypeField ();
        f.setAlias (alias);
        f.setVal (value);
        return f;
    }
}
