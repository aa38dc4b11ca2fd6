/*
 * Table column of PIMMode values: each row stores the mode's index in PIMMode.getAll(), and getVal
 * turns it back into a mode through lookupIndex. The mutators hand off to EnumColumnBD and return
 * the new or the previous value, and the label methods list the modes in declaration order.
 */
package com.cisco.nm.dice.pkgs.features.multicast.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class PIMModeColumn extends EnumColumnBD
{
    public PIMMode
    appVal(PIMMode v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public PIMMode
    addVal(int row, PIMMode v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public PIMMode
    removeVal(int row)
    {
        PIMMode ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public PIMMode
    setVal(int row, PIMMode v)
    {
        PIMMode ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public PIMMode
    getVal(int row)
    {
        // A null or out-of-range stored index yields null.
        return PIMMode.lookupIndex((Integer)baseGetVal(row));
    }

    public int
    g$getNumberOfLabels()
    {
        return PIMMode.getAll().length;
    }

    public String
    g$getLabel(int i)
    {
        // Uses the label, for example "sparse_dense", where PIMModeField shows the description.
        return PIMMode.getAll()[i].getLabel();
    }

    public static PIMModeColumn
    create(String alias)
    {
        PIMModeColumn c = new PIMModeColumn();
        c.setAlias(alias);
        return c;
    }
}
