package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public 
class PortModeColumn 
extends EnumColumnBD
{

    public PortMode
    appVal(PortMode v)
    {
        // Gives back the value passed in, not an earlier one.
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public PortMode
    addVal(int row,PortMode v)
    {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    /**
     * Remove the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public PortMode
    removeVal(int row)
    {
        // Fetched before baseRemoveVal removes the row's value.
        PortMode   ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Set the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public PortMode
    setVal(int row,PortMode v)
    {
        PortMode   ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public PortMode
    getVal(int row)
    {
        // Stored per row as an Integer index and mapped back by lookupIndex. A null stored value
        // throws NullPointerException here.
        int index = ((Integer) baseGetVal(row)).intValue();
        return PortMode.lookupIndex(index);
    }

    // for enum-batch-interface
    public int
    g$getNumberOfLabels()
    {
        return PortMode.getAll().length;
    }

    // for enum-batch-interface
    public String
    g$getLabel(int i)
    {
        // i selects from getAll() and must be below g$getNumberOfLabels().
        return PortMode.getAll()[i].getLabel();
    }

    /**
     * create a column object.
     * @alias java alias for the column
     */
    public static PortModeColumn
    create(String alias)
    {
        PortModeColumn c = new PortModeColumn();
        c.setAlias(alias);
        return c;
    }

}
