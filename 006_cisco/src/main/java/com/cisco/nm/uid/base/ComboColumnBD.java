package com.cisco.nm.uid.base;

/**
 * This class provides the implementation of access methods for Combo Columns.
 */
public class ComboColumnBD  extends ColumnBD {
	public ComboValue appVal(ComboValue v) { return (ComboValue)baseAppVal(v); }
	public ComboValue addVal(int row, ComboValue v) { return (ComboValue)baseAddVal(row,v); }
	public ComboValue removeVal(int row) { return (ComboValue)baseRemoveVal(row); }
	public ComboValue setVal(int row, ComboValue v)  {
		// Pads with null rows so that a row beyond the end can be set. Example: size 2, row 4
		// gives size 5 with rows 2 and 3 null.
		if (row >= _valueVec.size()) {
			_valueVec.setSize(row+1);
		}
		return (ComboValue)_valueVec.set(row,v);
	}
	/**
	 * Throws for a row beyond the current size.
	 */
	public ComboValue getVal(int row) { return (ComboValue)_valueVec.elementAt(row); }
	/**
	 * get value of this column
	 * @return value of column
	 */
	public String getStringVal(int row)	{
		ComboValue cv = getVal(row);
		// A padded row holds null, which gives null.
		return cv == null ? null : cv.toString(); 
	}

	// sorting
	protected boolean isLess(Object o1, Object o2) {
		// Null sorts before everything, and two nulls count as less.
		if (o1 == null) return true;
		if (o2 == null) return false;
		return ((ComboValue)o1)._adhocValue.compareTo(((ComboValue)o2)._adhocValue) < 0;
	}

}
