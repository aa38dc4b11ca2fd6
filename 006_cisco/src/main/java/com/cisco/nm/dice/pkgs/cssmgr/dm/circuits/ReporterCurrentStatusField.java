/*
 * Single ReporterCurrentStatus value over EnumFieldBD, stored as an index and turned back into a
 * constant through lookupIndex; setVal returns the previous value, and create sets the alias
 * before the value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ReporterCurrentStatusField extends EnumFieldBD
{

	public final ReporterCurrentStatus setVal(ReporterCurrentStatus v)
	{
		ReporterCurrentStatus ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final ReporterCurrentStatus getVal()
	{
		return ReporterCurrentStatus.lookupIndex(g$getIndex());
	}

	public final String getStringVal()
	{
		ReporterCurrentStatus v = getVal();
		// null when the stored index matches no entry.
		return (v == null)? null : v.toString();
	}

	


	public final int g$getNumberOfLabels()
	{
		return ReporterCurrentStatus.getAll().length; 
	}

	public final String g$getLabel(int i)
	{
		return ReporterCurrentStatus.getAll()[i].getDescr(); 
	}

	
	
	

	public static ReporterCurrentStatusField create(String alias,
		ReporterCurrentStatus value)
	{
		ReporterCurrentStatusField f = new ReporterCurrentStatusField();
		f.setAlias(alias);f.setVal(value);
		return f;
	}

}
