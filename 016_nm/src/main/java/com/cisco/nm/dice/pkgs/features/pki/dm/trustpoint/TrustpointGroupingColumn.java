/*
 * Wraps EnumColumnBD so each row holds a TrustpointGrouping, stored as an Integer that indexes
 * getAll. appVal and addVal return the value passed in, while removeVal and setVal read and return
 * the row's old value before changing it.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumColumnBD;

public class TrustpointGroupingColumn extends EnumColumnBD
{
    public TrustpointGrouping appVal(TrustpointGrouping v)
    {
	g$appBaseVal_FromImpl(v);
	return v;
    }
    public TrustpointGrouping addVal(int row, TrustpointGrouping v)
    {
	g$addBaseVal_FromImpl(row, v);
	return v;
    }
    public TrustpointGrouping removeVal(int row)
    {  
	TrustpointGrouping ov = getVal(row);
	baseRemoveVal(row);
	return ov;
    }
    public TrustpointGrouping setVal(int row, TrustpointGrouping v)
    {
	TrustpointGrouping ov = getVal(row);
	g$setBaseVal_FromImpl(row, v);
	return ov;
    }
    public TrustpointGrouping getVal(int row)
    {
        return TrustpointGrouping.lookupIndex((Integer) baseGetVal(row));
    }
    public int g$getNumberOfLabels()
    {
	return TrustpointGrouping.getAll().length;
    }
    public String g$getLabel(int i)
    {
	// Shows labels, e.g. "CA", where the field class shows "Group by CA".
	return TrustpointGrouping.getAll()[i].getLabel();
    }
    public static TrustpointGroupingColumn create(String alias)
    {
	TrustpointGroupingColumn c = new TrustpointGroupingColumn();
	c.setAlias(alias);
	return c;
    }
}
