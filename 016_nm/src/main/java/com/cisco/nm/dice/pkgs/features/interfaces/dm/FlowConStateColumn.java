package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public 
class FlowConStateColumn 
extends EnumColumnBD
{

    public FlowConState
    appVal(FlowConState v)
    {
        // Returns the argument itself rather than any earlier value.
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public FlowConState
    addVal(int row,FlowConState v)
    {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    /**
     * Remove the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public FlowConState
    removeVal(int row)
    {
        // Taken before baseRemoveVal, because afterwards the row no longer holds this value.
        FlowConState   ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Set the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public FlowConState
    setVal(int row,FlowConState v)
    {
        FlowConState   ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public FlowConState
    getVal(int row)
    {
        // Each row holds an Integer index resolved by lookupIndex. A null stored value fails with
        // NullPointerException at intValue().
        int index = ((Integer) baseGetVal(row)).intValue();
        return FlowConState.lookupIndex(index);
    }

    // for enum-batch-interface
    public int
    g$getNumberOfLabels()
    {
        return FlowConState.getAll().length;
    }

    // for enum-batch-interface
    public String
    g$getLabel(int i)
    {
        // i indexes getAll() directly and must be below g$getNumberOfLabels().
        return FlowConState.getAll()[i].getLabel();
    }

    /**
     * create a column object.
     * @alias java alias for the column
     */
    public static FlowConStateColumn
    create(String alias)
    {
        FlowConStateColumn c = new FlowConStateColumn();
        c.setAlias(alias);
        return c;
    }

}
