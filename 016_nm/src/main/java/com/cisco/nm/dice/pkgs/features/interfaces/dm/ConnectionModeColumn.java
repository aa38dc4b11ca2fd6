package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public 
class ConnectionModeColumn 
extends EnumColumnBD
{

    /**
     * Echoes the appended value back. Callers wanting the prior value must use setVal instead.
     */
    public ConnectionMode
    appVal(ConnectionMode v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public ConnectionMode
    addVal(int row,ConnectionMode v)
    {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    /**
     * Remove the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public ConnectionMode
    removeVal(int row)
    {
        // Captured before baseRemoveVal, since the row's value is gone once it runs.
        ConnectionMode   ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Set the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public ConnectionMode
    setVal(int row,ConnectionMode v)
    {
        ConnectionMode   ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public ConnectionMode
    getVal(int row)
    {
        // The base stores an Integer index per row, turned back into a constant by lookupIndex. A
        // null there throws NullPointerException on unboxing.
        int index = ((Integer) baseGetVal(row)).intValue();
        return ConnectionMode.lookupIndex(index);
    }

    // for enum-batch-interface
    public int
    g$getNumberOfLabels()
    {
        return ConnectionMode.getAll().length;
    }

    // for enum-batch-interface
    public String
    g$getLabel(int i)
    {
        // Label order matches getAll(), so i must lie in 0 to g$getNumberOfLabels() - 1.
        return ConnectionMode.getAll()[i].getLabel();
    }

    /**
     * create a column object.
     * @alias java alias for the column
     */
    public static ConnectionModeColumn
    create(String alias)
    {
        ConnectionModeColumn c = new ConnectionModeColumn();
        c.setAlias(alias);
        return c;
    }

}
