package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 * One mobile node row, filled by ShowMNHandler; _apIpAddress holds the IP that ShowAPHandler uses
 * as the access point key.
 */
public class MobileNode implements Serializable
{
    String _ipAddress;
    String _macAddress;
	String _wNwId;
	String _apIpAddress;

	public MobileNode() throws DiceException {
	}

	/**
	 * check the object passed is equal
	 * 
	 * @param apoint
	 *            -Object
	 * @return status of operation -boolean
	 */

	public boolean equals(Object apoint) {
		// Callers must pass a MobileNode with all four fields set; a null argument or null field
		// throws NullPointerException.
		MobileNode ap = (MobileNode) apoint;
		// The access point IP is part of equality, so the same node seen under another access
		// point compares unequal.
		return   _ipAddress.equals(ap._ipAddress)
			   && _macAddress.equals(ap._macAddress)
			   && _apIpAddress.equals(ap._apIpAddress)
			   && _wNwId.equals(ap._wNwId);
	}

	/**
     * get the _ipAddress
     *
     * @return _ipAddress
     */
    public String getIpAddress()
    {
	return _ipAddress;
    }

    
    /**
     * get the _apIpAddress
     *
     * @return _apIpAddress
     */
    public String getApIpAddress()
    {
	return _apIpAddress;
    }
    
    /**
     * get the _macAddress
     *
     * @return _macAddress
     */
    public String getMacAddress()
    {
	// Unlike the IP getters, a null MAC or network ID throws here instead of returning null.
	return _macAddress.toString();
	}
	/**
	 * get the _wNwId
	 * 
	 * @return _wNwId
	 */
	public String getWirelessNwId()
	{
		return _wNwId.toString();
	}
	/**
	 * set the _ipAddress
	 * 
	 */
	public void setIpAddress(String ipAddress)
	{
		_ipAddress = ipAddress;
	}

	/**
	 * set the _apIpAddress
	 * 
	 */
	public void setApIpAddress(String ipAddress)
	{
		_apIpAddress = ipAddress;
	}


	/**
	 * set the _macAddress
	 * 
	 */
	public void setMacAddress(String macAddress)
	{
		_macAddress = macAddress;
	}
	/**
	 * set the _wNwId
	 * @param wNwId
	 * 
	 */
	public void setWirelessNwId(String wNwId) {
		_wNwId = wNwId;
	}
    
    /**
	* print the MN information
    */
    public void print()
    {
	Log.println("_ipAddress         "  + _ipAddress);
	Log.println("_macAddress   " +   _macAddress) ;
	Log.println("_wNwId   " +   _wNwId) ;
	Log.println("_apIpAddress         "  + _apIpAddress);
	
    }
}
