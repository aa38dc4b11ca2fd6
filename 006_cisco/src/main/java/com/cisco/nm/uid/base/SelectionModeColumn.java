/*
 * Column of SelectionMode values, where the base storage holds each element's index as an Integer.
 * Each read maps that index back through SelectionMode.lookupIndex, and the label count and labels
 * come from SelectionMode.getAll().
 */
package com.cisco.nm.uid.base;

public class SelectionModeColumn extends EnumColumnBD
{

	//
	// derived value access methods
	//

	public SelectionMode appVal(SelectionMode v)
	{
		g$appBaseVal_FromImpl(v);
		return v;
	}


	public SelectionMode addVal(int row, SelectionMode v)
	{
		g$addBaseVal_FromImpl(row, v);
		return v;
	}


	public SelectionMode removeVal(int row)
	{
	   // The old value must be read before the removal, because afterwards this row index points
	   // at another entry or at none.
	   SelectionMode ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}


	public SelectionMode setVal(int row, SelectionMode v)
	{
	   SelectionMode ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}


	public SelectionMode getVal(int row)
	{
		// A null stored index, or one outside 0 to getAll().length - 1, yields null rather than an
		// exception.
		return SelectionMode.lookupIndex((Integer)baseGetVal(row));
	}

	
	
	//
	// constant properties
	//
	public int g$getNumberOfLabels()
	{
	    return SelectionMode.getAll().length;
	}

	//
	// Override in derived class to supply Enumeration labels
	//
	public String g$getLabel(int i)
	{
	   // These are element labels, while SelectionModeField uses descriptions.
	   return SelectionMode.getAll()[i].getLabel();
	}
	
	
	/**
	 * SelectionModeColumn constructor.
	 * 
	 * @param  alias   the alias
	 */
	public static SelectionModeColumn create(String alias)
	{
		SelectionModeColumn c = new SelectionModeColumn();
		c.setAlias(alias);
		
		return c;
	}
}
