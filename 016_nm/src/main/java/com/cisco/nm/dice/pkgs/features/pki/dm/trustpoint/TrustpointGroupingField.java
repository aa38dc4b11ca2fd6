/*
 * Wraps EnumFieldBD to hold one TrustpointGrouping, resolving the base index through lookupIndex;
 * setVal hands back the value it replaced.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumFieldBD;

public class TrustpointGroupingField extends EnumFieldBD
{
    public final TrustpointGrouping setVal(TrustpointGrouping v)
    {
	TrustpointGrouping ov = getVal();
	g$setBaseVal_FromImpl(v);
	return ov;
    }
    public final TrustpointGrouping getVal()
    {
	return TrustpointGrouping.lookupIndex(g$getIndex());
    }
    public final String getStringVal()
    {
	TrustpointGrouping v = getVal();
	// Gives null, not a string, when the index resolves to no constant.
	return (v == null) ? null : v.toString();
    }
    public final int g$getNumberOfLabels()
    {
	return TrustpointGrouping.getAll().length;
    }
    public final String g$getLabel(int i)
    {
	// Uses descriptions for choices, so CA appears as "Group by CA".
	return TrustpointGrouping.getAll()[i].getDescr();
    }
    public static TrustpointGroupingField create(String alias, TrustpointGrouping value)
    {
	TrustpointGroupingField f = new TrustpointGroupingField();
	f.setAlias(alias);
	f.setVal(value);
	return f;
    }
}
