package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

/**
 * <code>ERLDeviceMap</code> is responsible for mapping the rmoId of a device 
 * and all IP addresses on this device
 */
public interface ERLDeviceMap
{

	/**
	 * Gets the rmoId of the device associated with the IP address. 
	 * @param ipAddress - IP address of one interface of the device
	 * @return rmoId
	 */
	public String 	getRMOId(String ipAddress)
	throws DcmEmsException;
}
