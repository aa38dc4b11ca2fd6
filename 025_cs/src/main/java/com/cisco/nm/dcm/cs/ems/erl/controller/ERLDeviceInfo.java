package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

import java.util.HashMap;

/**
 * <code>ERLDeviceInfo</code> contains information of an ERL Device and
 * its interface information.
 * It is used by <code>ERLDeviceController</code> to identify the device.
 */
public class ERLDeviceInfo {
	
	/** Device ResourceMoniterObjectID */
	private String rmoId = null;
	
	/** Device IP address */
	private String ipAddress = null;
	
	/**  Credentials on the Device,   	 */
	private Credentials[] credentialList = null;
	
	/**  The polling interval between two consequent poll on the device.       */
	private int pollingIntervalSec = -1;
	
	/** Attributes that are available on the device and needs to be polled. 	 */
	private HashMap <String , MonitorType>pollingAttributes = null;
	
	/** Container Id obtained from RMT */
	private String containerId = null;
	

	/**
	 * Constructs an Entry with the given ResourceMoniterObjectId (rmoId) and ipAddress.
	 */
	public ERLDeviceInfo(String rmoId , String ip) {
		// Both identifiers are stored as given; neither is checked for null here.
		this.rmoId = rmoId;
		this.ipAddress = ip;
	}
	
	/**
	 * Sets the <code>Ip Address</code>.
	 * @param ip - the IP address
	 */
	void  setIpAddress(String ip)
	{
		// Package-private, so only classes in this package can change the address after
		// construction.
		this.ipAddress = ip;
	}
	
	/**
	 * Sets the array of credentials.
	 * @param credentials - an array of credentials
	 */
	void  setCredentials(Credentials []  credentials)
	{
		// Stores the caller's array reference; later changes to that array show through
		// getCredentials.
		this.credentialList = credentials;
	}
	
	/**
	 *  Sets polling interval of the <code>Managed Device</code>.
	 * @param pollingInterval - the polling interval
	 */
	void  setPollingInterval(int  pollingInterval)
	{
		// Stored unchanged. The field starts at -1, the value the controller API treats as "use
		// the default interval".
		this.pollingIntervalSec = pollingInterval;
	}
	
	/**
	 * Stores the map reference itself; this class never reads it back.
	 */
	void setPollingAttributes(HashMap <String, MonitorType>  attributes)
	{
		this.pollingAttributes = attributes;
	}
	
	/**
	 * Sets the container id of the device
	 */
	void setContainerId( String containerId)
	{
		// Stays null until set, so readers of getContainerId must handle null.
		this.containerId =containerId;
	}
	
	/**
	 * Gets the Ip Address of the device 
	 * @return Ip Address
	 */
	String  getIpAddress()
	{
		return  this.ipAddress;
	}
	
	/**
	 *  Gets the credentials of the Device.
	 */
	Credentials[]  getCredentials()
	{
		// Returns the stored reference, which is null until setCredentials is called.
		return  this.credentialList ;
	}
	/**
	 *  Gets the <code>Managed Device</code>'s polling interval .
	 */
	int  getPollingInterval()
	{
		// Returns -1 if no interval was ever set.
		return this.pollingIntervalSec;
	}
	
	String  getContainerId()
	{
		return this.containerId;
	}
	
}
