/*
 * Validates foreign-key references among the tables of a DataSet when a configuration change is
 * applied. getConfigCheckMask and hasDependence decide which checks a dataset needs.
 * getFrefEntries lists the rows a change adds or deletes as "table:rowIndex" entries.
 * getTableFkeyRefCount compares new rows with current rows, nested tables included, and
 * accumulates reference-count deltas keyed "fkey:value" in a caller-owned Hashtable.
 * adjustFrefCount rewrites those keys to the table that really holds each row, and checkFrefCount
 * weighs the counts against the add and delete lists, throwing when a reference cannot be
 * resolved.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class FkeyCheck
{
	/**
	 * Bit flags OR-ed together by getConfigCheckMask; hasDependence compares its opt with ==, so
	 * it takes exactly one flag per call, not a combined mask.
	 */
	static public int CHECK_FOREIGN_KEY = 0x01;
	static public int CHECK_FOREIGN_REF = 0x02;
	static public int CHECK_TABLE_MAXROW = 0x04;
	static public int CHECK_CD_FOREIGN_REF = 0x08;
	
	/**
	 * A foreign-key definition may name several candidate tables joined by '+', e.g. "A+B"; an
	 * entry or count key joins table part and row value with ':', e.g. "A+B:5".
	 */
	static public char FKEY_TABLE_SEPARATOR = '+';
	static public char FKEY_VALUE_SEPARATOR = ':';
	/**
	 * Marks keys whose table token contains '/', which getRealFrefKey cannot resolve in either
	 * dataset; checkFrefCount hands these back in its result instead of checking them.
	 */
	static public String CD_FREF_PREFIX = "CD_FREF ";
	
	/**
	 * 
	 * @param ds dataset whose tables are examined.
	 * @return mask of the checks needed for the dataset.
	 */
	static public int getConfigCheckMask(DataSet ds)
	{
		// CHECK_CD_FOREIGN_REF is tested only for tables that already pass CHECK_FOREIGN_REF,
		// CHECK_FOREIGN_KEY is never set here, and dataset values that are not tables are skipped.
		int configCheckMask = 0;
		for (Iterator itr = ds.entrySet().iterator(); itr.hasNext(); ) {
			Map.Entry entry = (Map.Entry)itr.next();
			if (DataTable.isTableObject(entry.getValue())) {
				DataTable tab = (DataTable)entry.getValue();
				boolean status = FkeyCheck.hasDependence(tab, FkeyCheck.CHECK_FOREIGN_REF);
				if (status) {
					configCheckMask |= FkeyCheck.CHECK_FOREIGN_REF;
					status = hasDependence(tab, CHECK_CD_FOREIGN_REF);
					if (status)
						configCheckMask |= CHECK_CD_FOREIGN_REF;
				}
				status = hasDependence(tab, FkeyCheck.CHECK_TABLE_MAXROW);
				if (status)
					configCheckMask |= FkeyCheck.CHECK_TABLE_MAXROW;
				continue;
			}
		}
		return configCheckMask;
	}

	static public boolean hasDependence(DataTable table, int opt)
	{
		return hasDependence(table, opt, null);
	}
	
	/**
	 * arg is consulted only for CHECK_FOREIGN_KEY, narrowing the match to a key that names table
	 * arg alone or as one of its '+'-joined names.
	 */
	static public boolean hasDependence(DataTable table, int opt, String arg)
	{
		boolean status = false;
		
		if (opt == CHECK_FOREIGN_KEY || opt == CHECK_TABLE_MAXROW) {
			if (opt == CHECK_TABLE_MAXROW) {
				// A MAX_ROW of zero or less means no row limit; a non-numeric value makes
				// Integer.parseInt throw NumberFormatException.
				String maxrow = table.getTableProperty(DataTable.MAX_ROW);
				if (maxrow != null && Integer.parseInt(maxrow) > 0)
						status = true;
			}
			else if (opt == CHECK_FOREIGN_KEY) {
				String[] keys = table.getForeignKeys();
				if (keys != null) {
					if (arg == null)
						status = true;
					else {
						for (String key : keys) {
							if (key == null)
								continue;
							// Example: key "A+B", arg "B": not equal, the split gives {"A","B"},
							// index 1 is found, so status becomes true.
							if (key.equals(arg))
								status = true;
							else {
								String[] tabs = Utils.splitStr(key, FKEY_TABLE_SEPARATOR);
								status = Utils.indexOfString(tabs, arg) != -1;
							}
							if (status)
								break;
						}
					}
				}
			}
			// When the table itself does not match, every column type that is a nested table is
			// checked recursively, so a dependency anywhere in the nesting counts.
			if ( ! status) {
				Object[] objs = table.getColumnTypes();
				for (int i = 0; i < objs.length; i++) {
					if (DataTable.isTableObject(objs[i]))
						if (hasDependence((DataTable) objs[i], opt)) {
							status = true;
							break;
						}
				}
			}
		}
		else if (opt == CHECK_FOREIGN_REF) {
			// Any value other than a case-insensitive "true" counts as no foreign reference; the
			// CD variant below additionally needs a CD_INFO property.
			String refs = table.getForeignReference();
			if (refs != null) {
				if (refs.equalsIgnoreCase("true"))
					status = true;
			}
		}
		else if (opt == CHECK_CD_FOREIGN_REF) {
			String refs = table.getForeignReference();
			String cdInfo = table.getTableProperty(DataTable.CD_INFO);
			if (refs != null && refs.equalsIgnoreCase("true") && cdInfo != null)
				status = true;
		}
		return status;
	}
	
	
	/**
	 * Only tables whose foreign-reference property is present contribute. Each row index goes to
	 * the delete list when the row status is 1, otherwise to the add list, as "tabName:ri".
	 */
	static public void getFrefEntries(String tabName, DataTable tab, List fRefAddList, List fRefDelList)
	{
		if (tab == null || tab.size() == 0)
			return;

		if (tab.getForeignReference() == null)
			return;

		for (Iterator itr = tab.getRowIndexes().iterator(); itr.hasNext(); ) {
			String ri = (String) itr.next();
			DataTable.Row row = tab.getRow(ri);
			if (row == null)
				continue;
			// row status 1 marks a deleted row
			if (row.status == 1)
				fRefDelList.add(tabName + FKEY_VALUE_SEPARATOR + ri);
			else
				fRefAddList.add(tabName + FKEY_VALUE_SEPARATOR + ri);
		}
	}
	
	/**
	 * ntab holds the new rows and ctab the current ones, matched by row index; ctab may be null.
	 * Returns early unless some foreign key exists in ntab or its nested tables.
	 */
	static public void getTableFkeyRefCount(DataTable ntab, DataTable ctab, Hashtable fkeyCount) throws Exception
	{
		if (ntab == null || ntab.size() == 0)
			return;
		
		if ( ! hasDependence(ntab, CHECK_FOREIGN_KEY))
			return;
		
		String[] titles = ntab.getTitles();
		String[] fkeys = ntab.getForeignKeys();
		String ri;

		for (Iterator itr = ntab.getRowIndexes().iterator(); itr.hasNext(); ) {
			ri = (String) itr.next();
			DataTable.Row nrow = ntab.getRow(ri);
			DataTable.Row crow = null;
			if (ctab != null) {
				crow = ctab.getRow(ri);
			}
			if (fkeys != null)
				getRowFkeyRefCount(fkeys, crow, nrow, fkeyCount, nrow.status);
			
			// Relies on titles and nrow.vec being parallel, so index i names the same column in
			// both.
			for (int i = 0; i < nrow.vec.size(); i++) {
				if (ntab.isTableObject(titles[i])) {
					Object co = null;
					if (crow != null)
						co = crow.vec.get(i);
					if (nrow.status == 1) {
						decInnerTableFkeyRefCount(crow, fkeyCount);
						// Stops the column loop because decInnerTableFkeyRefCount has already
						// walked every column of the current row.
						break;
					}
					else {
						getTableFkeyRefCount((DataTable) nrow.vec.get(i), (DataTable) co, fkeyCount);
					}
				}
			}
		}
	}
	
	
	/**
	 * For a deleted row, treats every row of each current nested table that has foreign keys as
	 * deleted too: decrements its key values, then recurses into its own nested tables.
	 */
	protected static void decInnerTableFkeyRefCount(DataTable.Row crow, Hashtable fkeyCount) throws Exception
	{
		if (crow== null)
			return;

		Object obj;
		String[] fkeys;
		for (int ci = 0; ci < crow.vec.size(); ci++) {
			obj = crow.vec.get(ci);
			if (DataTable.isTableObject(obj) && hasDependence((DataTable)obj, CHECK_FOREIGN_KEY)) {
				DataTable ctab = (DataTable) obj;
				fkeys = ctab.getForeignKeys();
				if (fkeys == null)
					continue;
				for (Iterator itr = ctab.getRowIndexes().iterator(); itr.hasNext(); ) {
					String ri = (String) itr.next();
					
					DataTable.Row innerCrow = ctab.getRow(ri);
					// Passes status 1 with a null new row, so getRowFkeyRefCount never reads the
					// new row here.
					getRowFkeyRefCount(fkeys, innerCrow, null, fkeyCount, 1);
					decInnerTableFkeyRefCount(innerCrow, fkeyCount);
				}
			}
		}
	}
	
	/**
	 * fkeys is indexed by column, and a null entry marks a non-key column. A value may be a
	 * String, where an empty one is ignored, or a Vector whose elements are each counted.
	 */
	private static void getRowFkeyRefCount(String[] fkeys, DataTable.Row crow, DataTable.Row nrow, 
										Hashtable fkeyCount, int status) throws Exception
	{
		for (int ci = 0; ci < fkeys.length; ci++) {
			Object oldVal, newVal, val;
			if (fkeys[ci] == null)
				continue;
			String fkey = fkeys[ci];
			// Status 1 means the row is deleted, so each of its current key values loses one
			// reference.
			if (status == 1) {
				if (crow != null) {
					val = crow.vec.get(ci);
					if (val != null) {
						if (val.getClass() == String.class && ((String)val).length() > 0) {
							decFkeyRefCount(fkey + FKEY_VALUE_SEPARATOR + val, fkeyCount);
						}
						else if (val.getClass() == Vector.class) {
							Vector vec = (Vector) val;
							for (int vi=0; vi<vec.size(); vi++) {
								decFkeyRefCount(fkey + FKEY_VALUE_SEPARATOR + vec.get(vi), fkeyCount);
							}
						}
					}
				}
			}
			else {
				newVal = nrow.vec.get(ci);
				oldVal = null;
				if (crow != null)
					oldVal = crow.vec.get(ci);
				// Do nothing if new value equals to current value
				if ((newVal != null || oldVal != null) && (newVal == null || ! newVal.equals(oldVal))) {
					if (newVal != null && newVal.getClass() == String.class && ((String)newVal).length() > 0) {
						incFkeyRefCount(fkey + FKEY_VALUE_SEPARATOR + newVal, fkeyCount, 1);
	 				}
					else if (newVal != null && newVal.getClass() == Vector.class) {
						Vector vec = (Vector) newVal;
						for (int vi=0; vi<vec.size(); vi++) {
							incFkeyRefCount(fkey + FKEY_VALUE_SEPARATOR + vec.get(vi), fkeyCount, 1);
						}
					}
					if (oldVal != null) {
						if (oldVal.getClass() == String.class && ((String)oldVal).length() > 0) {
							decFkeyRefCount(fkey + FKEY_VALUE_SEPARATOR + oldVal, fkeyCount);
	 				}
						else if (oldVal.getClass() == Vector.class) {
							Vector vec = (Vector) oldVal;
							for (int vi=0; vi<vec.size(); vi++) {
								decFkeyRefCount(fkey + FKEY_VALUE_SEPARATOR + vec.get(vi), fkeyCount);
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * The returned vector holds either the delete entries that are still referenced or the CD_FREF
	 * keys, depending on which phase returns.
	 */
	static public Vector checkFrefCount(Hashtable curFkeyCount, Hashtable newFkeyCount, List addList, List delList) throws Exception
	{
		Vector cdFref = new Vector();
		// an entry to delete must be found in one of the tables
		if (delList.size() > 0) {
			for (Iterator itr = delList.iterator(); itr.hasNext(); ) {
				String entry = (String) itr.next();
				
				int cnt = 0;
				Integer curCnt = (Integer)curFkeyCount.get(entry);
				Integer newCnt = (Integer)newFkeyCount.get(entry);
				if (curCnt == null && newCnt == null)
					throw new Exception("Cannot find the referenced entry to delete <" + formatFkeyEntry(entry) + ">.");
				
				if (curCnt != null)
					cnt += curCnt.intValue();
				if (newCnt != null)
					cnt += newCnt.intValue();
				// Example: deleting "A:3" with current count 2 and delta −2 sums to 0 and is
				// allowed; counts 1 and 0 sum to 1, so "A 3" is reported as still referenced.
				if (cnt != 0)
					cdFref.add(formatFkeyEntry(entry));
			}
		}
		
		if (cdFref.size() > 0)
			return cdFref;
		
		// every referenced entry must be added or already present
		for (Iterator itr = newFkeyCount.keySet().iterator(); itr.hasNext(); ) {
			String entry = (String) itr.next();
			if (entry.startsWith(FkeyCheck.CD_FREF_PREFIX)) {
				cdFref.add(entry);
				continue;
			}
			if (!addList.contains(entry) && ! curFkeyCount.containsKey(entry))
				throw new Exception("Cannot find the referenced entry for the entered data <" + formatFkeyEntry(entry) + ">.");
		}
		
		
		// Each added entry that nothing references yet is recorded in newFkeyCount with count 0,
		// so that map now covers every added entry.
		if (addList.size() > 0) {
			for (Iterator itr = addList.iterator(); itr.hasNext(); ) {
				String entry = (String) itr.next();
				if (! newFkeyCount.containsKey(entry))
					newFkeyCount.put(entry, new Integer(0));
			}
		}
		return cdFref;
	}
	
	
	/**
	 * A missing key starts at n.
	 */
	static private void incFkeyRefCount(String key, Hashtable refCount, int n)
	{
		Integer cnt = (Integer)refCount.get(key);
		if (cnt == null) {
			refCount.put(key, new Integer(n));
		}
		else
			refCount.put(key, new Integer(cnt.intValue() + n));
	}
	
	
	/**
	 * A missing key starts at −1, so negative counts record net removals.
	 */
	static private void decFkeyRefCount(String key, Hashtable refCount)
	{
		Integer cnt = (Integer)refCount.get(key);
		if (cnt == null) {
			refCount.put(key, new Integer(-1));
		}
		else {
			refCount.put(key, new Integer(cnt.intValue() - 1));
		}
	}
	
	
	/**
	 * Two input keys that resolve to the same "table:index" have their counts summed. Example:
	 * "A+B:5" → 1, with row 5 only in B, becomes "B:5" → 1.
	 */
	static public Hashtable adjustFrefCount(Hashtable frefCount, DataSet curDs, DataSet newDs) throws Exception
	{
		Hashtable ht = new Hashtable();
		for (Iterator itr = frefCount.entrySet().iterator(); itr.hasNext(); ) {
			Map.Entry e = (Map.Entry) itr.next();
			String key = (String) e.getKey();
			Integer cnt = (Integer) e.getValue();
			
			String realFrefKey = getRealFrefKey(key, curDs, newDs);
			incFkeyRefCount(realFrefKey, ht, cnt.intValue());
		}
		return ht;
	}
	

	static private String getRealFrefKey(String key, DataSet curDs, DataSet newDs) throws Exception
	{
		// Splits at the first ':', so the table part cannot contain ':' but the row index can.
		int p = key.indexOf(FKEY_VALUE_SEPARATOR);
		if (p == -1)
			throw new Exception("Incorrect FKey format: " + key);

		String cdFrefKey = null;
		String index = key.substring(p+1);
		key = key.substring(0, p);
		Object obj;
		Vector v = new Vector();
		
		// Tokens are tried in order, the current dataset before the new one, and the first table
		// holding the row wins. Tokens with '/' are collected, joined by '+', and used only when
		// no local table matches.
		for (StringTokenizer tok = new StringTokenizer(key, "" + FKEY_TABLE_SEPARATOR); tok.hasMoreTokens(); ) {
			String str = tok.nextToken();
			if (str.indexOf('/') >= 0) {
				if (cdFrefKey == null) {
					cdFrefKey = str;
				}
				else {
					cdFrefKey += FKEY_TABLE_SEPARATOR + str; 
				}
				continue;
			}
			obj = curDs.get(str);
			if (DataTable.isTableObject(obj)) {
				DataTable curTab = (DataTable) obj;
				if (curTab.getRow(index) != null)
					return str + FKEY_VALUE_SEPARATOR + index;
			}

			obj = newDs.get(str);
			if (DataTable.isTableObject(obj)) {
				if (((DataTable)obj).getRow(index) != null)
					return str + FKEY_VALUE_SEPARATOR + index;
			}
		}
		if (cdFrefKey != null)
			return CD_FREF_PREFIX + cdFrefKey + FKEY_VALUE_SEPARATOR + index;

		// Before throwing, a row that holds the dangling reference is looked up only to make the
		// error message more specific.
		String realFrefKey = searchRefEntry(key, index, newDs);
		throw new Exception("Can't find the referenced entry for " + realFrefKey);
	}
	
	
	/**
	 * Splits on both '+' and space and gathers the row indexes of every named table; names that
	 * are not tables in ds are skipped.
	 */
	static public Vector getFkeyData(String key, DataSet ds)
	{
		Vector v = new Vector();
		for (StringTokenizer tok = new StringTokenizer(key, "+ "); tok.hasMoreTokens(); ) {
			String str = tok.nextToken();
			Object obj = ds.get(str);
			if (DataTable.isTableObject(obj))
				v.addAll(((DataTable)obj).getRowIndexes());
		}
		return v;
	}
	
	
	/**
	 * Builds a readable location of a row referring to refRowId through a key naming refTableName,
	 * using the table's DNAME property or else its dataset key. If nothing matches, falls back to
	 * "table row".
	 */
	static public String searchRefEntry(String refTableName, String refRowId, DataSet ds)
	{
		System.out.println("searchRefEntry refTable=" + refTableName + ", refRowId=" + refRowId);
		String refId = null;
		for (Iterator itr = ds.entrySet().iterator(); itr.hasNext(); ) {
			Map.Entry entry = (Map.Entry)itr.next();
			if (! DataTable.isTableObject(entry.getValue()))
				continue;
			DataTable tab = (DataTable)entry.getValue();
			if (! hasDependence(tab, CHECK_FOREIGN_KEY, refTableName))
				continue;
			String name = tab.getTableProperty(DataTable.DNAME);
			if (name == null) 
				name = (String)entry.getKey();
	 		refId = searchRefEntry(refTableName, refRowId, tab, name);
	 		if (refId != null)
	 			break;
		}
		if (refId == null)
			refId = refTableName + " " + refRowId;
		return refId;
	}

	
	/**
	 * Returns "path ri column value" for the first matching row, where path grows by ",
	 * nestedName" at each nesting level; returns null when no row matches.
	 */
	static private String searchRefEntry(String refTableName, String refRowId, DataTable table, String fullRowId)
	{
		if (table == null || table.size() == 0)
			return null;
		String[] keys = table.getForeignKeys();
		// Uses the first key column that names refTableName, exactly or as one of its '+'-joined
		// names; −1 means the table has no such column and only nested tables are searched.
		int checkRefCol = -1;
		if (keys != null) {
			for (int ci = 0; ci < keys.length; ci++) {
				String key = keys[ci];
				if (key == null)
					continue;
				if (key.equals(refTableName)) {
					checkRefCol = ci;
					break;
				}
				else {
					String[] tabs = Utils.splitStr(key, FKEY_TABLE_SEPARATOR);
					if (Utils.indexOfString(tabs, refTableName) != -1) {
						checkRefCol = ci;
						break;
					}
				}
			}
		}
		Iterator itr = table.getRowIndexes().iterator();
		String[] colNames = table.getTitles();
		String matchRowId = null;
		while (matchRowId == null && itr.hasNext()) {
			String ri = (String)itr.next();
			DataTable.Row row = table.getRow(ri);
			// Check the entry on fkey column
			if (checkRefCol != -1) {
				Object val = row.vec.get(checkRefCol);
				if (val == null)
					continue;
				// A Vector value matches when it contains refRowId; any other value must equal
				// refRowId.
				if (val instanceof java.util.Vector) {
					if (((java.util.Vector)val).contains(refRowId))
						matchRowId = fullRowId + " " + ri + " " + colNames[checkRefCol] + " " + val;
				}
				else if (refRowId.equals(val))
					matchRowId = fullRowId + " " + ri + " " + colNames[checkRefCol] + " " + val;
			}
			if (matchRowId == null) {
				for (int col = 0; col < row.vec.size(); col++) {
					if (DataTable.isTableObject(row.vec.get(col))) {
						DataTable inTab = (DataTable)row.vec.get(col);
						String inTabName = inTab.getTableProperty(DataTable.DNAME);
						if (inTabName == null)
							inTabName = colNames[col];
						matchRowId = searchRefEntry(refTableName, refRowId, (DataTable)row.vec.get(col), fullRowId + " " + ri+ ", " + inTabName);
						if (matchRowId != null)
							break;
					}
				}
			}
		}
		return matchRowId;
	}
	
	
	static private String formatFkeyEntry(String entry)
	{
		// Turns "A:5" into "A 5" for error messages.
		return entry.replace(FKEY_VALUE_SEPARATOR, ' ');
	}
}
