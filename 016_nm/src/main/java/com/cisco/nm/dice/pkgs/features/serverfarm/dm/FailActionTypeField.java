/*
 * Typed enum field for FailActionType that stores the chosen index in EnumFieldBD and resolves it
 * with lookupIndex. getStringVal returns null while no valid constant is selected.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FailActionTypeField extends EnumFieldBD
{
    public final FailActionType setVal(FailActionType v)
    {
        FailActionType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    
    public final FailActionType getVal()
    {
        return FailActionType.lookupIndex(g$getIndex());
    }
    
    public final String getStringVal()
    {
        FailActionType v = getVal();
        return (v == null ? null : v.toString());
    }
    
    public final int g$getNumberOfLabels()
    {
        return FailActionType.getAll().length;
    }
    
    public final String g$getLabel(int i)
    {
        // Choices show descriptions such as "None", while FailActionTypeColumn shows labels such
        // as "none".
        return FailActionType.getAll()[i].getDescr();
    }
    
    public static FailActionTypeField create(String alias, FailActionType value)
    {
        FailActionTypeField f = new FailActionTypeField();
        f.setAlias(alias);
        // The initial value goes through setVal, so a null value is handed to the base as it is.
        f.setVal(value);
        return f;
    }
}
