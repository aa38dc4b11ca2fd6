package com.cisco.nm.uid.base;

/**
 * This class groups a set of columns together.
 */
public class ColumnGroupBD extends AbstractColumnBD {
	/**
	 * Null until the first add. Null entries are skipped by every method below.
	 */
	public AbstractColumnBD[] _columns;
	
	public ColumnGroupBD() {
		super();
		this._engine = null;
		this._frame = null;
	} // ColumnGroupBD()

	/**
	 * Add a single Column to the column group.
	 */
	public void add(AbstractColumnBD column) {
	 	if (_columns == null)
	 		_columns = new AbstractColumnBD[] {column};
	 	else {
	 		AbstractColumnBD[] ncolumns = 
	 			new AbstractColumnBD[_columns.length+1];
	 		System.arraycopy(_columns, 0, ncolumns, 0, _columns.length);
	 		ncolumns[_columns.length] = column;
	 		_columns = ncolumns;
	 	}
	} // add(AbstractColumnBD column)

	/**
	 * Add array of columns to the column group.
	 */
	public void add(AbstractColumnBD[] columns) {
	 	// When the group is empty, the caller's array is kept as is, not copied, so later changes
	 	// to it show here.
	 	if (_columns == null)
	 		_columns = columns;
	 	else {
	 		AbstractColumnBD[] ncolumns = 
	 			new AbstractColumnBD[_columns.length+columns.length];
	 		System.arraycopy(_columns, 0, ncolumns, 0, _columns.length);
	 		System.arraycopy(columns, 0, ncolumns, _columns.length,
	 			columns.length);
	 		_columns = ncolumns;
	 	}
	} // add(AbstractColumnBD[] columns)	

	public void removeRow(int row) {
		if (_columns == null) return;
		for (int i = 0; i < _columns.length; i++) {
			AbstractColumnBD col = _columns[i];
			if (col == null) continue;
			col.removeRow(row);
	    }
	} // removeRow(int row)

	public void moveRow(int hi, int lo) {
		if (_columns == null) return;
		for (int i = 0; i < _columns.length; i++) {
			AbstractColumnBD col = _columns[i];
			if (col == null) continue;
			col.moveRow(hi, lo);
	    }
	} // moveRow(int hi, int lo)

	/**
	 * Drops the columns themselves, unlike clearRows, which keeps them and empties their data.
	 */
	public void clear() {
		_columns = null;
	} // clear()
	
	/**
	 * Clear all rows of data in the column group 
	 * without removing columns from the group.
	 */
	public void clearRows() {
		if (_columns == null) return;
		for (int i = 0; i < _columns.length; i++) {
			AbstractColumnBD col = _columns[i];
			if (col == null) continue;
			// Nested groups are cleared recursively.
			if (col instanceof ColumnGroupBD)
				((ColumnGroupBD)col).clearRows();
			if (col instanceof ColumnBD) ((ColumnBD)col).clear();
	    }
	} // clearRows()

	/**
	 * Retrieve the sorted column. Returns null if nothing is sorted.
	 */
	public ColumnBD getSortedColumn() {
		// Searches depth-first in column order, so the first column whose state is not SORT_NONE
		// wins, including inside nested groups.
		ColumnBD colBD = null; 

		if (_columns == null) return colBD;

		for (int i = 0; i < _columns.length; i++) {
			AbstractColumnBD col = _columns[i];
			if (col == null) continue;
			if (col instanceof ColumnGroupBD)
				colBD = ((ColumnGroupBD)col).getSortedColumn();
			else if (col instanceof ColumnBD) 
				if (((ColumnBD)col).getSortState() != ColumnBD.SORT_NONE)
					colBD = (ColumnBD)col;
			if (colBD != null) return colBD;
	    }

		return colBD;
	} // ColumnBD getSortedColumn()

	public void load() throws Exception {	 
		// The group's own g$read runs before any column loads.
		g$read();
		if (_columns == null) return;
		for (int i = 0; i < _columns.length; i++) {
			AbstractColumnBD col = _columns[i];
			if (col == null) continue;
			col.load();
	    }
	} // load()

	/**
	 * Reset the sort state for all columns
	 */
	public void resetSortState() {
		if (_columns == null) return;
		for (int i = 0; i < _columns.length; i++) {
			AbstractColumnBD col = _columns[i];
			if (col == null) continue;
			if (col instanceof ColumnGroupBD)
				((ColumnGroupBD)col).resetSortState();
			// Only the state is reset; row order is left as it is.
			if (col instanceof ColumnBD) 
			    ((ColumnBD)col)._sortState = ColumnBD.SORT_NONE;
	    }
	} // resetSortState()

	public int getRowCount() {
		// The count is the longest column, nested groups included, e.g. columns of 3 and 5 rows
		// give 5.
		int rowCnt = 0;
		if (_columns == null) return rowCnt;
		int nRowCnt = 0;
		for (int i = 0; i < _columns.length; i++) {
			AbstractColumnBD col = _columns[i];
			if (col == null) continue;
			nRowCnt = 0;
			if (col instanceof ColumnGroupBD)
				nRowCnt = ((ColumnGroupBD)col).getRowCount();
			else if (col instanceof ColumnBD) {
				if (((ColumnBD)col)._valueVec != null) 
					nRowCnt = ((ColumnBD)col)._valueVec.size();
			}
			rowCnt = (nRowCnt > rowCnt) ? nRowCnt : rowCnt;
	    } // for

		return rowCnt;
	} // int getRowCount()
} // class ColumnGroupBD
