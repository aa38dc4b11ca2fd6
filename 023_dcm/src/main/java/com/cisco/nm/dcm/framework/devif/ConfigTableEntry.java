/*
 * Holds one table row: a row id made of name/value pairs plus optional column values. getTableName
 * and toString both walk the row id, so that array must not be null.
 */
package com.cisco.nm.dcm.framework.devif;

import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;

import java.io.Serializable;

public class ConfigTableEntry implements Serializable {
	private ConfigNameValue[] rowId = null;
	private ConfigNameValue[] columns = null;
	public ConfigTableEntry(ConfigNameValue[] rowId) {
		super();
		this.rowId = rowId;		
	}
	
	// Table name is the row id names joined by /
	public String getTableName() {
		// An empty rowId makes this index throw ArrayIndexOutOfBoundsException. For example, id
		// names "a" and "b" give "a/b".
		String name = rowId[0].getName();
		for (int n=1; n < rowId.length; n++) {
			name += "/" + rowId[n].getName();
		}
		return name;
	}
	
	public ConfigNameValue[] getColumns() {
		return columns;
	}
	public void setColumns(ConfigNameValue[] columns) {
		this.columns = columns;
	}
	public ConfigNameValue[] getRowId() {
		return rowId;
	}
	
	/**
	 * The row id parts are joined by '/', and the columns follow on a new indented line. Every
	 * column, the last one included, is followed by ", ".
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer("ConfigTableEntry: ");
		for (int i=0; i < rowId.length; i++) {
			if (i > 0) {
				buf.append('/');
			}
			buf.append(rowId[i].toString());
		}
		buf.append("\n    ");		
		if (columns != null && columns.length > 0) {			
			for (int i=0; i < columns.length; i++) {
				buf.append(columns[i].toString()).append(", ");
			}
		}
		return buf.toString();		
	}
}
