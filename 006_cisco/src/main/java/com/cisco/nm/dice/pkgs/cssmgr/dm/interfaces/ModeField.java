/*
 * Typed wrapper over a generic enumeration field holding one Mode, resolved from the base index
 * through Mode.lookupIndex. setVal returns the previous value, and getStringVal gives null when
 * the index resolves to no constant.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ModeField extends EnumFieldBD
{
    public final Mode setVal (Mode v)
	{
        Mode ov = getVal();
		g$setBaseVal_FromImpl (v);
		return ov;
	}

    public final Mode getVal ()
    {
       return Mode.lookupIndex(g$getIndex());
    }

    public final String getStringVal ()
    {
       Mode v = getVal();
       return (v == null) ? null : v.toString();
    }

	public final int g$getNumberOfLabels ()
	{
	   return Mode.getAll().length;
	}

	public final String g$getLabel (int i)
	{
	   // Lists descriptions rather than labels.
	   return Mode.getAll()[i].getDescr();
	}

    public static ModeField create (String alias, Mode value)
    {
       ModeField f = new ModeField();
	   f.setAlias (alias);
       f.setVal (value);
       return f;
    }
}
