package com.cisco.nm.discovery.datacollector;

import com.cisco.nm.discovery.deviceinfo.DeviceObject;

import java.util.Hashtable;

/**
 * Interface for all data collectors.  Each data collector is responsible 
 * for getting a particular set of data from a device and returns in a 
 * designated storage.
 * 
 */

public interface CollectorIf 
{
	/**
     * Get data from the device
     */
	public CollectResult get(DeviceObject device, Hashtable params) throws CollectorException;

	/**
	 * Get the methods supported by this data collector.
	 */
	public MethodInfo[] getMethods();
}
