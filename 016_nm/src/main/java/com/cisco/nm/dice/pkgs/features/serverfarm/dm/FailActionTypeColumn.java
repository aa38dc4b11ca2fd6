/*
 * Typed table column for FailActionType. Rows store an Integer index through EnumColumnBD, and
 * getVal maps it back to a constant with lookupIndex, giving null for an out-of-range index.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class FailActionTypeColumn extends EnumColumnBD
{
    public FailActionType appVal(FailActionType v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public FailActionType addVal(int row, FailActionType v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    
    public FailActionType removeVal(int row)
    {
        // The previous value is captured before the base removes or replaces the row, so both
        // methods return the old constant.
        FailActionType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    public FailActionType setVal(int row, FailActionType v)
    {
        FailActionType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    
    public FailActionType getVal(int row)
    {
        return FailActionType.lookupIndex((Integer) baseGetVal(row));
    }
    
    public int g$getNumberOfLabels()
    {
        return FailActionType.getAll().length;
    }
    
    public String g$getLabel(int i)
    {
        // Column choices use labels such as "none", not descriptions.
        return FailActionType.getAll()[i].getLabel();
    }
    
    public static FailActionTypeColumn create(String alias)
    {
        FailActionTypeColumn c = new FailActionTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
