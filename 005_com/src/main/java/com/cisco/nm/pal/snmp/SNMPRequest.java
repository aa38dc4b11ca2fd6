package com.cisco.nm.pal.snmp;

import com.cisco.nm.expression.function.FunctionCanceledRegistration;
import com.cisco.nm.pal.snmp.snmp4j.SNMPRequestCallback;

import java.util.List;

/**
 * The <code>SNMPRequest</code> interface defines methods to perform SNMP GET operations.
 */
public interface SNMPRequest
{
	/**
	 * Performs an SNMP GET-BULK of a table for the given column OIDs, and returns a list of lists where each inner list contains
	 * the rows of the table.
	 * 
     * @param columnOids A List of strings where each element is the OID of a column in the table. Minimum entry is 1.
     * @param params An <code>SNMPRequestParameters</code> object containing the agent information for the request.
	 * 
	 * @return The return list of results where each element in the return list represents the rows of a single column.
	 * 
	 * @throws SNMPRequestException If an SNMP exception occurs.
	 */
	public List<List<Object>> getTable(List<String> columnOids, SNMPRequestParameters params) throws SNMPRequestException;

	/**
	 * Performs an SNMP GET-BULK of a table for the given column OIDs, and returns a list of lists where each inner list contains
	 * the rows of the table.
	 * 
     * @param columnOids A List of strings where each element is the OID of a column in the table. Minimum entry is 1.
     * @param params An <code>SNMPRequestParameters</code> object containing the agent information for the request.
     * @param cancelRegistration a FunctionCanceledRegistration for registering a listener that can be notified that the caller has cancelled the request.
	 * 
	 * @return The return list of results where each element in the return list represents the rows of a single column.
	 * 
	 * @throws SNMPRequestException If an SNMP exception occurs.
	 */
	public List<List<Object>> getTable(List<String> columnOids, SNMPRequestParameters params, FunctionCanceledRegistration cancelRegistration) throws SNMPRequestException;

	/**
	 * Performs an SNMP GET-BULK of a table for the given column OIDs and returns the row
	 * for the given index. The index should always be the first GetBulk result row, otherwise
	 * the request may not work.
	 * 
     * @param columnOids A List of strings where each element is the OID of a column in the table. Note: Required to be in tree
     *                   traversal order
     * @param params An <code>SNMPRequestParameters</code> object containing the agent information for the request.
	 * 
	 * @return The return list of results where each element in the return list represents the row data.
	 * 
	 * @throws SNMPRequestException If an SNMP exception occurs.
	 */
	public List<Object> getRow(List<String> columnOids, SNMPRequestParameters params) throws SNMPRequestException;

	/**
	 * Performs an SNMP GET-BULK of a table for the given column OIDs and returns the row
	 * for the given index. The index should always be the first GetBulk result row, otherwise
	 * the request may not work.
	 * 
     * @param columnOids A List of strings where each element is the OID of a column in the table. Note: Required to be in tree
     *                   traversal order
     * @param params An <code>SNMPRequestParameters</code> object containing the agent information for the request.
     * @param cancelRegistration a FunctionCanceledRegistration for registering a listener that can be notified that the caller has cancelled the request.
	 * 
	 * @return The return list of results where each element in the return list represents the row data.
	 * 
	 * @throws SNMPRequestException If an SNMP exception occurs.
	 */
	public List<Object> getRow(List<String> columnOids, SNMPRequestParameters params, FunctionCanceledRegistration cancelRegistration) throws SNMPRequestException;

	/**
	 * Performs a get of a scalar value returns the value.
	 * 
	 * @param scalarOids A List of strings where each element is the OID of a scalar object. Minimum entry is 1.
     * @param params An <code>SNMPRequestParameters</code> object containing the SNMP parameters to be used.
	 * 
	 * @return List of objects representing the values of the scalar objects indicated by oids.
	 * 
	 * @throws SNMPRequestException If an SNMP exception occurs.
	 */
	public List<Object> getScalar(List<String> scalarOids, SNMPRequestParameters params) throws SNMPRequestException;

	/**
	 * Performs a get of a scalar value returns the value.
	 * 
	 * @param scalarOids A List of strings where each element is the OID of a scalar object. Minimum entry is 1.
     * @param params An <code>SNMPRequestParameters</code> object containing the SNMP parameters to be used.
     * @param cancelRegistration A FunctionCanceledRegistration for registering a listener that can be notified that the caller has
     *                           cancelled the request
	 * 
	 * @return List of objects representing the values of the scalar objects indicated by oids.
	 * 
	 * @throws SNMPRequestException If an SNMP exception occurs.
	 */
	public List<Object> getScalar(List<String> scalarOids, SNMPRequestParameters params, FunctionCanceledRegistration cancelRegistration) throws SNMPRequestException;

	/**
	 * Performs an SNMP GET-BULK of a table for the given column OIDs; the result is delivered to the callback.
	 * 
     * @param callback A callback to be informed of the result being available
	 * @param cancelRegistration a FunctionCanceledRegistration for registering a listener that can be notified that the caller has cancelled the request.
	 * @param columnOids A List of strings where each element is the OID of a column in the table. Minimum entry is 1.
     * @param params An <code>SNMPRequestParameters</code> object containing the agent information for the request.
	 * 
	 * @throws SNMPRequestException If an SNMP exception occurs.
	 */
	public void getTableAsync(SNMPRequestCallback<?> callback, FunctionCanceledRegistration cancelRegistration, List<String> columnOids, SNMPRequestParameters params) throws SNMPRequestException;

	/**
	 * Performs an SNMP GET-BULK of a table for the given column OIDs and delivers the row
	 * for the given index to the callback. The index should always be the first GetBulk result row, otherwise
	 * the request may not work.
	 * 
     * @param callback A callback to be informed of the result being available
	 * @param cancelRegistration a FunctionCanceledRegistration for registering a listener that can be notified that the caller has cancelled the request.
	 * @param columnOids A List of strings where each element is the OID of a column in the table. Note: Required to be in tree
     *                   traversal order
     * @param params An <code>SNMPRequestParameters</code> object containing the agent information for the request.
	 * 
	 * @throws SNMPRequestException If an SNMP exception occurs.
	 */
	public void getRowAsync(SNMPRequestCallback<?> callback, FunctionCanceledRegistration cancelRegistration, List<String> columnOids, SNMPRequestParameters params) throws SNMPRequestException;

	/**
	 * Performs a get of scalar values; the result is delivered to the callback.
	 * 
     * @param callback A callback to be informed of the result being available
	 * @param cancelRegistration a FunctionCanceledRegistration for registering a listener that can be notified that the caller has cancelled the request.
	 * @param columnOids A List of strings where each element is the OID of a scalar object. Minimum entry is 1.
     * @param params An <code>SNMPRequestParameters</code> object containing the agent information for the request.
	 * 
	 * @throws SNMPRequestException If an SNMP exception occurs.
	 */
	public void getScalarAsync(SNMPRequestCallback<?> callback, FunctionCanceledRegistration cancelRegistration, List<String> columnOids, SNMPRequestParameters params) throws SNMPRequestException;
}
