/*
 * Typed single-value field holding one CircuitStatus. The value is written through the base class
 * and read back by index with CircuitStatus.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumFieldBD;

public class CircuitStatusField extends EnumFieldBD
{

    ////////////////////////////////////////////////////////////
    //
    // Shortcut to access enum value
    //
    public  final CircuitStatus setVal(CircuitStatus v)
    {
        CircuitStatus ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public  final CircuitStatus getVal()
    {
        return CircuitStatus.lookupIndex(g$getIndex());
    }

    public  final String getStringVal()
    {
        CircuitStatus v = getVal();
        // Returns null, not a string, when no member matches the stored index.
        return (v == null ? null : v.toString());
    }

    ////////////////////////////////////////////////////////////
    //
    // Beans method to access labels (for GUI)
    //
    public  final int g$getNumberOfLabels()
    {
        return CircuitStatus.getAll().length;
    }


    public  final String g$getLabel(int i)
    {
        // GUI labels use the description, so they read "Active" rather than "active".
        return CircuitStatus.getAll()[i].getDescr();
    }


    public  static CircuitStatusField create(String alias, CircuitStatus value)
    {
        CircuitStatusField f = new CircuitStatusField();
        f.setAlias(alias);
        // The alias is set before the value.
        f.setVal(value);
        return f;
    }
}
