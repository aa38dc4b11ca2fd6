package com.cisco.nm.pal.snmp.mibdata;

import java.util.List;
import java.util.Map;

/**
 * MIB Table details: row entry, columns and index columns.
 * 
 */
public interface MibTable extends MibObject {
    /**
     * Name of the table's row entry
     */
    public String getRowName();

    /**
     * Row details, representing the Sequence Definition and Entry of the table
     */
    public MibObject getRowDetails();

    /**
     * ColumnNames, in order as in MIB data and does <b>not</b> include Index
     * values, i.e. not the Sequence entity itself, but only the sequence Entry
     * subelements/values are used to populate this List.
     */
    public List<String> getColumnNames();

    /**
     * ColumnOids, in order as in MIB data and again does <b>not</b> include
     * Index values.
     */
    public List<String> getColumnOids();

    /**
     * Column data for the table. Each Column entry represents the data for each
     * column of the Table. This does <b>not</b> Include Indices.
     */
    public List<MibTableColumn> getColumns();

    /**
     * Index details, if any.
     */
    public List<MibTableColumn> getIndexColumns();

    /**
     * Get a Map of column OID to column representation of the Table
     */
    public Map<String, MibTableColumn> getTableAsOidMap();
    
    /**
     * Get a Map of column name to column representation of the Table
     */
    public Map<String, MibTableColumn> getTableAsNameMap();
}
