/*
 * Adapts EnumFieldBD to one TrustpointSetupTaskType, mapping the base index to a constant through
 * lookupIndex; setVal returns the value it overwrote.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumFieldBD;

public class TrustpointSetupTaskTypeField extends EnumFieldBD
{
    public final TrustpointSetupTaskType setVal(TrustpointSetupTaskType v)
    {
	TrustpointSetupTaskType ov = getVal();
	g$setBaseVal_FromImpl(v);
	return ov;
    }
    public final TrustpointSetupTaskType getVal()
    {
	return TrustpointSetupTaskType.lookupIndex(g$getIndex());
    }
    public final String getStringVal()
    {
	TrustpointSetupTaskType v = getVal();
	// Null when the index matches no constant.
	return (v == null) ? null : v.toString();
    }
    public final int g$getNumberOfLabels()
    {
	return TrustpointSetupTaskType.getAll().length;
    }
    public final String g$getLabel(int i)
    {
	// Descriptions here equal the labels, so the choices read the same as in the column.
	return TrustpointSetupTaskType.getAll()[i].getDescr();
    }
    public static TrustpointSetupTaskTypeField create(String alias, TrustpointSetupTaskType value)
    {
	TrustpointSetupTaskTypeField f = new TrustpointSetupTaskTypeField();
	f.setAlias(alias);
	f.setVal(value);
	return f;
    }
}
