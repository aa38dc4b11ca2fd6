package com.cisco.nm.uid.base;

import com.cisco.nm.uid.dapi.EndOfColumnException;

import java.awt.Color;
import java.util.Vector;

// ********************************
// Class ColumnBD
// ********************************
public abstract class ColumnBD extends AbstractColumnBD {
	/**
	 * One entry per row. The tool tip, enabled and color vectors run parallel but grow only when
	 * set, so they may be shorter.
	 */
	public SortableColumn _valueVec = new SortableColumn(this);
	public Vector _toolTipVec = new Vector();
	public Vector _isCellEnabled = new Vector();
	public Vector _cellColor = new Vector();
	public String _toolTip = null;
	public String _sampleString;
	public HAlign _headerAlignment;
	
	// Static
	public static final int SORT_NONE = 0;
	public static final int SORT_ASCENDING = 1;
	public static final int SORT_DESCENDING = 2;
	
	
	// Sort state of this column, one of the SORT_ constants.
	public int _sortState = SORT_NONE;
	
	public ColumnBD() {
		super();
		this._engine = null;
		this._frame = null;
	} // ColumnBD()

	/**
	 * Does nothing here; subclasses may override.
	 */
	protected void notifyChange(int row) {
	}
 
	protected Object baseAppVal(Object o) {
		_valueVec.addElement(o);
		return o;
	}
 
	protected Object baseAddVal(int row, Object o) {
		_valueVec.insertElementAt(o, row);
		return o;
	}
 
	protected Object baseSetVal(int row, Object o) {
		// Writing past the end pads with nulls, e.g. size 2 and row 5 leave rows 2 to 4 null.
		if (row >= _valueVec.size())		
			_valueVec.setSize(row+1);
		// Returns the value that was replaced.
		return _valueVec.set(row, o);
	}
 
	protected Object baseGetVal(int row) {
		return _valueVec.elementAt(row);
	}
 
	/**
	 * Out-of-range rows return null instead of throwing. The tool tip, enabled flag and color are
	 * each removed only if one exists at that row.
	 */
	public Object baseRemoveVal(int row) {
		if (row < _toolTipVec.size())
			_toolTipVec.remove(row);
		if (row < _isCellEnabled.size())
			_isCellEnabled.remove(row);
		if (row < _cellColor.size())
			_cellColor.remove(row);
		if (row < _valueVec.size()) {
			Object o = _valueVec.elementAt(row);
			_valueVec.remove(row);
			return o;
		}
		return null;
	}  // Object baseRemoveVal(int)

	public void removeRow(int row) {
		baseRemoveVal(row);
	}

	public int length() {
		return _valueVec.size();
	}

	public abstract String getStringVal(int row);
 
	/**
	 * Clears values and tool tips.
	 */
	public void clear() {
		_valueVec.removeAllElements();
		_toolTipVec.removeAllElements();
	} // clear()
 
	public void load() throws Exception {
		// Reads rows from 0 until g$read throws EndOfColumnException. With the default g$read
		// nothing is read, and other exceptions propagate.
		for (int i = 0; true; i++) {
			try {
				g$read(i);
			}
			catch (EndOfColumnException ex) {
				break;
			}
		}
	} // load()
 
	/**
	 * Sets the maximum recursion level of the value column.
	 */
	public void setRecursiveLevel(int recLevel) {
	    _valueVec.setMaxRecLevel(recLevel); 
	}
	
	public void setHeaderToolTip(String v) {
		_toolTip = v;
	}

	public String setToolTip(int row, String v) {
		if (row >= _toolTipVec.size())
			_toolTipVec.setSize(row+1);
		return (String)_toolTipVec.set(row, v);
	}
 
	public void setCellEnabled(int row, boolean b) {
		if (row >= _isCellEnabled.size())
			_isCellEnabled.setSize(row+1);
		// Stored as a Boolean object, so unset rows read as null.
		_isCellEnabled.set(row, new Boolean(b));
	}
	
	public void setCellColor(int row, Color c) {
		if (row >= _cellColor.size())
			_cellColor.setSize(row+1);
		_cellColor.set(row, c);
	}
	
	public void g$read(int row) throws EndOfColumnException {
		throw new EndOfColumnException("read not implemented");
	}
 
	public void g$write(int row) throws EndOfColumnException {
		throw new EndOfColumnException("write not implemented");
	}
 
	/**
	 * Stores a sample string for sizing the column.
	 */
	public void setWidth(String sample) {
		_sampleString = sample;
	}
	
	/**
	 * Always returns false here; subclasses may override.
	 */
	public boolean equals(int row, Object value) {
		return false;
	}

	/**
	 * Always returns false here; subclasses may override.
	 */
	protected boolean isLess(Object o1, Object o2) {
		return false;
	}	

	/**
	 * Exchanges the values and tool tips of rows hi and lo,
	 * growing the vectors as needed. A row that does not
	 * exist yet is taken as null.
	 */
	protected void moveRow(int hi,int lo) {
		// When neither row exists there is nothing to swap. Otherwise both vectors are grown to
		// cover the larger row.
		if (hi >= _valueVec.size() && lo >= _valueVec.size())
			return;
		Object tmp = null;
		Object toolTiptmp = null;
		
		Object tmp1 = null;
		Object toolTiptmp1 = null;
		
		if (hi < _valueVec.size())
			tmp = _valueVec.elementAt(hi);
		else
			_valueVec.setSize(hi+1);
		
		if (hi < _toolTipVec.size())
			toolTiptmp = _toolTipVec.elementAt(hi);
		else
			_toolTipVec.setSize(hi+1);
		
		if (lo < _valueVec.size())
			tmp1 = _valueVec.elementAt(lo);
		else
			_valueVec.setSize(lo+1);
		
		if (lo < _toolTipVec.size())
			toolTiptmp1 = _toolTipVec.elementAt(lo);
		else
			_toolTipVec.setSize(lo+1);
		
		// Both rows are read before either is written, so the swap also holds when hi equals lo.
		_valueVec.setElementAt(tmp1,hi);
		_valueVec.setElementAt(tmp,lo);
		
		_toolTipVec.setElementAt(toolTiptmp1,hi);
		_toolTipVec.setElementAt(toolTiptmp,lo);
	}

	/**
	 * Sorts the column values using the given table.
	 */
	public void sort(TableBD tableBD, boolean isAscending) {
		_valueVec.sort(tableBD, isAscending);
	} // sort

	/**
	 * Returns the first row whose value has the same string form
	 * as rowIdentifier, or -1.
	 */
    public int getRowIndex(Object rowIdentifier) {
	// Null rows are skipped. A null rowIdentifier throws NullPointerException once a non-null row
	// is reached.
	int   matchedRow = -1;
	int   vecSize = _valueVec.size();

	for (int i = 0; i < vecSize; i++) {
	    if (_valueVec.elementAt(i) == null) 
		continue;
	    
	    if (_valueVec.elementAt(i).toString().
		equals(rowIdentifier.toString())) {
		matchedRow = i;
		break;
	    }
	}

	return matchedRow;
    } // getRowIndex


    public int[] getRowIndices(Object rowIdentifier)
    {
        // Matches use equals, not string form. Returns null, not an empty array, when nothing
        // matches.
        int matchedRow[] = null;
        int vecSize = _valueVec.size();
        for(int i = 0; i < vecSize; i++)
            if(_valueVec.elementAt(i) != null && _valueVec.elementAt(i).equals(rowIdentifier))
                if(matchedRow == null)
                {
                    matchedRow = new int[1];
                    matchedRow[0] = i;
                } else
                {
                    // Grows the result by one per match.
                    int nmatchedRow[] = new int[matchedRow.length + 1];
                    System.arraycopy(matchedRow, 0, nmatchedRow, 0, matchedRow.length);
                    nmatchedRow[matchedRow.length] = i;
                    matchedRow = nmatchedRow;
                }

        return matchedRow;
    }

	public int getSortState() {
		return _sortState;
	}
} // ColumnBD
