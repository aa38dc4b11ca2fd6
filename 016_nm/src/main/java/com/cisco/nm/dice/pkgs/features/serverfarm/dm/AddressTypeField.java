/*
 * Typed enum field for AddressType that keeps a selection index in EnumFieldBD and maps it back to
 * a constant with lookupIndex. With no valid index, both getVal and getStringVal return null.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class AddressTypeField extends EnumFieldBD
{
    public final AddressType setVal(AddressType v)
    {
        AddressType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    public final AddressType getVal()
    {
        return AddressType.lookupIndex(g$getIndex());
    }
    
    public final String getStringVal()
    {
        AddressType v = getVal();
        return (v == null ? null : v.toString());
    }
    
    public final int g$getNumberOfLabels()
    {
        return AddressType.getAll().length;
    }
    
    public final String g$getLabel(int i)
    {
        // Choices show descriptions, whereas AddressTypeColumn shows labels.
        return AddressType.getAll()[i].getDescr();
    }
    
    public static AddressTypeField create(String alias, AddressType value)
    {
        AddressTypeField f = new AddressTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
