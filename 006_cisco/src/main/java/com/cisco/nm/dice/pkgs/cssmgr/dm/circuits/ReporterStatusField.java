/*
 * Single ReporterStatus value over EnumFieldBD, read back through lookupIndex; setVal returns the
 * previous value, and create sets the alias before the value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ReporterStatusField extends EnumFieldBD
{

	public final ReporterStatus setVal(ReporterStatus v)
	{
		ReporterStatus ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final ReporterStatus getVal()
	{
		return ReporterStatus.lookupIndex(g$getIndex());
	}

	public final String getStringVal()
	{
		ReporterStatus v = getVal();
		return (v == null)? null : v.toString();
	}

	


	public final int g$getNumberOfLabels()
	{
		return ReporterStatus.getAll().length; 
	}

	public final String g$getLabel(int i)
	{
		// Uses descriptions, so the choices read "Active" and "Suspended".
		return ReporterStatus.getAll()[i].getDescr(); 
	}

	
	
	

	public static ReporterStatusField create(String alias,
		ReporterStatus value)
	{
		ReporterStatusField f = new ReporterStatusField();
		f.setAlias(alias);f.setVal(value);
		return f;
	}

}
