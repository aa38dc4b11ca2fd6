/*
 * Single field holding one HeaderFieldType; the base keeps an index, and getVal maps it back
 * through lookupIndex, giving null for a null or out-of-range index.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.uid.base.EnumFieldBD;

public class HeaderFieldTypeField
	extends EnumFieldBD
{
	public final HeaderFieldType setVal ( HeaderFieldType v)
	{
		HeaderFieldType ov = getVal();
		g$setBaseVal_FromImpl ( v);
		return ov;
	}

	public final HeaderFieldType getVal ()
	{
		return HeaderFieldType.lookupIndex( g$getIndex ());
	}
	public final String getStringVal ()
	{
		HeaderFieldType v = getVal ();
		return v == null ? null : v.toString ();
	}
	public final int g$getNumberOfLabels ()
	{
		return HeaderFieldType.getAll().length;
	}
	/**
	 * Lists descriptions such as CACHE-CONTROL rather than labels such as cache_control.
	 */
	public final String g$getLabel ( int i)
	{
		return HeaderFieldType.getAll()[i].getDescr();
	}
	public static HeaderFieldTypeField create ( String alias, HeaderFieldType value)
	{
		HeaderFieldTypeField f = new HeaderFieldTypeField ();
		f.setAlias ( alias);
		f.setVal ( value);
		return f;
	}
}
