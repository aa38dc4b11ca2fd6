/*
 * Keeps a single IPAddressValidationType in an enum field that stores an index. getVal looks the
 * index up, setVal replaces the value and returns the old one, and create builds a named field
 * with a starting value.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public 
class IPAddressValidationTypeField
extends EnumFieldBD
{

    public final IPAddressValidationType
    setVal(IPAddressValidationType v)
    {
        IPAddressValidationType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final IPAddressValidationType
    getVal()
    {
        int index = g$getIndex();
        return IPAddressValidationType.lookupIndex(index);
    }

    public final String
    getStringVal()
    {
        IPAddressValidationType v = getVal();
        // getVal may give null, so null passes through instead of causing a NullPointerException.
        return v == null ? null : v.toString();
    }

    // for enum-batch-interface
    public final int
    g$getNumberOfLabels()
    {
        return IPAddressValidationType.getAll().length;
    }

    // for enum-batch-interface
    public final String
    g$getLabel(int i)
    {
        // i indexes the getAll array and is valid from 0 to below g$getNumberOfLabels().
        return IPAddressValidationType.getAll()[i].getDescr();
    }
    
    public static IPAddressValidationTypeField create(String alias, IPAddressValidationType value) {
        IPAddressValidationTypeField f = new IPAddressValidationTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
