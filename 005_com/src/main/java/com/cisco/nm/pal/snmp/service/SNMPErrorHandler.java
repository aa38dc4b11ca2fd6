/*
 * Receives failed SNMP operations as SNMPOperationError objects.
 */
package com.cisco.nm.pal.snmp.service;

public interface SNMPErrorHandler {
	
	public void handleError(SNMPOperationError operationError);
}
