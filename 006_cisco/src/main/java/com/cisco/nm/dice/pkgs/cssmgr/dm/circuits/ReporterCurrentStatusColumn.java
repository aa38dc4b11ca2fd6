/*
 * Column of ReporterCurrentStatus values over EnumColumnBD. Rows hold an Integer index that getVal
 * turns back into a constant through lookupIndex, and setVal and removeVal return the value held
 * before the change. The display choices come from the labels of getAll.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ReporterCurrentStatusColumn extends EnumColumnBD
{

	public ReporterCurrentStatus appVal(ReporterCurrentStatus v)
	{
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public ReporterCurrentStatus addVal(int row, ReporterCurrentStatus v)
	{
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public ReporterCurrentStatus removeVal(int row)
	{
		ReporterCurrentStatus ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public ReporterCurrentStatus setVal(int row, ReporterCurrentStatus v)
	{
		ReporterCurrentStatus ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public ReporterCurrentStatus getVal(int row)
	{
		return ReporterCurrentStatus.lookupIndex((Integer) baseGetVal(row));
	}

	


	public int g$getNumberOfLabels()
	{
		return ReporterCurrentStatus.getAll().length; 
	}

	
	public String g$getLabel(int i)
	{
		// Uses the short label, such as "Up", where ReporterCurrentStatusField uses the
		// description.
		return ReporterCurrentStatus.getAll()[i].getLabel(); 
	}

	
	
	

	public static ReporterCurrentStatusColumn create(String alias)
	{
		ReporterCurrentStatusColumn c = new ReporterCurrentStatusColumn();
		c.setAlias(alias);
		return c;
	}

}
