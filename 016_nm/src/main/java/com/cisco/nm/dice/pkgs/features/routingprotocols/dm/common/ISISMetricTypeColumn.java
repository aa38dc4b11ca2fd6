/*
 * Gives an EnumColumnBD typed access to ISISMetricType values, converting each row's stored base
 * value back through ISISMetricType.lookupIndex and exposing the enumeration's labels for display.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ISISMetricTypeColumn  extends EnumColumnBD 
{
    public ISISMetricType appVal(ISISMetricType v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public ISISMetricType addVal(int row, ISISMetricType v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * The old value is read before the row goes away so it can be returned.
     */
    public ISISMetricType removeVal(int row)
    {
        ISISMetricType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Returns the previous value rather than v.
     */
    public ISISMetricType setVal(int row, ISISMetricType v)
    {
        ISISMetricType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    /**
     * The stored value is a position in ISISMetricType.getAll(), not the enum value; row value 0
     * gives internal, whose value is 3.
     */
    public ISISMetricType getVal(int row)
    {
        return ISISMetricType.lookupIndex((Integer)baseGetVal(row));
    }

    /**
     * Reads the current array, so extended entries are counted.
     */
    public int g$getNumberOfLabels() { return ISISMetricType.getAll().length; }

    public String g$getLabel(int i) { return ISISMetricType.getAll()[i].getLabel(); }
    public static ISISMetricTypeColumn create(String alias) {
        ISISMetricTypeColumn c = new ISISMetricTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
