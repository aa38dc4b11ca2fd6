/*
 * Typed column over the generic enum column base, for CircuitStatus values. Writes hand the enum
 * to the base class. getVal turns the stored Integer back into a member by its position in
 * CircuitStatus's _All, so reads depend on index order, not on the numeric value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumColumnBD;

public class CircuitStatusColumn extends EnumColumnBD
{
    ////////////////////////////////////////////////////////////
    //
    // Shortcut to access the value of the Column
    //
    public  CircuitStatus appVal(CircuitStatus v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public  CircuitStatus addVal(int row, CircuitStatus v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public  CircuitStatus removeVal(int row)
    {
        // The old value is read before removal so that it can be returned.
        CircuitStatus ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public  CircuitStatus setVal(int row, CircuitStatus v)
    {
        CircuitStatus ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public  CircuitStatus getVal(int row)
    {
        return CircuitStatus.lookupIndex((Integer) baseGetVal(row));
    }

    public  int g$getNumberOfLabels()
    {
        return CircuitStatus.getAll().length;
    }

    public  String g$getLabel(int i)
    {
        // The column shows each member's label, while CircuitStatusField shows each member's
        // description.
        return CircuitStatus.getAll()[i].getLabel();
    }

    public  static  CircuitStatusColumn create(String alias)
    {
        CircuitStatusColumn c = new CircuitStatusColumn();
        c.setAlias(alias);
        return c;
    }
}
