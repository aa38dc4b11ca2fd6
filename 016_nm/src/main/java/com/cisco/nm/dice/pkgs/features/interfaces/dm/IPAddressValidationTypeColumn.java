package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public 
class IPAddressValidationTypeColumn 
extends EnumColumnBD
{

    public IPAddressValidationType
    appVal(IPAddressValidationType v)
    {
        // Returns what was appended, not a previous value as setVal does.
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public IPAddressValidationType
    addVal(int row,IPAddressValidationType v)
    {
        g$addBaseVal_FromImpl(row,v);
        return v;
    }

    /**
     * Remove the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public IPAddressValidationType
    removeVal(int row)
    {
        // Must be read before baseRemoveVal, since the row's value no longer exists after it.
        IPAddressValidationType   ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Set the value at a specified row.
     * @return same as getVal() if there was a value
     */
    public IPAddressValidationType
    setVal(int row,IPAddressValidationType v)
    {
        IPAddressValidationType   ov = getVal(row);
        g$setBaseVal_FromImpl(row,v);
        return ov;
    }

    public IPAddressValidationType
    getVal(int row)
    {
        // Rows hold Integer indexes, not IPAddressValidationType objects, and lookupIndex converts
        // them. A null in the row throws NullPointerException at intValue().
        int index = ((Integer) baseGetVal(row)).intValue();
        return IPAddressValidationType.lookupIndex(index);
    }

    // for enum-batch-interface
    public int
    g$getNumberOfLabels()
    {
        return IPAddressValidationType.getAll().length;
    }

    // for enum-batch-interface
    public String
    g$getLabel(int i)
    {
        // i is a position in getAll(). Values outside 0 to g$getNumberOfLabels() - 1 throw
        // ArrayIndexOutOfBoundsException.
        return IPAddressValidationType.getAll()[i].getLabel();
    }

    /**
     * create a column object.
     * @alias java alias for the column
     */
    public static IPAddressValidationTypeColumn
    create(String alias)
    {
        IPAddressValidationTypeColumn c = new IPAddressValidationTypeColumn();
        c.setAlias(alias);
        return c;
    }

}
