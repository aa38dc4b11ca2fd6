package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public 
class AdminStatusColumn 
extends EnumColumnBD
{

    /**
     * Returns the value it appended, not a previous one, unlike setVal and removeVal.
     */
    public AdminStatus
    appVal(AdminStatus v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public AdminStatus
    addVal(int row,AdminStatus v)
    {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    /**
     * Remove the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public AdminStatus
    removeVal(int row)
    {
        // The old value is read first, because after baseRemoveVal the row no longer holds it.
        AdminStatus   ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Set the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public AdminStatus
    setVal(int row,AdminStatus v)
    {
        AdminStatus   ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public AdminStatus
    getVal(int row)
    {
        // Rows store the enum's Integer index, which lookupIndex maps back. A null stored value
        // makes intValue() throw NullPointerException.
        int index = ((Integer) baseGetVal(row)).intValue();
        return AdminStatus.lookupIndex(index);
    }

    // for enum-batch-interface
    public int
    g$getNumberOfLabels()
    {
        return AdminStatus.getAll().length;
    }

    // for enum-batch-interface
    public String
    g$getLabel(int i)
    {
        // i is a position in getAll(), valid from 0 to g$getNumberOfLabels() - 1.
        return AdminStatus.getAll()[i].getLabel();
    }

    /**
     * create a column object.
     * @alias java alias for the column
     */
    public static AdminStatusColumn
    create(String alias)
    {
        AdminStatusColumn c = new AdminStatusColumn();
        c.setAlias(alias);
        return c;
    }

}
