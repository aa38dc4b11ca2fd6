package com.cisco.nm.pal.snmp;

import java.util.List;
import java.util.Map;

/**
 * This interface is used to detail SNMP requests.
 */
public interface SNMPRequestBuilder {
	
	/**
	 * Helper method for accessing all rows/columns of a table.
	 * @param tableOid oid of the table to be fetched
	 * @return The request specification.
	 * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
	 */
	public List<String> getTable(String tableOid) throws SNMPRequestBuilderException;
	
	/**
	 * Helper for accessing a filtered subset of rows in a table, {@code tableOid} the
	 * table, and {@code index} the index begin requested.
	 * @param tableOid oid of the table to be fetched
	 * @param index the index being requested
	 * @return The request specification.
	 * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
	 */
	public List<String> getTable(String tableOid, String index) throws SNMPRequestBuilderException;
	
   /**
     * Creates the request specification for SNMP GetTable.
     * 
     * @param tableOids One or more oids that hold the columns of the table to be fetched
     * 
     * @return The request specification.
     *
     * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
     */
	public List<String> getTable(List<String> tableOids) throws SNMPRequestBuilderException;
	
   /**
    * Creates the request specification for SNMP GetTable.
    * 
    * @param tableOid oid of the table to be fetched
    * @param columns An optional list of columns in the table to add to the request, specified as the base of the column's oid
    *   If no columns are listed, then all columns will be fetched  
    * 
    * @return The request specification.
    *
    * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
    */
	public List<String> getTable(String tableOid, List<String> columns) throws SNMPRequestBuilderException;
	
	/**
     * Creates the request specification for fetching a single row.
     * 
     * @param columns An optional list of columns in the table to add to the request, specified as the base of the column's oid
     *   If no columns are listed, then all columns will be fetched.  
     * @param index Index of the row to fetch. 
     * 
     * @return The request specification.
     * 
     * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
     */
	public List<String> getRow(List<String> columns, String index) throws SNMPRequestBuilderException;
	
	/**
     * Creates the request specification for fetching a single row. The tableOid specified can
     * either be either the OID of the table or the OID of the index column.
     * 
     * @param tableOid The OID of the table or index column of the table to include in the request. 
     * @param index Index of the row to fetch.
     * 
     * @return The request specification.
     *
     * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
     */
	public List<String> getRow(String tableOid, String index) throws SNMPRequestBuilderException;
	
   /**
	 * Creates the request specification for fetching a single row. The tableOid specified can
	 * either be either the OID of the table or the OID of the index column. Either the tableOid or the indexColumns
	 * parameter must be specified.
	 * 
	 * @param tableOid The OID of the table to include in the fetch request. 
	 * @param indexColumns This is a Map of column OIDS to their value. This is used when the indexColumns consist of
	 *  multiple OIDS. If only a single OID is used for index one can simply place the OID in the tableOid without 
	 *  specifying the OID and index in the indexColumns. This argument should be used when multiple preliminary pieces
	 *  of data are needed to determine the index. If this is the case then the different OIDs and their corresponding
	 *  Object values should be placed in the Map. For each key in the Map listed as indexColumns the corresponding
	 *  value Object will be used to construct this part of the index. The entry order in this map must be the same
	 *  order as the index would require, for example if composed of three oids row entry 0 sorted to be the first
	 *  column, 1 to be the second, and 2 to be the third. You can provide fewer than the number of OIDs in the index,
	 *  so entries 0 and 1 would provide an index prefix for the row. 
	 * 
	 * @return The request specification.
	 *
	 * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
	 */
	public List<String> getRow(String tableOid, Map<String, String> indexColumns) throws SNMPRequestBuilderException;
	
    /**
     * Creates the request specification for fetching a single row. The tableOid specified can
     * either be either the OID of the table or the OID of the index column. Either the tableOid or the indexColumns
     * parameter must be specified.
     * <p>
     * When specifying a row the first oid to be fetched shall exactly be the index, if this is not done the requests
     * may return the incorrect row or values. If no columns are specified then the entire row is requested, otherwise
     * the specified columns for the row are accessed.
     * 
     * @param tableOid The OID of the table to include in the fetch request. 
     * @param indexColumns This is a Map of column OIDs to their value. This is used when the indexColumns consist of
     *  multiple OIDS. If only a single OID is used for index one can simply place the OID in the tableOid without 
     *  specifying the OID and index in the indexColumns. This argument should be used when multiple preliminary pieces
     *  of data are needed to determine the index. If this is the case then the different OIDs and their corresponding
     *  Object values should be placed in the Map. For each key in the Map listed as indexColumns the corresponding
     *  value Object will be used to construct this part of the index. The entry order in this map must be the same
     *  order as the index would require, for example if composed of three OIDs row entry 0 sorted to be the first
     *  column, 1 to be the second, and 2 to be the third. You can provide fewer than the number of OIDs in the index,
     *  so entries 0 and 1 would provide an index prefix for the row.
     * @param columns list of column oids to fetch a row from.
     * 
     * @return The request specification.
     *
     * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
     */
	public List<String> getRow(String tableOid, Map<String, String> indexColumns, List<String> columns) throws SNMPRequestBuilderException;
	
	/**
     * Creates the request specification for fetching a single row.
     *
     * @param columns An optional list of columns in the table to add to the request, specified as the base of the column's oid 
     * @param indexColumns This is a Map of column OIDs to their value. This is used when the indexColumns consist of
     *  multiple OIDS. As such index definitions must have scalars sorted into the same order as in the row for
     *  index binding to work, per the SNMP specification. You can provide fewer than the number of OIDs in
     *  the index, so entries 0 and 1 would provide an index prefix for the row.
     *
     * @return The request specification.
     *
     * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
     */
	public List<String> getRow(List<String> columns, Map<String, String> indexColumns) throws SNMPRequestBuilderException;

	/**
	 * Creates the request specification for an SNMP GET of the given oid.
	 * 
     * @param oid The oid to get.
	 * 
	 * @return The request specification.
	 * 
	 * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
	 */
	public List<String> getScalar(String oid) throws SNMPRequestBuilderException;
	
	/**
     * Creates the request specification for a list of scalar objects.
     *
     * @param oids list of oids for scalar objects to get
     *
     * @return The request specification.
     *
     * @throws SNMPRequestBuilderException if any problem occurs while building the SNMP request.
     */
	public List<String> getScalars(List<String> oids) throws SNMPRequestBuilderException;
}
