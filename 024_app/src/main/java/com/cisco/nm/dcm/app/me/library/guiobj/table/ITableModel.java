/*
 * Backs a table with a model that reports every column as String and keeps two hashtables. One
 * holds per-row edit states keyed by the row index as text; the other holds per-cell attribute
 * codes keyed "row+col". The insert and remove overrides renumber the keys in both maps so states
 * and codes stay on the same rows. Editability comes from the cell's attribute code, the row's
 * state and whether the table given to setTable is enabled. That table must be set before
 * editability is checked or attributes are set.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.table;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A data model extended from AttributiveCellTableModel, which keeps
 * column names, row states and cell attributes.
 */
public class ITableModel extends AttributiveCellTableModel {
	static final long serialVersionUID = 20050620123451L;

	/**
	 * Values stored in rowChange; of these, only NEWROW is read here, to unlock "k" cells.
	 */
	public static final String NEWROW = "new";
	public static final String MODIFIED = "modified";
	public static final String DELETED = "deleted";

	/**
	 * Stays null until setColumnNames is called; getColumnName then falls back to the index as
	 * text.
	 */
	String colName[] = null;
	/**
	 * Keys look like "2+3" for row 2, column 3, and values are codes such as "e" or "k".
	 */
	Hashtable cellAttr = new Hashtable();

	// row states keyed by String.valueOf(row)
	Hashtable rowChange = new Hashtable();
	
	public void setTable(MultiSpanCellTable thisTable) {
		table = thisTable;
	}
	
	public void setColumnNames(String[] colName) {
		this.colName = colName;
	}
	
	public String[] getColumnNames() {
		return colName;
	}
	
	public Class getColumnClass(int c) {
		return String.class;
	}

	/**
	 * Indexes past the array fall back, e.g. column 5 with three names returns "5".
	 */
	public String getColumnName(int col) {
		if (colName != null && colName.length > col)
			return colName[col];
		else
			return String.valueOf(col);
	}

	/**
	 * A cell is editable only when the table is enabled and its code is "e", "v" or "p", or "k" on
	 * a NEWROW row; unset or unknown codes read as "r".
	 */
	public boolean isCellEditable(int row, int col) {
		String attr = getCellAttribute(row, col);
		if (!table.isEnabled())
			return false;
		
		if (NEWROW.equals(getRowState(row)) && attr.equals("k"))
			return true;
		
		if (attr.equals("e"))
			return true;
		else if (attr.equals("v"))
			return true;
		else if (attr.equals("p"))
			return true;
		else
			return false;
	}

	/**
	 * Appending needs no key shift, because the existing rows keep their indexes.
	 */
	public void addRow(Vector data, boolean checkNull) {
		if( data == null) return;

		if(checkNull){
			for(int v = data.size()-1; v >= 0; v--){
				if(data.get(v) == null)
					data.setElementAt("", v);
			}
		}
		super.addRow(data);
	}

	public void addRow(Object[] data, boolean checkNull) {
		if( data == null) return;

		if(checkNull){
			for(int r = 0; r < data.length; r++){
				if(data[r] == null)
					data[r] = "";
			}
		}
		super.addRow(data);
	}

	public void insertRow(int at, Vector data, boolean checkNull) {
		if( data == null) return;

		if(checkNull){
			for(int v = data.size()-1; v >= 0; v--){
				if(data.get(v) == null)
					data.setElementAt("", v);
			}
		}
		// Keys are shifted after the insert so rows at or past the insert point move down one and
		// keep their state and attributes.
		super.insertRow(at, data);
		shiftRowKeys(rowChange, at, true);
		shiftRowKeys(cellAttr, at, true);
	}

	public void insertRow(int at, Object[] data, boolean checkNull) {
		if( data == null) return;

		if(checkNull){
			for(int r = 0; r < data.length; r++){
				if(data[r] == null)
					data[r] = "";
			}
		}
		super.insertRow(at, data);
		shiftRowKeys(rowChange, at, true);
		shiftRowKeys(cellAttr, at, true);
	}

	public void removeRow(int row) {
		super.removeRow(row);
		// The removed row's state and attributes are dropped; rows below it move up one index.
		removeRowState(row);
		shiftRowKeys(rowChange, row, false);
		shiftRowKeys(cellAttr, row, false);
	}

	/**
	 * Renumbers keys around a row. Inserting at 2 turns "3+1" into "4+1"; removing at 2 drops "2"
	 * and "2+..." keys and turns "3+1" into "2+1". Keys whose prefix is not an integer are copied
	 * unchanged.
	 */
	private void shiftRowKeys(Hashtable map, int row, boolean insert) {
		Hashtable moved = new Hashtable();
		for (Enumeration e = map.keys(); e.hasMoreElements();) {
			String key = e.nextElement().toString();
			int plus = key.indexOf('+');
			int r;
			try { r = Integer.parseInt(plus < 0 ? key : key.substring(0, plus)); }
			catch (NumberFormatException nfe) { moved.put(key, map.get(key)); continue; } // a row key by name stays
			String rest = plus < 0 ? "" : key.substring(plus);
			if (r == row && !insert)
				continue;
			// Rows above the changed index keep their numbers.
			int nr = (r >= row) ? (insert ? r + 1 : r - 1) : r;
			moved.put(String.valueOf(nr) + rest, map.get(key));
		}
		// New keys go into a second map that is then swapped in, so a renumbered key cannot
		// overwrite an old key that has not been visited yet.
		map.clear();
		map.putAll(moved);
	}

	/**
	 * A row with no recorded state yields "", not null.
	 */
	public String getRowState(int row) {
		Object obj = rowChange.get(String.valueOf(row));
		if (obj == null)
			return "";
		else
			return obj.toString();
	}
	
	public void setRowState(int row, String state) {
		rowChange.put(String.valueOf(row), state);
	}
	
	public void removeRowState(int row) {
		rowChange.remove(String.valueOf(row));
	}
	
	public void clearRowStates() {
		// A new map replaces the old one, so a Hashtable taken earlier from getRowStates keeps its
		// old entries.
		rowChange = new Hashtable();
	}
	
	public boolean hasRowStateChange() {
		return (rowChange != null && rowChange.size() > 0);
	}
	
	public Hashtable getRowStates() {
		// Returns the live map, so caller edits change this model's row states.
		return rowChange;
	}
	
	//------------------------ Cell Attributes ----------------------
	/**
	 * "r" - (Default) readonly.
	 * "e", "v", "p" - editable.
	 * "k" - key fields. Editable only while the row is in "new" state.
	 */
	public boolean setCellAttribute(int row, int col, String attribute) {
		// The row's upper bound is not checked; a negative index or a column past the table's
		// column count stores nothing and returns false.
		if (row >= 0 && col >= 0 && col < table.getColumnCount()) {
			cellAttr.put(String.valueOf(row)+"+"+String.valueOf(col), attribute);
		}
		else
			return false;

		return true;
	}

	/**
	 * "r" - (Default) readonly.
	 * "e", "v", "p" - editable.
	 * "k" - key fields. Editable only while the row is in "new" state.
	 */
	public String getCellAttribute(int row, int col) {
		if (table == null)
			return "r";
		
		if (row < 0 || col < 0 || row >= table.getRowCount() || col >= table.getColumnCount())
			return "r";

		// Once any attribute has been set, this map is the only source, and NodeData vectors are
		// ignored for every row.
		if (cellAttr.size() > 0) { // attributes specified, use it
			String key = String.valueOf(row)+"+"+String.valueOf(col);

			Object obj = cellAttr.get(key);
			if (obj != null && obj instanceof String) {
				return obj.toString();
			}
			else
				return "r";
		}
		else { // attributes specified in value object. use it
			// The NodeData vector in column 0 is indexed by column, e.g. element 2 gives column
			// 2's code, and a null element reads as "r".
			Object obj = getValueAt(row, 0);

			if (obj != null && obj instanceof NodeData) {
				NodeData nodeData = (NodeData) getValueAt(row, 0);
				Vector v = nodeData.getVector();

				if (v != null && v.size() > col) {
					String attr = (String) v.get(col);

					return (attr == null) ? "r" : attr;
				}
				else
					return "r";
			}
			else
				return "r";
		}
	}
}
