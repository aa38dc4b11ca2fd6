/*
 * Searches a DataTable's rows for cells that match given values, returning either the matching row
 * indexes or a new table holding only those rows. Every public entry point builds parallel arrays
 * of column names and values and sends them down one shared path. matchTitles turns the names into
 * cell positions once, throwing ColumnNotExist for an unknown name, and matchRowColumns then tests
 * each row against those positions under all-must-match or any-may-match rules. A null or empty
 * table yields null rather than an empty result, and name and value arrays of different lengths
 * raise InvalidSearchCondition.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DataTable.Row;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/** Utility class to search rows of a DataTable.  **/

public class DataTableSearchUtil {
	public static class ColumnNotExist extends Exception {
		public ColumnNotExist(String colName) {
			super ("Column " + colName + " does not exist in table.");
		}
	}

	public static class InvalidSearchCondition extends Exception {
		public InvalidSearchCondition(String msg) {
			super (msg);
		}
	}

	/**
	 * Single-column search; with only one condition, all-match and any-match give the same answer.
	 */
	public static List findRows(DataTable table, String colName, Object colValue)
	throws InvalidSearchCondition, ColumnNotExist
	{
		String[] colNames = new String[] {colName};
		Object[] colValues = new Object[] {colValue};
		return findRows(table, colNames, colValues, true);
	}

	public static List findRowsMatchAll(DataTable table, String[] colNames, Object[] colValues)
	throws InvalidSearchCondition, ColumnNotExist
	{
		return findRows(table, colNames, colValues, true);
	}

	public static List findRowsMatchOneOf(DataTable table, String[] colNames, Object[] colValues)
	throws InvalidSearchCondition, ColumnNotExist
	{
		return findRows(table, colNames, colValues, false);
	}

	/**
	 * Returns a Vector of the String row indexes (the row-entry keys) whose cells pass
	 * matchRowColumns, in the order the entry set iterates.
	 */
	private static List findRows(DataTable table, String[] colNames, Object[] colValues, boolean matchAll)
	throws InvalidSearchCondition, ColumnNotExist
	{
		if ( table == null || table.size() == 0 )
			return null;

		if ( colNames == null || colValues == null || colNames.length != colValues.length )
			throw new InvalidSearchCondition ("Invalid column names or values to search");

		Iterator itr;
		int[] colPos = matchTitles(table.getTitles(), colNames);
		List result = new Vector();
		itr = table.getRowEntrySet().iterator();
		while ( itr.hasNext() ) {
			Map.Entry e = (Map.Entry)itr.next();
			String ri = (String)e.getKey();
			Row row = (Row)e.getValue();

			if ( matchRowColumns(row.vec, colPos, colValues, matchAll) ) {
				result.add(ri);
			}
		}

		return result;
	}

	public static DataTable filterTable(DataTable table, String[] colNames, Object[] colValues, boolean matchAll)
	throws InvalidSearchCondition, ColumnNotExist
	{
		if ( table == null || table.size() == 0 )
			return null;

		if ( colNames == null || colValues == null || colNames.length != colValues.length )
			throw new InvalidSearchCondition ("Invalid column names or values to search");

		Iterator itr;
		int[] colPos = matchTitles(table.getTitles(), colNames);

		// Starts from a copy of the header so the result keeps the source columns, then puts each
		// passing row under its original index.
		DataTable filteredTab = table.cloneTableHeader();
		itr = table.getRowEntrySet().iterator();
		while ( itr.hasNext() ) {
			Map.Entry e = (Map.Entry)itr.next();
			String ri = (String)e.getKey();
			Row row = (Row)e.getValue();

			if ( matchRowColumns(row.vec, colPos, colValues, matchAll) ) {
				filteredTab.setRow(ri, row);
			}
		}

		return filteredTab;
	}

	/**
	 * Position k of the result is the cell index of searchColumns[k]; for titles
	 * {"id","name","port"} and search {"port","id"} it returns {2,0}. The first equal title wins.
	 */
	private static int[] matchTitles(String[] allColumns, String[] searchColumns)
	throws ColumnNotExist
	{
		int[] result = new int[searchColumns.length];
		for ( int i = 0; i < searchColumns.length; i++ ) {
			boolean found = false;
			for ( int j = 0; j < allColumns.length; j++ ) {
				if ( searchColumns[i].equals(allColumns[j]) ) {
					result[i] = j;
					found = true;
					break;
				}
			}
			if ( !found )
				throw new ColumnNotExist(searchColumns[i]);
		}

		return result;
	}

	/**
	 * A cell matches when both it and the wanted value are null, when a String cell equals the
	 * value, when a Vector cell contains it, when a DataTable cell has a row whose index is the
	 * value (cast to String), or otherwise by equals. Classes are compared exactly, so subclasses
	 * fall through to equals.
	 */
	private static boolean matchRowColumns(Vector vec, int[] colPos, Object[] colValues, boolean matchAll) {
		int matchCount = 0;
		for ( int i = 0; i < colPos.length; i++ ) {
			Object obj = vec.get(colPos[i]);
			boolean match = false;
			if ( obj == null && colValues[i] == null )
				match = true;
			else if ( obj == null || colValues[i] == null )
				match = false;
			else if ( obj.getClass() == String.class )
				match = ((String)obj).equals(colValues[i]);
			else if ( obj.getClass() == Vector.class ) {
				Vector v = (Vector)obj;
				match = v.contains(colValues[i]);
			}
			else if ( obj.getClass() == DataTable.class ) {
				DataTable t = (DataTable)obj;
				match = (t.getRow((String)colValues[i]) != null);
			}
			else if ( obj.equals(colValues[i]) )
				match = true;

			// All-match stops at the first miss and any-match at the first hit, and the final
			// count test gives the answer. An empty condition list therefore matches every row
			// under all-match and none under any-match.
			if ( match ) {
				matchCount++;
				if ( matchAll == false )
					break;
			}
			else if ( matchAll == true )
				break;
		}

		if ( matchAll )
			return (matchCount == colPos.length);
		else
			return (matchCount > 0);
	}
}
