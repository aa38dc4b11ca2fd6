/*
 * Typed wrapper over a generic enumeration column holding one PauseType per row. getVal turns each
 * stored Integer into a constant by position through PauseType.lookupIndex, so a cell holding 2
 * reads as sym_asym.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

public class PauseTypeColumn extends EnumColumnBD
{
    public PauseType appVal (PauseType v)
	{
		g$appBaseVal_FromImpl (v);
		return v;
	}

    public PauseType addVal (int row, PauseType v)
	{
		g$addBaseVal_FromImpl (row, v);
		return v;
	}

    public PauseType removeVal (int row)
	{
        // Read first, so that the value removed can be returned.
        PauseType ov = getVal(row);
		baseRemoveVal (row);
		return ov;
	}

    public PauseType setVal (int row, PauseType v)
	{
        PauseType ov = getVal(row);
		g$setBaseVal_FromImpl (row, v);
		return ov;
	}

    public PauseType getVal (int row)
    {
       return PauseType.lookupIndex((Integer)baseGetVal(row));
    }

	public int g$getNumberOfLabels ()
	{
	   return PauseType.getAll().length;
	}

	public String g$getLabel (int i)
	{
	   // Column choices use labels, such as "sym_asym", while PauseTypeField uses descriptions,
	   // such as "Sym-Asym".
	   return PauseType.getAll()[i].getLabel();
	}

    public static PauseTypeColumn create (String alias)
    {
       PauseTypeColumn c = new PauseTypeColumn ();
	   c.setAlias (alias);
       return c;
    }
}
