/*
 * Stores one InterfaceType as an enum field. getVal maps the base index to an InterfaceType,
 * setVal writes a new value and returns the previous one, and getStringVal gives null when no
 * value maps.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public 
class InterfaceTypeField
extends EnumFieldBD
{

    public final InterfaceType
    setVal(InterfaceType v)
    {
        InterfaceType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final InterfaceType
    getVal()
    {
        int index = g$getIndex();
        return InterfaceType.lookupIndex(index);
    }

    public final String
    getStringVal()
    {
        InterfaceType v = getVal();
        return v == null ? null : v.toString();
    }

    // for enum-batch-interface
    public final int
    g$getNumberOfLabels()
    {
        return InterfaceType.getAll().length;
    }

    // for enum-batch-interface
    public final String
    g$getLabel(int i)
    {
        return InterfaceType.getAll()[i].getDescr();
    }
    
    public static InterfaceTypeField create(String alias, InterfaceType value) {
        InterfaceTypeField f = new InterfaceTypeField();
        f.setAlias(alias);
        // Goes through setVal, so the first value is stored the same way as a later update; the
        // returned old value is discarded.
        f.setVal(value);
        return f;
    }

}
