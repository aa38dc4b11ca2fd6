/*
 * Adapts EnumColumnBD to TrustpointSetupTaskType rows: the base keeps an Integer per row, and
 * getVal turns it back into a constant by position in getAll. Mutators that replace or remove a
 * row first fetch the old constant so they can return it.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumColumnBD;

public class TrustpointSetupTaskTypeColumn extends EnumColumnBD
{
    public TrustpointSetupTaskType appVal(TrustpointSetupTaskType v)
    {
	g$appBaseVal_FromImpl(v);
	return v;
    }
    public TrustpointSetupTaskType addVal(int row, TrustpointSetupTaskType v)
    {
	g$addBaseVal_FromImpl(row, v);
	return v;
    }
    public TrustpointSetupTaskType removeVal(int row)
    {  
	TrustpointSetupTaskType ov = getVal(row);
	baseRemoveVal(row);
	return ov;
    }
    public TrustpointSetupTaskType setVal(int row, TrustpointSetupTaskType v)
    {
	TrustpointSetupTaskType ov = getVal(row);
	g$setBaseVal_FromImpl(row, v);
	return ov;
    }
    public TrustpointSetupTaskType getVal(int row)
    {
        return TrustpointSetupTaskType.lookupIndex((Integer) baseGetVal(row));
    }
    public int g$getNumberOfLabels()
    {
	// Counts the current _All, so it grows after extendWith.
	return TrustpointSetupTaskType.getAll().length;
    }
    public String g$getLabel(int i)
    {
	// Column choices use labels.
	return TrustpointSetupTaskType.getAll()[i].getLabel();
    }
    public static TrustpointSetupTaskTypeColumn create(String alias)
    {
	TrustpointSetupTaskTypeColumn c = new TrustpointSetupTaskTypeColumn();
	c.setAlias(alias);
	return c;
    }
}
