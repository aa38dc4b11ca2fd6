/*
 * Typed table column for AddressType. Values go in and out through the EnumColumnBD base, and
 * getVal turns the stored Integer index back into a constant through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class AddressTypeColumn extends EnumColumnBD
{
    public AddressType appVal(AddressType v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public AddressType addVal(int row, AddressType v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    
    public AddressType removeVal(int row)
    {
        // The old value is read before the base changes the row, so removeVal and setVal return
        // what was there before.
        AddressType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    public AddressType setVal(int row, AddressType v)
    {
        AddressType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    
    public AddressType getVal(int row)
    {
        return AddressType.lookupIndex((Integer) baseGetVal(row));
    }
    
    public int g$getNumberOfLabels()
    {
        return AddressType.getAll().length;
    }
    
    /**
     * Column choices show each constant's label, not its description.
     */
    public String g$getLabel(int i)
    {
        return AddressType.getAll()[i].getLabel();
    }
    
    public static AddressTypeColumn create(String alias)
    {
        AddressTypeColumn c = new AddressTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
