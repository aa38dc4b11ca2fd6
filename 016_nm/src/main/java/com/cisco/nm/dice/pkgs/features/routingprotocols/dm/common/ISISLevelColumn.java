/*
 * Gives an EnumColumnBD typed access to ISISLevel values, turning each row's stored base value
 * back into a level through ISISLevel.lookupIndex and exposing the enumeration's labels for
 * display.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ISISLevelColumn  extends EnumColumnBD 
{
    public ISISLevel appVal(ISISLevel v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public ISISLevel addVal(int row, ISISLevel v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * Reads the old value before removing the row so it can be returned.
     */
    public ISISLevel removeVal(int row)
    {
        ISISLevel ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Returns the previous value, not v.
     */
    public ISISLevel setVal(int row, ISISLevel v)
    {
        ISISLevel ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    /**
     * The row's stored value is used as an Integer position in ISISLevel.getAll(); null or out of
     * range gives null.
     */
    public ISISLevel getVal(int row)
    {
        return ISISLevel.lookupIndex((Integer)baseGetVal(row));
    }

    /**
     * Counts the current _All array, so entries added by extendWith are included.
     */
    public int g$getNumberOfLabels() { return ISISLevel.getAll().length; }

    public String g$getLabel(int i) { return ISISLevel.getAll()[i].getLabel(); }
    public static ISISLevelColumn create(String alias) {
        ISISLevelColumn c = new ISISLevelColumn();
        c.setAlias(alias);
        return c;
    }
}
