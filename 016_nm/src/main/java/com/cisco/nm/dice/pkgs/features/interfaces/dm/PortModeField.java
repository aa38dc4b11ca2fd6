/*
 * Holds one PortMode value for an enum field, converting between the base class's index and
 * PortMode constants and supplying their descriptions as labels.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public 
class PortModeField
extends EnumFieldBD
{

    public final PortMode
    setVal(PortMode v)
    {
        // Captured before g$setBaseVal_FromImpl so that the previous value, not the new one, is
        // returned.
        PortMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final PortMode
    getVal()
    {
        int index = g$getIndex();
        return PortMode.lookupIndex(index);
    }

    public final String
    getStringVal()
    {
        PortMode v = getVal();
        return v == null ? null : v.toString();
    }

    // for enum-batch-interface
    public final int
    g$getNumberOfLabels()
    {
        return PortMode.getAll().length;
    }

    // for enum-batch-interface
    public final String
    g$getLabel(int i)
    {
        // Label i is the description of getAll()[i], so i must be below g$getNumberOfLabels().
        return PortMode.getAll()[i].getDescr();
    }
    
    public static PortModeField create(String alias, PortMode value) {
        PortModeField f = new PortModeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
