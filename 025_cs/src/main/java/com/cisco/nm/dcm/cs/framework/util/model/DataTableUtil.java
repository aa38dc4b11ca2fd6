/*
 * Adds operations on DataTable: building and displaying '#'-joined row indexes, finding rows by
 * cell value, merging one table into another, removing rows, diffing two tables into a change
 * table and printing row differences. Rows with status 1 are treated as marked deleted, and
 * addToTable, removeDeletedRows and diffDataTable all rely on that marker. Merging and diffing
 * recurse into cells that hold nested DataTables (addToTable through setTableObject, diffDataTable
 * through diffDataTableRow), so nested tables are handled at any depth. For the diff helpers,
 * emptyObj decides emptiness: a cell is empty if it is null or a String, Vector or DataTable of
 * size zero.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DataTable.Row;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/** Utility class to provide additional functions applied to DataTable.  **/

public class DataTableUtil {
	/**
	 * Replaces every '#' separator with a space, so "eth#1#vlan" becomes "eth 1 vlan"; null and ""
	 * come back unchanged.
	 */
	public static String rowIndexToDisplayString(String rowIndex) {
		if ( rowIndex == null || rowIndex.length() == 0 )
			return rowIndex;

		String result = "";
		int pos, start = 0;
		while ( (pos = rowIndex.indexOf("#", start)) >= 0 ) {
			result += rowIndex.substring(start, pos) + " ";
			start = pos + "#".length();
		}
		result += rowIndex.substring(start);

		return result;
	}

	/** Get the table index value of a table row.  The DataSet specifies the value of table index columns of a table row
	 *  The return value of this function is a string of table index of a specified row of the table.
	 */
	public static String getTableIndex(DataTable table, DataSet ds) {
		if ( table == null || ds == null )
			return null;

		// Index column names in order; their values in ds are joined with '#', so columns
		// {"name","port"} with values "eth" and "1" give "eth#1". A missing value for any index
		// column yields null instead of a partial index.
		String[] ti = table.getTableIndex();
		if ( ti == null )
			return null;

		String index ="";
		for ( int i=0; i<ti.length; i++ ) {
			String k=ti[i];
			if ( ds.get(k) == null )
				return null;

			if ( i < ti.length-1 )
				index += (String)ds.get(k) + "#";
			else
				index += (String)ds.get(k);
		}
		return index;
	}

	/**
	 * Collects the indexes of rows whose cell in column attrib equals value. Rows with a null cell
	 * are skipped, and a null value or empty table gives an empty set, never null.
	 */
	public static Set getMatchingValueIndexes(String attrib, Object value, DataTable table) {
		Set matchingIndexes = new HashSet();

		if ( table == null || value == null || table.size() <= 0 )
			return matchingIndexes;

		Iterator itr = table.getRowIndexes().iterator();
		while (itr.hasNext()) {
			String index = (String)itr.next();
			Object obj = table.getRowColumn(index, attrib);
			if ( obj == null )
				continue;

			if ( obj.equals(value) )
				matchingIndexes.add(index);
		}
		return matchingIndexes;
	}

	/**
	 * Works like the single-value form, but a row qualifies when its cell equals any element of
	 * values; a null or empty table gives an empty set.
	 */
	public static Set getMatchingValueIndexes(String attrib, Object[] values, DataTable table) {
		Set matchingIndexes = new HashSet();

		if ( table == null || table.size() <= 0 )
			return matchingIndexes;

		Iterator itr = table.getRowIndexes().iterator();
		while (itr.hasNext()) {
			String index = (String)itr.next();
			Object obj = table.getRowColumn(index, attrib);
			if ( obj == null )
				continue;

			for ( int i = 0; i < values.length; i++) {
				Object value=values[i];
				if ( obj.equals(value) )
					matchingIndexes.add(index);
			}
		}
		return matchingIndexes;
	}

	public static int getMarkedAsDeletedRowCount(DataTable table) {
		if ( table == null || table.size() == 0 )
			return 0;

		int count=0;
		Iterator itr = table.getRowEntrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry entry = (Map.Entry)itr.next();
			Row row = (Row)entry.getValue();
			// status 1 marks a deleted row
			if ( row.status == 1 )
				count++;
		}
		return count;
	}

	/** Add rows of table tmpTable to an existing table "targetTable". If the row exists in targetTable, it
	 *  will be updated with the row in tmpTable. If the row does not exist in targetTable, it
	 *  will be added into targetTable.  If the row is marked as deleted in tmpTable, then in targetTable it will
	 *  be marked as deleted.
	 */
	public static void addToTable(DataTable targetTable, DataTable tmpTable) throws Exception {
		if ( tmpTable == null || tmpTable.size() == 0 )
			return;

		if ( targetTable == null )
			throw new Exception("The target table is null");

		// Titles come from the source table and each is looked up in the target by name, so the
		// two tables may order their columns differently; i indexes the source row and ci the
		// target row.
		String[] titles = tmpTable.getTitles();

		Iterator itr = tmpTable.getRowIndexes().iterator();
		while ( itr.hasNext() ) {
			String ri = (String)itr.next();
			Row row = tmpTable.getRow(ri);

			// A deleted row in the source only sets the deleted marker on the target; its cell
			// values are not copied.
			if ( row.status == 1 ) {
				targetTable.markRowDeleted(ri);
			}
			else {
				// A new target row is created and initialized before its cells are set, so target
				// columns that the source lacks keep their initialized values.
				if ( targetTable.getRow(ri) == null ) {
					targetTable.createRow(ri);
					targetTable.initializeRow(ri);
				}
				Row targetRow = targetTable.getRow(ri);
				for ( int i = 0; i < titles.length; i++ ) {
					int ci = targetTable.getColIndex(titles[i]);
					// A source column missing from the target is reported on standard output and
					// skipped rather than failing the merge.
					if ( ci == -1 ) {
						System.out.println("addToTable: cannot find column in target table: " + titles[i]);
						continue;
					}

					Object obj = row.vec.get(i);
					// Nested-table cells are merged row by row through setTableObject instead of
					// replacing the target's nested table.
					if ( DataTable.isTableObject(obj) )
						setTableObject(targetTable, ri, titles[i], (DataTable)obj);
					else {
						targetRow.vec.set(ci, obj);
					}
				}
			}
		}
	}

	/** Set a DataTable object value in a table cell.  If the cell already has one,
	 *  merge this one with the new table object.
	 */
	public static void setTableObject(DataTable table, String rowIndex, String col, DataTable tabObject)
	throws Exception
	{
		// A null or empty nested table is a no-op, so no empty cell table gets created.
		if ( tabObject == null || tabObject.size() == 0 )
			return;

		if ( table.getRow(rowIndex) == null )
			throw new Exception("Table row not existing: " + rowIndex);

		if ( table.isTableObject(col) == false )
			throw new Exception("Table column is not a table object: " + col);

		DataTable cellTab = (DataTable)table.getRowColumn(rowIndex, col);
		// The cell's table is created lazily, then addToTable merges into it, which may recurse
		// again for deeper nesting.
		if ( cellTab == null ) {
			table.initRowColumn(rowIndex, col);
			cellTab = (DataTable)table.getRowColumn(rowIndex, col);
		}

		addToTable(cellTab, tabObject);
	}

	/**
	 * Deletes every row whose attrib cell equals removeValue, matched with equals as in
	 * getMatchingValueIndexes.
	 */
	public static void removeRows(String attrib, String removeValue, DataTable table) {
		if ( table == null )
			return;
		Set matching = getMatchingValueIndexes(attrib, removeValue, table);
		removeRows(matching, table);
	}

	public static void removeRows(Set removeIndexes, DataTable table)
	{
		if ( table == null )
			return;

		if ( removeIndexes != null ) {
			Iterator itr = removeIndexes.iterator();
			while (itr.hasNext()) {
				String index = (String)itr.next();
				table.deleteRow(index);
			}
		}
		return;
	}

	public static void removeDeletedRows(DataTable table) {
		if ( table == null )
			return;

		// Indexes are collected first and deleted in a second pass, so the index set is not
		// changed while it is being iterated.
		List removeList = new ArrayList();
		Iterator itr = table.getRowIndexes().iterator();
		while (itr.hasNext()) {
			String idx = (String)itr.next();
			if ( table.getRowStatus(idx) == 1 )
				removeList.add(idx);
		}

		itr = removeList.iterator();
		while (itr.hasNext()) {
			String idx = (String)itr.next();
			table.deleteRow(idx);
		}
		return;
	}

	/**
	 * Drops rows whose AppScope cell equals "none"; tables without an AppScope column, and null or
	 * empty tables, are returned untouched. Rows are removed through the iterator of getRowIndexes
	 * on the same table object that is returned, not on a copy.
	 */
	public static DataTable filterNonVisibleRows(DataTable srcTab) {
		if ( srcTab == null || srcTab.size() == 0 )
			return srcTab;

		if ( srcTab.getColIndex("AppScope") == -1 )
			return srcTab;

		DataTable tab = srcTab;
		Iterator itr = srcTab.getRowIndexes().iterator();
		while ( itr.hasNext() ) {
			String ri = (String)itr.next();
			if ( "none".equals(srcTab.getRowColumn(ri, "AppScope")) ) {
				itr.remove();
			}
		}
		return tab;
	}

	/** Find the difference between two DataTables. Rows that exist in Table 1 but not in Table 2 are
	 *  copied as they are into the diff table. Rows that exist in Table 2 but not in Table 1 are marked
	 *  as deleted in the diff table. Rows that exist in both tables and differ become a combination
	 *  of additions and deletions in the diff table.
	 */
	public static DataTable diffDataTable(DataTable tab1, DataTable tab2) {
		// The result has tab1's columns. For example, if tab1 has rows {a,b} and tab2 has {b,c}
		// with b differing, the result holds a cloned a, a per-cell diff for b, and c marked
		// deleted; rows that equalRows finds equal are left out.
		DataTable tab  = tab1.cloneTableHeader();
		tab.setAutoGenFlag(false);
		Iterator itr = tab1.getRowIndexes().iterator();
		while ( itr.hasNext() ) {
			String idx = (String)itr.next();
			Row row1 = tab1.getRow(idx);
			Row row2 = tab2.getRow(idx);
			if ( row1 == null )
				continue;
			if ( row2 == null ) {
				tab.setRow(idx, (Row)row1.clone());
				continue;
			}
			if ( equalRows(row1, row2) )
				continue;

			tab.setRow(idx, diffDataTableRow(row1, row2));
		}

		// This second pass handles rows present only in tab2; rows present in both tables were
		// handled by the first pass.
		itr = tab2.getRowEntrySet().iterator();
		while ( itr.hasNext() ) {
			Map.Entry e = (Map.Entry)itr.next();
			String idx = (String)e.getKey();
			Row row2 = (Row)e.getValue();
			Row row1 = tab1.getRow(idx);
			if (row2 == null )
				continue;
			if ( row1 == null ) {
				tab.markRowDeleted(idx);
				continue;
			}
		}

		return tab;
	}

	/** Find the difference between two rows. In a row-pair comparison, "row1" appears before "row2"
	 *  if we do a "table1 minus table2" comparison operation.
	 */
	private static Row diffDataTableRow(Row row1, Row row2) {
		// Rows of different width cannot be paired cell by cell, so row1 is copied whole.
		if ( (row1.vec.size() != row2.vec.size()) )
			return (Row)row1.clone();

		Row row = new Row(row1.vec.size());

		// For each cell: if both sides are empty, the new cell is left as created. If only obj1
		// has a value, it is kept as an addition. If only obj2 has one, the cell becomes a
		// deletion: a nested table gets all its rows marked deleted, and a Vector or String is
		// reset to DataTable.defVectorType or defType. If both have values, obj1 is kept, or for
		// nested tables diffDataTable recurses.
		for ( int i=0; i<row1.vec.size(); i++ ) {
			Object obj1 = row1.vec.get(i);
			Object obj2 = row2.vec.get(i);

			if ( bothEmpty(obj1, obj2) )
				continue;

			if ( emptyObj(obj2) )
				row.vec.set(i, obj1);
			else {
				if ( emptyObj(obj1) ) {
					if ( DataTable.isTableObject(obj2) ) {
						row.vec.set(i, markAllRowsDeleted((DataTable)obj2));
					}
					else if ( obj2.getClass() == Vector.class )
						row.vec.set(i, DataTable.defVectorType);
					else if ( obj2.getClass() == String.class )
						row.vec.set(i, DataTable.defType);
				}
				else {
					if ( DataTable.isTableObject(obj1) ) {
						row.vec.set(i, diffDataTable((DataTable)obj1, (DataTable)obj2));
					}
					else
						row.vec.set(i, obj1);
				}
			}
		}
		return row;
	}

	public static String printRowDiff(String[] titles, Row row1, String label1, Row row2, String label2)
	{
		StringBuffer buf = new StringBuffer();

		// Rows must be non-null and of the same width, since cells are paired by position and
		// labelled with titles[i].
		if ( row1 == null || row2 == null || row1.vec.size() != row2.vec.size() )
			throw new RuntimeException("Invalid table row to compare: " + row1 + " as compared to " + row2);

		 for ( int i=0; i<row1.vec.size(); i++ ) {
			 Object obj1 = row1.vec.get(i);
			 Object obj2 = row2.vec.get(i);

			 if ( obj1 == null && obj2 == null )
				 continue;

			 // With labels "old" and "new", a changed cell prints "old/name:a<>new:b; ", a value
			 // only in row2 prints "newname:b; ", and two empty cells that are not both null print
			 // label1, title and obj1. A value only in row1 goes through the changed-cell form
			 // against row2's empty value.
			 if ( bothEmpty(obj1, obj2) ) {
				 buf.append(label1).append(titles[i]).append(':');
				 buf.append(obj1).append("; ");
			 }
			 else {
				 if ( emptyObj(obj1) ) {
					 buf.append(label2).append(titles[i]).append(':');
					 buf.append(obj2).append("; ");
				 }
				 else {
					 if ( obj1.equals(obj2) == false ) {
						 buf.append(label1).append('/').append(titles[i]).append(':');
						 buf.append(obj1).append("<>");
						 buf.append(label2).append(':');
						 buf.append(obj2).append("; ");
					 }
				 }
			 }
		 }
		 return buf.toString();
	}

	/**
	 * Builds a table with tab's columns in which each of tab's row indexes is only marked deleted;
	 * diffDataTableRow uses it when a nested table exists only on the second side.
	 */
	protected static DataTable markAllRowsDeleted(DataTable tab) {
		DataTable tab1 = tab.cloneTableHeader();
		Iterator itr = tab.getRowIndexes().iterator();
		while ( itr.hasNext() ) {
			String idx = (String) itr.next();
			tab1.markRowDeleted(idx);
		}
		return tab1;
	}

	/**
	 * Two empty cells count as equal even when their types differ, for example null and "".
	 */
	private static boolean equalRows(Row row1, Row row2) {
		// Rows with different cell counts are never equal.
		if ( row1.vec.size() != row2.vec.size() )
			return false;
		for ( int i=0; i<row1.vec.size(); i++ ) {
			Object obj1 = row1.vec.get(i);
			Object obj2 = row2.vec.get(i);
			if ( bothEmpty(obj1, obj2) )
				continue;
			if ( emptyObj(obj1) || emptyObj(obj2) )
				return false;
			if ( obj1.equals(obj2) == false )
				return false;
		}
		return true;
	}

	/**
	 * Class checks are exact, so an empty instance of a subclass of Vector or DataTable is not
	 * treated as empty.
	 */
	private static boolean emptyObj(Object obj) {
		if ( obj == null ) return true;
		else if ( obj.getClass() == String.class && ((String)obj).length()==0 ) {
			return true;
		}
		else if ( obj.getClass() == Vector.class && ((Vector)obj).size()==0 ){
			return true;
		}
		else if ( obj.getClass() == DataTable.class && ((DataTable)obj).size()==0 ){
			return true;
		}
		return false;
	}

	private static boolean bothEmpty( Object obj1, Object obj2 ) {
		boolean obj1Empty = emptyObj(obj1);
		boolean obj2Empty = emptyObj(obj2);
		return (obj1Empty && obj2Empty);
	}
	
	/**
	 * Looks up the position of name and returns the entry at that position in getColumnTypes, or
	 * null when the column is unknown.
	 */
	public static Object getColumnType(DataTable table, String name) {
		int ci = table.getColIndex(name);
		if ( ci == -1 )
			return null;
		
		Object[] objs = table.getColumnTypes();
		return objs[ci];
	}
	
	/**
	 * Walks the row entries in iteration order. With noEmptyValue, null cells and Strings that
	 * StringUtil.isEmptyString accepts are skipped; with noDuplicatedValue, a value already
	 * collected (by equals) is skipped. An unknown column throws RuntimeException.
	 */
	public static Vector getColumnValues(DataTable table, String colName, boolean noDuplicatedValue, boolean noEmptyValue) {
		int ci = table.getColIndex(colName);
		if ( ci == -1 )
			throw new RuntimeException("Can't find table column with name " + colName);
		
		Vector values = new Vector();
		Iterator itr = table.getRowEntrySet().iterator();
		while ( itr.hasNext() ) {
			Map.Entry e = (Map.Entry) itr.next();
			DataTable.Row row = (DataTable.Row)e.getValue();
			Object val = row.vec.get(ci);
			if ( noEmptyValue && (val == null || (val.getClass() == String.class && StringUtil.isEmptyString((String)val))) )
				continue;
			if ( noDuplicatedValue && values.contains(val) )
				continue;
			values.add(val);
		}
		return values;	
	}
	
	public static String generateNextRowId(DataTable tab) {
		return generateNextRowId(tab.getRowIndexes());
	}
	
	/**
	 * Finds the highest number among the ids and returns one more, keeping the prefix before the
	 * last '-' of the first dashed id seen. For example, {"r-3","r-7"} gives "r-8", {"2","5"}
	 * gives "6", and null or empty gives "1". A dash at position 0 is not a separator, so "-5" is
	 * read as -5, and Integer.valueOf throws NumberFormatException for a non-numeric part.
	 */
	public static String generateNextRowId(Set rowIds) {
		int nextRowId = 1;
		String prefix = null;
		if ( rowIds != null && rowIds.size() > 0 ) {
			Iterator itr = rowIds.iterator();
			while ( itr.hasNext() ) {
				String rowId = (String)itr.next();
				int dash = rowId.lastIndexOf('-');
				int n = 0;
				if ( dash > 0 ) {
					n = Integer.valueOf(rowId.substring(dash+1));
					if ( prefix == null )
						prefix = rowId.substring(0, dash);
				}
				else
					n = Integer.valueOf(rowId);
				
				if ( n >= nextRowId )
					nextRowId = n+1;
			}
		}
		
		if ( prefix == null )
			return ""+nextRowId;
		else
			return prefix + "-" + nextRowId;
	}
}
