package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public 
class PortSecurityViolationColumn 
extends EnumColumnBD
{

    public PortSecurityViolation
    appVal(PortSecurityViolation v)
    {
        // Returns the appended value itself; only setVal and removeVal return what the row held
        // before.
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public PortSecurityViolation
    addVal(int row,PortSecurityViolation v)
    {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    /**
     * Remove the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public PortSecurityViolation
    removeVal(int row)
    {
        // The old value is taken before baseRemoveVal, which leaves the row without it.
        PortSecurityViolation   ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Set the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public PortSecurityViolation
    setVal(int row,PortSecurityViolation v)
    {
        PortSecurityViolation   ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public PortSecurityViolation
    getVal(int row)
    {
        // Rows store Integer indexes, which lookupIndex turns back into constants. A null stored
        // value makes intValue() throw NullPointerException.
        int index = ((Integer) baseGetVal(row)).intValue();
        return PortSecurityViolation.lookupIndex(index);
    }

    // for enum-batch-interface
    public int
    g$getNumberOfLabels()
    {
        return PortSecurityViolation.getAll().length;
    }

    // for enum-batch-interface
    public String
    g$getLabel(int i)
    {
        // i is an index into getAll(). Values outside 0 to g$getNumberOfLabels() - 1 throw
        // ArrayIndexOutOfBoundsException.
        return PortSecurityViolation.getAll()[i].getLabel();
    }

    /**
     * create a column object.
     * @alias java alias for the column
     */
    public static PortSecurityViolationColumn
    create(String alias)
    {
        PortSecurityViolationColumn c = new PortSecurityViolationColumn();
        c.setAlias(alias);
        return c;
    }

}
