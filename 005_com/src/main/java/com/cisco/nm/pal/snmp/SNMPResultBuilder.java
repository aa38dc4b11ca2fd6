package com.cisco.nm.pal.snmp;

import com.cisco.nm.pal.customhandler.snmp.SNMPActionContext;

import java.util.List;

import org.w3c.dom.Document;

/**
 * The <code>SNMPResultBuilder</code> is used to convert the results of some SNMP expression into a DOM given some user
 * specification
 */
public interface SNMPResultBuilder
{	
	
	/**
	 * Set the context data for a script that this result builder will work in
	 * 
	 * @param context The context of the script's environment
	 */
	public void setContext(SNMPActionContext context);
	
	/**
	 * Generate the result for a scalar fetch based upon the passed in data
	 * 
	 * @param in An ordered list of results for a scalar fetch. The order will be the same as the order of fetched oids.
	 * @return A Dom containing the fetched scalar data, or null if no result is to be built
	 */
	public Document generateScalarResult(List<?> in);
	
	/**
	 * Generate the result for a row fetch based upon the passed in data
	 * 
	 * @param in An ordered list of results for a single row fetched by the request. The order will be the same as the order of fetched oids.
	 * @return A Dom containing the fetched row data, or null if no result is to be built
	 */
	public Document generateRowResult(List<?> in);
	
	/**
	 * Generate the result for a table fetch based upon the passed in data
	 * 
	 * @param in A list of all rows fetched, with each entry being a row that has an ordered list of results for a single row fetched by the request. The order will be the same as the order of fetched oids.
	 * @return A Dom containing the table data, or null if no result is to be built
	 */
	public Document generateTableResult(List<?> in);
}
