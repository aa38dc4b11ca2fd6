package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Extends Serializable, so an implementation registered as a trap callback must hold only
 * serializable state. Trap variable bindings arrive as a raw HashMap keyed by OID, so callers cast
 * both keys and values themselves.
 */
public interface ERLCallBackSNMPHandlerIf extends Serializable
{
	/**
	 * The callback method will be called if any SNMP Trap is sent from an ERLDevice
	 * 
	 * @param deviceIP  - the IP of the device
	 * @param rmoId - the resMgrObjId of the device
	 * @param timestamp - the time the SNMP Trap sent, in Unix format
	 * @param bindings - It is a hashmap that contains the content of in the original SnmpVarBindList.
	 * The key of the hashmap is the OID of each VarBind in the VarBindList, 
	 * and the value of the hashmap is the value of each VarBind in the VarBindList
	 * 
	 * @throws DcmEmsException
	 */
	public void  setTrap(String deviceIP, String rmoId, String timestamp, HashMap bindings)
	throws DcmEmsException;
}
