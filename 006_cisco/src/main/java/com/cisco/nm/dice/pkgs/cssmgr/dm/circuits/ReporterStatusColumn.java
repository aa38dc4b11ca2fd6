/*
 * Column of ReporterStatus values over EnumColumnBD. Rows hold an index that getVal turns back
 * into a constant, and setVal and removeVal return the value held before the change.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ReporterStatusColumn extends EnumColumnBD
{

	public ReporterStatus appVal(ReporterStatus v)
	{
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public ReporterStatus addVal(int row, ReporterStatus v)
	{
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public ReporterStatus removeVal(int row)
	{
		ReporterStatus ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public ReporterStatus setVal(int row, ReporterStatus v)
	{
		ReporterStatus ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public ReporterStatus getVal(int row)
	{
		return ReporterStatus.lookupIndex((Integer) baseGetVal(row));
	}

	


	public int g$getNumberOfLabels()
	{
		return ReporterStatus.getAll().length; 
	}

	
	public String g$getLabel(int i)
	{
		// Shows the labels "active" and "suspend", where ReporterStatusField shows "Active" and
		// "Suspended".
		return ReporterStatus.getAll()[i].getLabel(); 
	}

	
	
	

	public static ReporterStatusColumn create(String alias)
	{
		ReporterStatusColumn c = new ReporterStatusColumn();
		c.setAlias(alias);
		return c;
	}

}
