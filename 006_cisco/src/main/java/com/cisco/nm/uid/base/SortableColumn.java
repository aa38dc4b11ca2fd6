package com.cisco.nm.uid.base;

import java.util.Vector;

/**
 * class SortableColumn
 */
public class SortableColumn extends Vector
{
	/**
	 * Creates an empty Column with null column and null table pointers
	 */
	public SortableColumn()
	{
	   // No table to sort on
	}
	
	/**
	 * Creates a Column whose element comparisons are delegated to
	 * the given ColumnBD.
	 */
	public SortableColumn(ColumnBD colBD)
	{
		_colBD = colBD;
	}
	
	
	/**
	 * Set the maximum recursion level that recursive quicksort
	 * will tolerate to keep a stack overflow from happening.
	 */
	public void setMaxRecLevel (int level)
	{
		_max_rec_level = level;
	}
	
	/**
	 * delegate the comparison to the ColumnBD so we can take
	 * account of the unkown type of the vector element
	 */
	protected boolean isLess (Object o1, Object o2)
	{
		// Without a ColumnBD every comparison reports false.
		if (_colBD != null)
			return (_colBD).isLess(o1, o2);
		else
		   return false;
	}
	private void sort()
	{
	   // Fewer than two rows need no sorting.
	   if (size() > 1)
		   quicksort(0, 0, size()-1);
	}
	/**
	 * Set the table to sort on and the direction to sort.  This causes
	 * the table to do a record sort and possibly update the table since
	 * rows may have moved
	 */
	public void sort (TableBD tableBD, boolean isAscending)
	{
	   _tableBD = tableBD;
	   _isAscending = isAscending;
		sort();
	}
	/**
	 * quicksort uses the isLess() method to compare elements to determine
	 * which to swap.  The rows are moved within the table using the
	 * moveRow method.
	 */
	private void quicksort(int recLevel, int left, int right)
	{
		int i, last, middle;

		if (left >= right) {			/*  do nothing if array contains */
			return;					/*  fewer than two elements */
		} else if (recLevel > _max_rec_level) {
			// Beyond _max_rec_level (default 50), the sub-range is left as it is rather than
			// risking a stack overflow.
			return;
		}
		recLevel++;	

		middle = (left + right)/2;
		// Rows are exchanged only through the table's moveRow, while comparisons read this
		// vector's elements.
		moveRow(left, middle);
		last = left;
		for (i = left+1; i <= right; i++) {
			// Do an ascending or descending sort  
		   if (_isAscending) {
		      if (isLess(elementAt(i), elementAt(left))) {
		         moveRow(++last, i);
		      }
			}
			else {
				// Descending puts elements not less than the pivot, equal ones included, on the
				// left.
				if (!isLess(elementAt(i), elementAt(left))) {
					moveRow(++last, i);
				}
			}
		}

		moveRow(left, last);	/* restore element between partitions */
		quicksort(recLevel, left, last-1);
		quicksort(recLevel, last+1, right);
	}

	public boolean isAscending()
	{
		return _isAscending;
	}
	
	//
	// private methods
	//
	private void moveRow(int hi, int lo)
	{
		// With no table set, moves are dropped.
		if (_tableBD != null)
			_tableBD.moveRow(hi, lo);
	}

	// The ColumnBD that we are sorting
	private ColumnBD _colBD;

	// The table that the column belongs to
	private TableBD _tableBD;
	
	// Initially ascending order
	private boolean _isAscending = true;

	// At what level do we decide we've gone too deep in the
	// quicksort routine.
	private static int MAX_SORT_REC_LEVEL=50;
	/**
	 * The limit is per instance and can be changed with setMaxRecLevel.
	 */
	private int _max_rec_level = MAX_SORT_REC_LEVEL;
	 
}
