/*
 * Stores every cell value in one map keyed by "row,col" and keeps each cell's format in the same
 * map under "row,col:format". Every put or getFormat widens a bounding box of rows and columns.
 * Cells can be filled by explicit indices or through a streaming cursor (aput, aputln, nextRow).
 * toString walks the box row by row, sizing each column to its widest cell that has no length
 * limit.
 */
package com.cisco.mspring.util.internal;

import com.cisco.nm.util.Str;
import java.util.HashMap;
import java.util.Map;

/**
 * Spreadsheet instances are useful for producing nice tabular output...
 * Entries are keyed by pairs of integers representing a <i>row</i> and
 * <i>column</i> index. <b>toString()</b>
 * (and <b>toString(String)</b>) simply iterate over the entries as
 * populated to produce a uniformly formatted return string.
 */

public class Spreadsheet {

    /**
     * A cell with _limitLength set adds nothing to its column's width and is cut with dots when it
     * is longer than that width.
     */
    private static class CellFormat {
	public boolean _limitLength;
    }

    /**
     * The bounds start inverted so the first updateCoords sets both ends; while min exceeds max
     * nothing has been stored.
     */
    private int _minRow = Integer.MAX_VALUE;
    private int _maxRow = Integer.MIN_VALUE;
    private int _minCol = Integer.MAX_VALUE;
    private int _maxCol = Integer.MIN_VALUE;
    private Map<String, Object> _cellTab = new HashMap<String, Object>();
    
    private void updateCoords(int row, int col) {
	if (row < _minRow) _minRow = row;
	if (row > _maxRow) _maxRow = row;
	if (col < _minCol) _minCol = col;
	if (col > _maxCol) _maxCol = col;
    }

    /*========================================================================*/
    /*=== "streaming" ========================================================*/
    /*========================================================================*/

    private int currRow, currCol;

    /**
     * The cursor starts at row 0, column 0 and moves only through aput and nextRow, so explicit
     * put calls never move it.
     */
    public void aput(Object... os) {
	for (Object o : os)
	    put(currRow, currCol++, o);
    }

    public void aputln(Object... os) {
	aput(os);
	nextRow();
    }

    public void nextRow() {
	currRow++;
	currCol = 0;
    }
    
    /*========================================================================*/
    /*=== indexed access =====================================================*/
    /*========================================================================*/

    public Object put(int row, int col, Object o) {
	updateCoords(row, col);
	// Returns the value this replaced, or null.
	return _cellTab.put(row + "," + col, o);
    }

    public Object get(int row, int col) {
	return _cellTab.get(row + "," + col);
    }

    public CellFormat getFormat(int row, int col) {
	String key = row + "," + col + ":format";
	Object o = _cellTab.get(key);
	if (o != null)
	    return (CellFormat)o;
	else {
	    CellFormat cf = new CellFormat();
	    // Creating a format also widens the bounds, so a cell that has only a format still adds a
	    // row or column to the output.
	    updateCoords(row, col);
	    _cellTab.put(key, cf);
	    return cf;
	}
    }

    private boolean hasLimitLengthFormat(int row, int col) {
	Object o = _cellTab.get(row + "," + col + ":format");
	return o == null ? false : ((CellFormat)o)._limitLength;
    }

    /*========================================================================*/
    /*=== generate output string =============================================*/
    /*========================================================================*/

    public String toString() { return toString(""); }

    public String toString(String prefix) {
	if (_minCol > _maxCol) return "<>";
	// Slots are offset by _minCol; for example, columns 1 to 5 give an array of five.
	int[] maxWidths = new int[_maxCol - _minCol + 1];
	for (int col = _minCol; col <= _maxCol; col++) {
	    int maxLen = 0;
	    for (int row = _minRow; row <= _maxRow; row++) {
		if (hasLimitLengthFormat(row, col))
		    continue;
		Object o = _cellTab.get(row + "," + col);
		if (o != null) {
		    int len = o.toString().length();
		    if (len > maxLen) maxLen = len;
		}
	    }
	    maxWidths[col - _minCol] = maxLen;
	}
	StringBuffer sb = new StringBuffer();
	for (int row = _minRow; row <= _maxRow; row++) {
	    StringBuffer sbl = new StringBuffer();
	    sbl.append(prefix);
	    for (int col = _minCol; col <= _maxCol; col++) {
		int width = maxWidths[col - _minCol];
		// A space goes only before a column whose width is nonzero, so a column with no counted
		// text adds nothing.
		if (col > _minCol && width > 0)
		    sbl.append(" ");
		Object o = _cellTab.get(row + "," + col);
		if (o != null) {
		    String s = o.toString();
		    if (hasLimitLengthFormat(row, col)) {
			// With a width of 6, "description" becomes "des..."; widths up to 3 print dots only.
			if (s.length() > width) {
			    switch (width) {
			    case 0: break;
			    case 1: sbl.append("."); break;
			    case 2: sbl.append(".."); break;
			    case 3: sbl.append("..."); break;
			    default:
				sbl.append(s.substring(0, width - 3) + "...");
			    }
			}
			else sbl.append(Str.lb(s, width));
		    }
		    else sbl.append(Str.lb(s, width));
		}
		else sbl.append(Str.chrrep(' ', width));
	    }
	    // strip trailing spaces
	    int len;
	    // Finds where the trailing spaces from padding and empty cells begin so they can be cut.
	    for (len = sbl.length();
		 len > 0 && sbl.charAt(len-1) == ' ';
		 len--)
		;
	    sbl.delete(len, sbl.length());
	    sb.append(sbl.toString());
	    sb.append("\n");
	}
	return sb.toString();
    }
    
}
