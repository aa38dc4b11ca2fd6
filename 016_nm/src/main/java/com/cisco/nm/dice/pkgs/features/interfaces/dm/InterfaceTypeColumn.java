package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public 
class InterfaceTypeColumn 
extends EnumColumnBD
{

    public InterfaceType
    appVal(InterfaceType v)
    {
        // Returns the argument just appended, not a previous value.
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public InterfaceType
    addVal(int row,InterfaceType v)
    {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    /**
     * Remove the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public InterfaceType
    removeVal(int row)
    {
        // Read before baseRemoveVal, because the row loses its value once that runs.
        InterfaceType   ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Set the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public InterfaceType
    setVal(int row,InterfaceType v)
    {
        InterfaceType   ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public InterfaceType
    getVal(int row)
    {
        // The base keeps an Integer index per row, which lookupIndex resolves. A null index throws
        // NullPointerException on unboxing.
        int index = ((Integer) baseGetVal(row)).intValue();
        return InterfaceType.lookupIndex(index);
    }

    // for enum-batch-interface
    public int
    g$getNumberOfLabels()
    {
        return InterfaceType.getAll().length;
    }

    // for enum-batch-interface
    public String
    g$getLabel(int i)
    {
        // Label positions follow getAll(), so i must be within 0 to g$getNumberOfLabels() - 1.
        return InterfaceType.getAll()[i].getLabel();
    }

    /**
     * create a column object.
     * @alias java alias for the column
     */
    public static InterfaceTypeColumn
    create(String alias)
    {
        InterfaceTypeColumn c = new InterfaceTypeColumn();
        c.setAlias(alias);
        return c;
    }

}
