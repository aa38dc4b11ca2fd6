/*
 * Holds one table-row change. rowId is the path of (table name, row index) pairs from the
 * outermost table downward, and columns holds the row's name/value data, alongside an optional
 * database key, a type string and a reload flag. getTableName and getRowId flatten the path with
 * TAB_DELIM, and makeRowId splits such strings back into a path.
 */
package com.cisco.nm.dcm.cs.platform.config;

import java.io.Serializable;
import java.util.StringTokenizer;

public class ConfigTableEntry implements Serializable{
	private ConfigNameValue[] rowId = null;
	private ConfigNameValue[] columns = null;
	private Long dbKey = null;
	private String rowType = null;
	private boolean needReload = false;
	
	public static final String TAB_DELIM = "%";
	private static final long serialVersionUID = 2166301672008588602L;
	
	
	public ConfigTableEntry(ConfigNameValue[] rowId) {
		this.rowId = rowId;
	}
	
	/**
	 * rowId must be non-empty. Example: the path [(ifTable,"3"),(addr,"7")] gives "ifTable%addr"
	 * here and "3%7" from getRowId.
	 */
	public String getTableName(){
		String name = rowId[0].getName();
		for (int n = 1; n < rowId.length; n ++){
			name += TAB_DELIM + rowId[n].getName();
		}
		return name;
	}
	
	public static String getTableName(String[] names){
		String name = names[0];
		for (int n = 1; n < names.length; n ++){
			name += TAB_DELIM + names[n];
		}
		return name;
	}
	
	/**
	 * Every path value must be a String, or the cast throws ClassCastException.
	 */
	public String getRowId(){
		String rid = (String)rowId[0].getValue();
		for (int n = 1; n < rowId.length; n ++){
			rid += TAB_DELIM + rowId[n].getValue();
		}
		return rid;
	}
	public void setRowId(ConfigNameValue[] rowId) {
		this.rowId = rowId;
	}
	public ConfigNameValue[] getColumns() {
		return columns;
	}
	public void setColumns(ConfigNameValue[] columns) {
		this.columns = columns;
	}
	
	public ConfigNameValue[] getTableRowIndex(){
		return rowId;
	}
	
	public Long getDbKey(){
		return dbKey;
	}
	
	public void setDbKey(Long dbKey){
		this.dbKey = dbKey;
	}
		
	public String getType(){
		return rowType;
	}
	
	public void setType(String type){
		rowType = type;
	}
	
	/**
	 * StringTokenizer skips empty tokens, so "a%%b" counts as two names. Mismatched counts throw a
	 * RuntimeException. Example: "ifTable%addr" with "3%7" gives [(ifTable,3),(addr,7)].
	 */
	public static ConfigNameValue[] makeRowId(String tab, String rid){
		StringTokenizer tokTabName = new StringTokenizer(tab, TAB_DELIM);
		StringTokenizer tokRowId = new StringTokenizer(rid, TAB_DELIM);
		if (tokTabName.countTokens() != tokRowId.countTokens()){
			throw new RuntimeException("Error in makeRowId: unmatch tabName " + tab + " and rowId " + rid);
		}
		ConfigNameValue[] nv = new ConfigNameValue[tokTabName.countTokens()];
		int i = 0;
		while (tokTabName.hasMoreTokens()){
			nv[i] = new ConfigNameValue(tokTabName.nextToken(TAB_DELIM), tokRowId.nextToken(TAB_DELIM));
			i ++;
		}
		return nv;
	}
	
	public void setNeedReload(boolean flag){
		needReload = flag;
	}
	
	public boolean isNeedReload(){
		return needReload;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer("ConfigTableEntry: <");
		buf.append(getTableName()).append("> with rowId <").append(getRowId()).append(">");
		if (dbKey != null) buf.append(", dbKey=").append(dbKey);
		if (rowType != null) buf.append(", type=").append(rowType);
		buf.append("\n    ");
		if (columns != null && columns.length > 0){
			for (int i = 0; i < columns.length; i ++) {
				buf.append(columns[i].toString()).append(", ");
			}
		}
		return buf.toString();
	}

}
