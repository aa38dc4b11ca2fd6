/*
 * Typed wrapper over a generic enumeration field holding one OperStatus, read back through
 * OperStatus.lookupIndex on the base index. setVal returns what was there before, and getStringVal
 * is null when no constant matches.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

public class OperStatusField extends EnumFieldBD
{
    public final OperStatus setVal (OperStatus v)
	{
        OperStatus ov = getVal();
		g$setBaseVal_FromImpl (v);
		return ov;
	}

    public final OperStatus getVal ()
    {
       return OperStatus.lookupIndex(g$getIndex());
    }

    public final String getStringVal ()
    {
       OperStatus v = getVal();
       return (v == null) ? null : v.toString();
    }

	public final int g$getNumberOfLabels ()
	{
	   return OperStatus.getAll().length;
	}

	public final String g$getLabel (int i)
	{
	   // Uses descriptions, unlike OperStatusColumn, which uses labels.
	   return OperStatus.getAll()[i].getDescr();
	}

    public static OperStatusField create (String alias, OperStatus value)
    {
       OperStatusField f = new OperStatusField();
	   f.setAlias (alias);
       f.setVal (value);
       return f;
    }
}
