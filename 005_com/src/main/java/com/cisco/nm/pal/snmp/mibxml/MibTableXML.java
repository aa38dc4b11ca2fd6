/*
 * Models a MIB table node whose columns are kept both as the given list and as two lookup maps,
 * one keyed by column name and one by column OID. The constructor fills both maps with index
 * columns first, then the non-index entries of the column list, so getColumnNames and
 * getColumnOids list index columns in front. getChildren reports the column list itself.
 */
package com.cisco.nm.pal.snmp.mibxml;

import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * MibTableXML represents a SNMP MIB Table and implements MibTable.
 * 
 *
 */
public class MibTableXML extends BaseMibObjectXML  implements MibTable {
	private String rowName;
	private MibObject rowObj;
	HashMap<String, MibTableColumn> colMapByNames;
	HashMap<String, MibTableColumn> colMapByOids;
	List<MibTableColumn> cols;
	List<MibTableColumn> indexCols;

	public MibTableXML(String name, String oid, String description, List<MibTableColumn> childObjs, MibObject rowObject) {
		this(name, oid, description, null, childObjs, null, rowObject);
	}

	public MibTableXML(String name, String oid, String description, MibObject parent,
			List<MibTableColumn> childObjs, List<MibTableColumn> idxCols, MibObject rowObject) {
		super(name, oid, description, parent, null);
		// rowObject must be non-null, because its name is read here.
		rowName = rowObject.getName();
		cols= childObjs;
		// A copy of idxCols is taken. A null idxCols yields an empty list, and then columns
		// flagged as index in childObjs reach neither map.
		indexCols =  idxCols != null ? new ArrayList<MibTableColumn>(idxCols) : new ArrayList<MibTableColumn>(); 
		// LinkedHashMap keeps insertion order, and a repeated name or OID replaces the value but
		// keeps its first position. Example: idxCols [idx] and cols [idx (index), descr] give the
		// names [idx, descr].
		colMapByNames=new LinkedHashMap<String, MibTableColumn>();
		colMapByOids = new LinkedHashMap<String, MibTableColumn>();
		for(MibTableColumn col : indexCols) {
			colMapByNames.put(col.getName(), col);
			colMapByOids.put(col.getOID(), col);
		}
		for( MibTableColumn col : cols) {
			if(!col.isIndex()) {
				colMapByNames.put(col.getName(), col);
				colMapByOids.put(col.getOID(), col);
			}
		}
		rowObj=rowObject;
	}
	public String getRowName() {
		return rowName;
	}
	public MibObject getRowDetails() {
		return  rowObj;
	}
	public void setRowDetails(MibObject rowDetails) {
		rowObj=rowDetails;
	}
	public List<String> getColumnNames() {
		return new ArrayList<String>(colMapByNames.keySet());
	}
	public List<String> getColumnOids() {
		return new ArrayList<String>(colMapByOids.keySet());
	}
	public List<MibTableColumn> getColumns() {
		return cols;
	}
	public List<MibTableColumn> getIndexColumns() {
		return indexCols;
	}
	public Map<String, MibTableColumn> getTableAsNameMap() {
		return colMapByNames;
	}
	public Map<String, MibTableColumn> getTableAsOidMap() {
		return colMapByOids;
	}
	@Override
	public List<? extends MibObject> getChildren() {
		return cols;
	}

}
