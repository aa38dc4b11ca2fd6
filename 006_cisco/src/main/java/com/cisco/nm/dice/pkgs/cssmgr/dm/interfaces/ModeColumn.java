/*
 * Typed wrapper over a generic enumeration column holding one Mode per row. getVal maps each
 * stored Integer back through Mode.lookupIndex, so the stored value is treated as a position in
 * Mode.getAll().
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ModeColumn extends EnumColumnBD
{
    public Mode appVal (Mode v)
	{
		g$appBaseVal_FromImpl (v);
		return v;
	}

    public Mode addVal (int row, Mode v)
	{
		g$addBaseVal_FromImpl (row, v);
		return v;
	}

    public Mode removeVal (int row)
	{
        // The old value is read before removal so it can still be returned.
        Mode ov = getVal(row);
		baseRemoveVal (row);
		return ov;
	}

    public Mode setVal (int row, Mode v)
	{
        Mode ov = getVal(row);
		g$setBaseVal_FromImpl (row, v);
		return ov;
	}

    public Mode getVal (int row)
    {
       return Mode.lookupIndex((Integer)baseGetVal(row));
    }

	public int g$getNumberOfLabels ()
	{
	   return Mode.getAll().length;
	}

	/**
	 * Offers the short label, whereas ModeField offers the description.
	 */
	public String g$getLabel (int i)
	{
	   return Mode.getAll()[i].getLabel();
	}

    public static ModeColumn create (String alias)
    {
       ModeColumn c = new ModeColumn ();
	   c.setAlias (alias);
       return c;
    }
}
