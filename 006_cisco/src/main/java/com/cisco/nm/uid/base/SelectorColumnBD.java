package com.cisco.nm.uid.base;

public class SelectorColumnBD extends ColumnBD
{

	//
	// derived value access methods
	//

	public SelectorValue appVal(SelectorValue v)
	{
		return (SelectorValue)baseAppVal(v);
	}


	public SelectorValue addVal(int row, SelectorValue v)
	{
		return (SelectorValue)baseAddVal(row, v);
	}


	public SelectorValue removeVal(int row)
	{
		return (SelectorValue)baseRemoveVal(row);
	}


	public SelectorValue setVal(int row, SelectorValue v)
	{
	   //
	   // for the time being, _valueVec must to be expanded here, because
	   // during initialization not every row (up to rowCount) necessarily
	   // will contain a value, so the addVal() operation will not have
	   // been performed for every row
	   //
	   if (row >= _valueVec.size()) {
	      _valueVec.setSize(row + 1);
	   }

		// Returns the previous value, which is null for a row that was only just padded in.
		return (SelectorValue)_valueVec.set(row, v);
	}


	public SelectorValue getVal(int row)
	{
		return (SelectorValue)_valueVec.elementAt(row);
	}

	public String getStringVal(int row)
	{
	    // The row must hold a value; an empty row fails with NullPointerException.
	    SelectorValue cv = getVal(row);
        return (cv.toString());
	}

   
	protected boolean isLess(Object o1, Object o2)
	{
		// Nulls order first; otherwise rows compare by their _selValue text.
		if (o1 == null) {
			return true;
		} else if (o2 == null) {
			return false;
		} 
		return ((SelectorValue)o1)._selValue.compareTo( 
				   ((SelectorValue)o2)._selValue) < 0;
	}
}
