package com.cisco.nm.dcm.app.me.util;

import com.cisco.nm.dcm.cs.framework.appbase.common.AlphanumericComparator1;

import java.util.Vector;

/**
 * This class implements java.util.Comparator
 * interface to make a Vector object comparable. The
 * Comparator is created for a specific column of
 * the Vector object. The vector object must support
 * index operator.
 */
public class VectorComparator extends AlphanumericComparator1
{

	public int compare(Object v1, Object v2)
	{		
		if (v1 instanceof java.util.Vector && v2 instanceof java.util.Vector)
		{
		        java.util.Vector vector1 = (java.util.Vector) v1; 
		        java.util.Vector vector2 = (java.util.Vector) v2; 
		        if (vector1.size() > sortCol && vector2.size() > sortCol)  
			{
				String strVal1 = vector1.elementAt(sortCol).toString();
				String strVal2 = vector2.elementAt(sortCol).toString();
				int ret = alphanumeric ? super.compare(strVal1, strVal2) :
								strVal1.compareToIgnoreCase(strVal2);

			        return (sortAsc ? ret : -ret);
			}
			else return 0;
		}
		else
			return 0;
	}

	public boolean equals(Object v)
	{
		return super.equals(v);
	}

	public VectorComparator(int sortColumn, boolean sortDirection, boolean alphanumeric)
	{
		super();
		this.sortCol = sortColumn;
		this.sortAsc = sortDirection;
	        this.alphanumeric = alphanumeric;
	}

	protected int sortCol;
	protected boolean sortAsc;
	protected boolean alphanumeric;
}
