/*
 * Converts between DataSet snapshots and ConfigEntries change lists, in both directions.
 * DataSetToConfigEntries compares newDs with curDs. Non-table values become attributes, and table
 * rows are sorted into deleted, created and updated entries. Sub-table columns are followed
 * recursively, so each entry's row id records the whole table path. configEntriesToDataSet goes
 * the other way: it replays entries into a MgmtDataHelper in a fixed order and commits them. The
 * remaining public helpers read, add or replace columns of a single ConfigTableEntry.
 */
package com.cisco.nm.dcm.cs.platform.config;

import com.cisco.nm.dcm.cs.framework.util.model.MgmtDataHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class ConfigEntryUtil {
	/**
	 * These are pass selectors, and the value 1 also matches the literal row status that
	 * tableToCnfg and addCnfgRow treat as a deleted row.
	 */
	private static int DELETED_ROW = 1;
	private static int CREATED_ROW = 2;
	private static int UPDATED_ROW = 3;
	
	/**
	 * Attributes are taken only from newDs; curDs is consulted only to look up current rows of the
	 * tables that newDs holds.
	 */
	public static ConfigEntries DataSetToConfigEntries(String objId, DataSet curDs, DataSet newDs){
		ConfigEntries entries = new ConfigEntries(objId);
		
		//prepare attributes
		setAttributeEntries(newDs, entries);
		
		//prepare tables
		setTableEntries(curDs, newDs, entries);
		return entries;
	}
	
	/**
	 * Changes are applied in this order: attributes, created rows, updated rows, then deleted
	 * rows, and only after the helper has been seeded with ds and put into config mode. On any
	 * exception the stack trace is printed, the pending config is reset, and the helper's current
	 * DataSet is still returned.
	 */
	public static DataSet configEntriesToDataSet(ConfigEntries entries, DataSet ds) throws Exception{
		MgmtDataHelper mgmtData = new MgmtDataHelper();
		try{
			mgmtData.initCurrentDataSet(ds);
			mgmtData.startConfigMode();
			if (entries.getAttrEntrySize() > 0){
				mgmtData.setNewDataSet(setAttributeEntries(entries.getAttrs()));
			}
			if (entries.getCreatedTableEntrySize() > 0){
				setTableEntries(entries.getCreatedEntries(), mgmtData, CREATED_ROW);
			}
			if (entries.getUpdatedTableEntrySize() > 0){
				setTableEntries(entries.getUpdatedEntries(), mgmtData, UPDATED_ROW);
			}
			if (entries.getDeletedTableEntrySize() > 0){
				setTableEntries(entries.getDeletedEntries(), mgmtData, DELETED_ROW);
			}
			
        	mgmtData.commit();
	    }catch(Exception ex){
	    	ex.printStackTrace();
	        mgmtData.resetConfig();
	    }
		return mgmtData.getCurrentDataSet();
	}
	
	/**
	 * If newDs has no non-table values, the attributes of entries are left unset rather than set
	 * to an empty array.
	 */
	private static void setAttributeEntries(DataSet newDs, ConfigEntries entries){
		Vector v = new Vector();
	    for (Iterator itr=newDs.entrySet().iterator(); itr.hasNext();) {
	      Map.Entry e = (Map.Entry)itr.next();
	      if (!DataTable.isTableObject(e.getValue())){
	    	  ConfigNameValue nv = new ConfigNameValue((String)e.getKey(), e.getValue());
		      v.add(nv);
	      }
	    }
	    
	    if (v.size() > 0){
	    	entries.setAttrs((ConfigNameValue[])v.toArray(new ConfigNameValue[v.size()]));
	    }
	}
	
	/**
	 * Each table in newDs is walked three times, once per selector, and the results are pooled
	 * across all tables. An entry array is set only when its pool is non-empty.
	 */
	private static void setTableEntries(DataSet curDs, DataSet newDs, ConfigEntries entries){
		Vector deleted = new Vector();
		Vector created = new Vector();
		Vector updated = new Vector();
		Vector v;
	    for (Iterator itr=newDs.entrySet().iterator(); itr.hasNext();) {
	      Map.Entry e = (Map.Entry)itr.next();
	      if (DataTable.isTableObject(e.getValue())){
	    	  String tabName = (String)e.getKey();
	    	  DataTable newTab = (DataTable) e.getValue();
	    	  DataTable curTab = curDs.getTableObject(tabName);
	    	  v = setTableEntries(curTab, newTab, tabName, null, DELETED_ROW);
	    	  if (v != null && v.size() > 0) deleted.addAll(v);
			  
	    	  v = setTableEntries(curTab, newTab, tabName, null, CREATED_ROW);
	    	  if (v != null && v.size() > 0) created.addAll(v);
			  
	    	  v = setTableEntries(curTab, newTab, tabName, null, UPDATED_ROW);
	    	  if (v != null && v.size() > 0) updated.addAll(v);
	      }
	    }
	    if (deleted.size() > 0){
	    	entries.setDeletedEntries((ConfigTableEntry[])deleted.toArray(new ConfigTableEntry[deleted.size()]));
	    }
	    if (created.size() > 0){
	    	entries.setCreatedEntries((ConfigTableEntry[])created.toArray(new ConfigTableEntry[created.size()]));
	    }
	    if (updated.size() > 0){
	    	entries.setUpdatedEntries((ConfigTableEntry[])updated.toArray(new ConfigTableEntry[updated.size()]));
	    }
	}
	
	// collect the config entries of the table and its sub-tables
	private static Vector setTableEntries(DataTable curTab, DataTable newTab, String tabName, 
			ConfigNameValue[] prefix, int convertFlag) {
		Vector vout = new Vector();
		tableToCnfg(curTab, newTab, tabName, prefix, convertFlag, vout);

	    return vout;
	}
	
	/**
	 * Only rows present in newTab are visited. curTab may be null, and then every row is seen as
	 * having no current counterpart.
	 */
	private static void tableToCnfg(DataTable curTab, DataTable newTab, String tabName, 
			ConfigNameValue[] prefix, int convertFlag, Vector vout) {
	    String[] titles = newTab.getTitles();
	    newTab.getTableIndex();
	    
	    DataTable.Row newRow = null;
	    DataTable.Row curRow = null;
	    // mark which columns hold sub-tables
	    boolean[] tableColumn = new boolean[titles.length];
	    for (int i = 0; i < titles.length; i ++){
	    	if (newTab.isTableObject(titles[i])) tableColumn[i] = true;
	    	else tableColumn[i] = false;
	    }
	    
	    // prepare row index
	    ConfigNameValue[] rowId = null;
	    int level = 0;
	    // rowId is the prefix path plus one slot, at index level, for this table's row. For
	    // example, top-level table ifTable row "3" gives [(ifTable,3)], and its sub-table addr row
	    // "7" gives [(ifTable,3),(addr,7)].
	    if (prefix == null){
	    	rowId = new ConfigNameValue[1];
	    } else{
	    	level = prefix.length;
	    	rowId = new ConfigNameValue[level + 1];
	    	for (int j = 0; j < level; j ++){
	    		rowId[j] = prefix[j];
	    	}	
	    }
	    
	    // The rowId slot is overwritten on every row, which is why addCnfgRow copies the array
	    // before storing it.
	    for (Iterator itr=newTab.getRowIndexes().iterator(); itr.hasNext();) {
	    	String ri = (String) itr.next();
	    	rowId[level] = new ConfigNameValue(tabName, ri);
	    	
	    	newRow = newTab.getRow(ri);
	    	curRow = null;
	    	if (curTab != null) curRow = curTab.getRow(ri);
	    	
	    	// add current row data
	    	addCnfgRow(rowId, titles, curRow, newRow, convertFlag, vout, tableColumn);
	    }
	    // Recursion runs in a second pass, so all entries for this table's rows are added to vout
	    // before any entries for their sub-table rows.
	    for (Iterator itr1=newTab.getRowIndexes().iterator(); itr1.hasNext();) {
	        String ri = (String) itr1.next();
	    	newRow = newTab.getRow(ri);
	    	// skip deleted rows
	    	if (newRow.status == 1) continue;
	    	
	    	curRow = null;
	    	if (curTab != null) curRow = curTab.getRow(ri);
	    	
	    	rowId[level] = new ConfigNameValue(tabName, ri);
	    	
	    	// sub-table
	    	for (int ci = 0; ci < titles.length; ci ++){
				if (tableColumn[ci]){
					DataTable tabObj = (DataTable) newRow.vec.get(ci);
					
					// Missing or empty sub-tables add nothing.
					if (tabObj == null || tabObj.size() == 0) continue;
					
					DataTable curTabObj = null;
					if (curRow != null)
						curTabObj = (DataTable) curRow.vec.get(ci);
					tableToCnfg(curTabObj, tabObj, titles[ci], rowId, convertFlag, vout);
				}
	    	}
	    } 
	}
	
	/**
	 * Sub-table columns and null values are dropped. The result is null when there are no names or
	 * no values, and an empty array when every column is dropped.
	 */
	private static ConfigNameValue[] makeNameValue(String[] names, Vector values, boolean[] tableColumn){
		if (names.length == 0 || values == null) return null;
		
		Vector<ConfigNameValue> vec = new Vector<ConfigNameValue>();
		for (int i=0, j=0; i < names.length; i++){
			if (!tableColumn[i] && (values.get(i) != null)){
				vec.add(new ConfigNameValue(names[i], values.get(i)));
			}
		}
		return vec.toArray(new ConfigNameValue[vec.size()]);
	}
	
	/**
	 * New values are merged over current ones column by column, and at most one entry is added for
	 * the row. Example: current row [a,5] and new row [null,6] with UPDATED_ROW merge to [a,6]; 6
	 * differs from 5, so the row is emitted. A new row of [null,5] would be skipped.
	 */
	private static void addCnfgRow(ConfigNameValue[] rowId, String[] titles, 
			DataTable.Row curRow, DataTable.Row newRow, 
			int convertFlag, Vector vout, boolean[] tableColumn){
 		boolean vobjEmpty = true;
	    Object obj;
	    Object curObj;
	    int n = newRow.vec.size();
	    Vector vobj = new Vector();
	    Vector vtab = new Vector();
	    
	    ConfigTableEntry te = null;
	    
	  	for(int i = 0; i < n; i++) {
	  		obj = newRow.vec.get(i);
	  		curObj = null;
	  		if (curRow != null){
	  			curObj = curRow.vec.get(i);
	  		}
	  		if (tableColumn[i]){
  				vobj.add(null);
	  			vtab.add(obj);
	  		}else{ 		
	  			vtab.add(null);
    			// A null new value means unchanged, so the current value is kept.
    			if (obj == null) {
    				vobj.add(curObj);
    			} else {
    				vobj.add(obj);
    				// With UPDATED_ROW, only a non-null value that differs from the current one
    				// counts as a change. With the other selectors, any non-null value counts.
    				if (convertFlag != UPDATED_ROW || !obj.equals(curObj))
    					vobjEmpty = false;
    			}
	  		}
	  	}
	  	
	  	Long dbKey = null;
	  	if (curRow != null) dbKey = curRow.getDbPrimaryKey();
		//set table entries
		int rowIdLen = rowId.length;
		ConfigNameValue[] theRowId = new ConfigNameValue[rowIdLen];
    	// The copy keeps this entry's id from changing when tableToCnfg overwrites the shared slot
    	// for the next row.
    	System.arraycopy(rowId, 0, theRowId, 0, rowIdLen);
		// deleted row
		if (newRow.status == 1)
          {
			// Deleted entries carry the current row's database key, which is null when there is no
			// current row.
			if(convertFlag == DELETED_ROW){
				te = new ConfigTableEntry(theRowId);
				te.setDbKey(dbKey);
				te.setColumns(makeNameValue(titles, vobj, tableColumn));
				vout.add(te);
			}
          }
        else if(convertFlag == CREATED_ROW && curRow == null)
          {// for new row that is not just copied from the current table
        	te = new ConfigTableEntry(theRowId);
        	te.setColumns(makeNameValue(titles, vobj, tableColumn));
        	vout.add(te);
          }
        else if(convertFlag == UPDATED_ROW
         && curRow != null && !vobjEmpty)
          {
        	te = new ConfigTableEntry(theRowId);
        	te.setDbKey(dbKey);
        	te.setColumns(makeNameValue(titles, vobj, tableColumn));
        	vout.add(te);
          }
	}
	
	/**
	 * attrs must be non-null. Later names overwrite earlier duplicates in the DataSet.
	 */
	public static DataSet setAttributeEntries(ConfigNameValue[] attrs){
		DataSet ds = new DataSet();
    	for (int i = 0; i < attrs.length; i ++){
    		ds.put(attrs[i].getName(), attrs[i].getValue());
    	}
    	return ds;
	}
	
	/**
	 * Created and updated rows both go through setNewTableData, and deleted rows are marked by
	 * their flattened row id alone.
	 */
	private static void setTableEntries(ConfigTableEntry[] rows, MgmtDataHelper mgmtData, int op) throws Exception{
    	for (int i = 0; i < rows.length; i ++){
    		String rowId = getTableRow(rows[i].getTableRowIndex());
    		DataSet ds = setAttributeEntries(rows[i].getColumns());
    		
    		if (op == CREATED_ROW || op == UPDATED_ROW){
    			mgmtData.setNewTableData(rowId, ds);
    		}else if (op == DELETED_ROW){
    			mgmtData.markTableRowDeleted(rowId);
    		}
    	}
	}
	
	/**
	 * Each path pair is flattened with Utils.flattenStrarr, and pairs are joined by single spaces.
	 * Every value must be a String, or the cast throws ClassCastException.
	 */
	public static String getTableRow(ConfigNameValue[] rowIndex){
		String rowId = "";
		for (int i =0; i<rowIndex.length; i++){
			 if (i > 0) 
				 rowId += " ";
			 String[] strs = new String[2];
			 strs[0] = rowIndex[i].getName();
			 strs[1] = (String)rowIndex[i].getValue();
		     
			 rowId += Utils.flattenStrarr(strs);
		}
		return rowId;
	}
		
	@SuppressWarnings("unchecked")
	public static ConfigTableEntry makeTableEntry(String tab, String rid, DataSet colVal){
		ConfigNameValue[] rowId = ConfigTableEntry.makeRowId(tab, rid);
		ConfigNameValue[] cols = makeNameValue(colVal);
		ConfigTableEntry tabRow = new ConfigTableEntry(rowId);
		tabRow.setColumns(cols);
		return tabRow;
	}
	
	@SuppressWarnings("unchecked")
	public static ConfigNameValue[] makeNameValue(DataSet ds){
		ConfigNameValue[] nv = new ConfigNameValue[ds.size()];
		int i = 0;
		for (Iterator itr=ds.entrySet().iterator(); itr.hasNext();) {
		  Map.Entry e = (Map.Entry)itr.next();
		  nv[i++] = new ConfigNameValue((String)e.getKey(), e.getValue());
		}
		return nv;
	}
	
	/**
	 * Returns the value of the first column whose name matches, or null if the row, its columns or
	 * the match is missing.
	 */
	public static Object getColumnValue(ConfigTableEntry row, String colName){
		if (row == null) return null;
		if (row.getColumns() == null) return null;
		
		Object val = null;
		ConfigNameValue[] nv = row.getColumns();
		for (int i = 0; i < nv.length; i ++){
			if (colName.equals(nv[i].getName())){
				val = nv[i].getValue();
				break;
			}
		}
		return val;
	}
	
	/**
	 * Returns true only when an existing column was replaced. When the column is absent, it is
	 * appended through a new array and the method still returns false. A null row or null columns
	 * also yields false with no change.
	 */
	public static boolean setColumnValue(ConfigTableEntry row, String colName, Object val){
		if (row == null) return false;
		if (row.getColumns() == null) return false;
		
		ConfigNameValue[] nv = row.getColumns();
		for (int i = 0; i < nv.length; i ++){
			if (colName.equals(nv[i].getName())){
				nv[i].setValue(val);
				return true;
			}
		}
		
		int n = nv.length;
		ConfigNameValue[] newCols = new ConfigNameValue[n+1];
		System.arraycopy(nv, 0, newCols, 0, n);
		newCols[n] = new ConfigNameValue(colName, val);
		
		row.setColumns(newCols);
		return false;
	}
	
	public static boolean contains(ConfigTableEntry row, String colName){
		if (row == null) return false;
		if (row.getColumns() == null) return false;
		
		boolean status = false;
		ConfigNameValue[] nv = row.getColumns();
		for (int i = 0; i < nv.length; i ++){
			if (colName.equals(nv[i].getName())){
				status = true;
				break;
			}
		}
		return status;
	}
}
