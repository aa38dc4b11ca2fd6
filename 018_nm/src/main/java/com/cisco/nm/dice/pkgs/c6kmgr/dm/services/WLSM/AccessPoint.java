package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM;

import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 * One row of the access point table, filled by ShowAPHandler and stored there keyed by its IP
 * address.
 */
public class AccessPoint implements Serializable
{
    String _ipAddress;
    String _macAddress;
    String _wNwId;
	/**
	 * check the object passed is equal
	 * 
	 * @param apoint
	 *            -Object
	 * @return status of operation -boolean
	 */

	public boolean equals(Object apoint) {
		// Callers must pass an AccessPoint with all three fields set; a null argument or null
		// field throws NullPointerException.
		AccessPoint ap = (AccessPoint) apoint;
		// Equal only when IP, MAC and network ID all match as strings.
		return   _ipAddress.equals(ap._ipAddress)
			   && _macAddress.equals(ap._macAddress)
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
     * get the _macAddress
     *
     * @return _macAddress
     */
    public String getMacAddress()
    {
	// Unlike getIpAddress, a null MAC throws here instead of returning null.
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
	* print the AccessPoint information
    */
    public void print()
    {
	Log.println("_ipAddress         "  + _ipAddress);
	Log.println("_macAddress   " +   _macAddress) ;
	Log.println("_wNwId   " +   _wNwId) ;
	
	
    }
}
