/*
 * Stores RevocationCheckType values in table rows on top of EnumColumnBD, turning each stored
 * Integer back into a constant through its position in getAll; removeVal and setVal return the
 * row's previous value.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RevocationCheckTypeColumn extends EnumColumnBD
{
    public RevocationCheckType appVal(RevocationCheckType v)
    {
	g$appBaseVal_FromImpl(v);
	return v;
    }
    public RevocationCheckType addVal(int row, RevocationCheckType v)
    {
	g$addBaseVal_FromImpl(row, v);
	return v;
    }
    public RevocationCheckType removeVal(int row)
    {  
	RevocationCheckType ov = getVal(row);
	baseRemoveVal(row);
	return ov;
    }
    public RevocationCheckType setVal(int row, RevocationCheckType v)
    {
	RevocationCheckType ov = getVal(row);
	g$setBaseVal_FromImpl(row, v);
	return ov;
    }
    public RevocationCheckType getVal(int row)
    {
        // A null or out-of-range stored index yields null.
        return RevocationCheckType.lookupIndex((Integer) baseGetVal(row));
    }
    public int g$getNumberOfLabels()
    {
	return RevocationCheckType.getAll().length;
    }
    public String g$getLabel(int i)
    {
	// Row choices are shown by label, e.g. "NONE", unlike the field class, which shows
	// descriptions such as "Ignore".
	return RevocationCheckType.getAll()[i].getLabel();
    }
    public static RevocationCheckTypeColumn create(String alias)
    {
	RevocationCheckTypeColumn c = new RevocationCheckTypeColumn();
	c.setAlias(alias);
	return c;
    }
}
