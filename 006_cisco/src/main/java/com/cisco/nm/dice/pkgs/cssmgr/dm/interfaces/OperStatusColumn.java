/*
 * Typed wrapper over a generic enumeration column storing one OperStatus per row. Reads convert
 * the stored Integer through OperStatus.lookupIndex, so each cell holds a position in
 * OperStatus.getAll() and an out-of-range one reads as null.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

public class OperStatusColumn extends EnumColumnBD
{
    public OperStatus appVal (OperStatus v)
	{
		g$appBaseVal_FromImpl (v);
		return v;
	}

    public OperStatus addVal (int row, OperStatus v)
	{
		g$addBaseVal_FromImpl (row, v);
		return v;
	}

    public OperStatus removeVal (int row)
	{
        // Captured before the base removal so the removed value can be returned.
        OperStatus ov = getVal(row);
		baseRemoveVal (row);
		return ov;
	}

    public OperStatus setVal (int row, OperStatus v)
	{
        OperStatus ov = getVal(row);
		g$setBaseVal_FromImpl (row, v);
		return ov;
	}

    public OperStatus getVal (int row)
    {
       return OperStatus.lookupIndex((Integer)baseGetVal(row));
    }

	public int g$getNumberOfLabels ()
	{
	   return OperStatus.getAll().length;
	}

	public String g$getLabel (int i)
	{
	   // Shows the short label; OperStatusField shows the description instead, and an index
	   // outside getAll() throws.
	   return OperStatus.getAll()[i].getLabel();
	}

    public static OperStatusColumn create (String alias)
    {
       OperStatusColumn c = new OperStatusColumn ();
	   c.setAlias (alias);
       return c;
    }
}
