/*
 * Bundles a failed request's exception, its requested OIDs and its parameters, and returns them as
 * given along with the error code and device id read from them.
 */
package com.cisco.nm.pal.snmp.service;

import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;

import java.util.List;

public class SNMPOperationError {
	
	private SNMPRequestException ex;
	private List<String> requestOids;
	private SNMPRequestParameters params;
	
	public SNMPOperationError(SNMPRequestException exception, 
							  List<String> opOISs,
							  SNMPRequestParameters opParams) {
		ex = exception;
		requestOids = opOISs;
		params = opParams;
	}

	public SNMPRequestException getEx() {
		return ex;
	}

	public List<String> getRequestOids() {
		return requestOids;
	}

	public SNMPRequestParameters getParams() {
		return params;
	}

	/**
	 * Reads from the stored exception, so this throws if the exception passed in was null;
	 * getDeviceId likewise needs non-null params.
	 */
	public SNMPRequestException.SNMPErrorCode getErrorCode() {
		return ex.getSNMPCode();
	}
	
	public String getDeviceId() {
		return params.getDeviceId();
	}
}
