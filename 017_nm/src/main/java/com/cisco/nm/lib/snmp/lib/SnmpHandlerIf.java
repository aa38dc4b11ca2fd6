/*
 * Declares what an SNMP handler implements to take the outcome of a request: poll data with error
 * status and index, a timeout, an internal error or a request error.
 */
package com.cisco.nm.lib.snmp.lib;

public interface SnmpHandlerIf extends SnmpStatusEnums
{
    public void processSnmpPollData(SnmpRequest request, int errstatus, 
	    	    int errindex, SnmpVarbindList vblst);
    
    public void processSnmpPollTimeout(SnmpRequest request);
  // Process internal errors
    public void processSnmpInternalError(SnmpRequest request, 
					String errmsg);
  // Process request errors
    public void processSnmpError(SnmpRequest request);

}
