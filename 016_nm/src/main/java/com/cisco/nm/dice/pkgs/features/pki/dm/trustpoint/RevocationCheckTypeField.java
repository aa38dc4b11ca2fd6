/*
 * Holds a single RevocationCheckType on top of EnumFieldBD, reading it back by mapping the base
 * index to a constant via lookupIndex; setVal returns the previous value.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumFieldBD;

public class RevocationCheckTypeField extends EnumFieldBD
{
    public final RevocationCheckType setVal(RevocationCheckType v)
    {
	RevocationCheckType ov = getVal();
	g$setBaseVal_FromImpl(v);
	return ov;
    }
    public final RevocationCheckType getVal()
    {
	return RevocationCheckType.lookupIndex(g$getIndex());
    }
    public final String getStringVal()
    {
	RevocationCheckType v = getVal();
	// Null when the stored index matches no constant.
	return (v == null) ? null : v.toString();
    }
    public final int g$getNumberOfLabels()
    {
	return RevocationCheckType.getAll().length;
    }
    public final String g$getLabel(int i)
    {
	// Offers descriptions, so NONE appears as "Ignore".
	return RevocationCheckType.getAll()[i].getDescr();
    }
    public static RevocationCheckTypeField create(String alias, RevocationCheckType value)
    {
	RevocationCheckTypeField f = new RevocationCheckTypeField();
	f.setAlias(alias);
	f.setVal(value);
	return f;
    }
}
