/*
 * Single-value field holding a PIMMode, stored by the base as an index and mapped back with
 * lookupIndex. setVal returns the previous value, and the choices shown are the modes'
 * descriptions, so sparse_dense appears as "sparse-dense".
 */
package com.cisco.nm.dice.pkgs.features.multicast.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class PIMModeField extends EnumFieldBD
{
    public final PIMMode
    setVal(PIMMode v)
    {
        PIMMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final PIMMode
    getVal()
    {
        return PIMMode.lookupIndex(g$getIndex());
    }

    public final String
    getStringVal()
    {
        PIMMode v = getVal();
        // An unset or out-of-range index gives a null string, not "null".
        return v == null ? null : v.toString();
    }

    public final int
    g$getNumberOfLabels()
    {
        return PIMMode.getAll().length;
    }

    public final String
    g$getLabel(int i)
    {
        return PIMMode.getAll()[i].getDescr();
    }

    public static PIMModeField
    create(String alias, PIMMode value)
    {
        PIMModeField f = new PIMModeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
