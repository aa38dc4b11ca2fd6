/*
 * Column of HeaderFieldType values in which reads turn the stored base value, an Integer index,
 * back into the enum element through HeaderFieldType.lookupIndex, so an index outside the current
 * getAll array gives null.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.uid.base.EnumColumnBD;

public class HeaderFieldTypeColumn
	extends EnumColumnBD
{
	public HeaderFieldType appVal ( HeaderFieldType v)
	{
		g$appBaseVal_FromImpl ( v);
		return v;
	}

	public HeaderFieldType addVal ( int row, HeaderFieldType v)
	{
		g$addBaseVal_FromImpl ( row, v);
		return v;
	}
	/**
	 * The old value is read before the base removal so that it can still be returned.
	 */
	public HeaderFieldType removeVal ( int row)
	{
		HeaderFieldType ov = getVal(row);
		super.baseRemoveVal ( row);
		return ov;
	}
	public HeaderFieldType setVal ( int row, HeaderFieldType v)
	{
		HeaderFieldType ov = getVal(row);
		g$setBaseVal_FromImpl ( row, v);
		return ov;
	}
	public HeaderFieldType getVal ( int row)
	{
		return HeaderFieldType.lookupIndex( (Integer)super.baseGetVal ( row));
	}
	public int g$getNumberOfLabels ()
	{
		return HeaderFieldType.getAll().length;
	}
	/**
	 * Uses the short label, unlike HeaderFieldTypeField, which lists descriptions.
	 */
	public String g$getLabel ( int i)
	{
		return HeaderFieldType.getAll()[i].getLabel ();
	}
	public static HeaderFieldTypeColumn create ( String alias)
	{
		HeaderFieldTypeColumn c = new HeaderFieldTypeColumn ();
		c.setAlias ( alias);
		return c;
	}
}
