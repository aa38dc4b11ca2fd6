/*
 * Wraps a single ISISLevel in an EnumFieldBD, storing it through the base class and reading it
 * back by index via ISISLevel.lookupIndex; display labels are the descriptions, not the labels.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ISISLevelField  extends EnumFieldBD 
{
    public final ISISLevel setVal(ISISLevel v)
    {
        // The old value is captured before the store so it can be returned.
        ISISLevel ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final ISISLevel getVal()
    {
        return ISISLevel.lookupIndex(g$getIndex());
    }

    /**
     * Null when the stored index maps to no level.
     */
    public final String getStringVal()
    {
        ISISLevel v = getVal();
        return v==null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() { return ISISLevel.getAll().length; }

    public final String g$getLabel(int i) { return ISISLevel.getAll()[i].getDescr(); }
    /**
     * The alias is set before the initial value.
     */
    public static ISISLevelField create(String alias, ISISLevel value) {
        ISISLevelField f = new ISISLevelField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
