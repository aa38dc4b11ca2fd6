/*
 * Wraps a single ISISMetricType in an EnumFieldBD, storing through the base class and reading back
 * by index via ISISMetricType.lookupIndex; display labels are descriptions such as "internal
 * (IS-IS)".
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ISISMetricTypeField  extends EnumFieldBD 
{
    public final ISISMetricType setVal(ISISMetricType v)
    {
        // The old value is captured before the store so it can be returned.
        ISISMetricType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final ISISMetricType getVal()
    {
        return ISISMetricType.lookupIndex(g$getIndex());
    }

    /**
     * Null when the stored index maps to no metric type.
     */
    public final String getStringVal()
    {
        ISISMetricType v = getVal();
        return v==null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() { return ISISMetricType.getAll().length; }

    public final String g$getLabel(int i) { return ISISMetricType.getAll()[i].getDescr(); }
    /**
     * The alias is set before the initial value.
     */
    public static ISISMetricTypeField create(String alias, ISISMetricType value) {
        ISISMetricTypeField f = new ISISMetricTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
