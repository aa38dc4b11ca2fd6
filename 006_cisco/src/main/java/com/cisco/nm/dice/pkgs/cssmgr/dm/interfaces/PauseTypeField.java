/*
 * Typed wrapper over a generic enumeration field holding one PauseType, resolved by position from
 * the base index. setVal hands back the previous value, and getStringVal returns null when nothing
 * resolves.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

public class PauseTypeField extends EnumFieldBD
{
    public final PauseType setVal (PauseType v)
	{
        PauseType ov = getVal();
		g$setBaseVal_FromImpl (v);
		return ov;
	}

    public final PauseType getVal ()
    {
       return PauseType.lookupIndex(g$getIndex());
    }

    public final String getStringVal ()
    {
       PauseType v = getVal();
       return (v == null) ? null : v.toString();
    }

	public final int g$getNumberOfLabels ()
	{
	   return PauseType.getAll().length;
	}

	public final String g$getLabel (int i)
	{
	   // Offers descriptions: index 3 gives "No Pause".
	   return PauseType.getAll()[i].getDescr();
	}

    public static PauseTypeField create (String alias, PauseType value)
    {
       PauseTypeField f = new PauseTypeField();
	   f.setAlias (alias);
       f.setVal (value);
       return f;
    }
}
