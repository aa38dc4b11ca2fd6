package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

/**
 * Fields are public and are also written directly, not only through the setters.
 */
public class WirelessNetwork implements Serializable
{
    public String _srcName;
    public IPAddress _srcIpAddress;
    public Netmask _srcMask;
	public String _tunnelName;
	public IPAddress _tunnelIpAddress;
	public Netmask _tunnelMask;
	public int _wNwId;
	public boolean _trusted;
	public boolean _broadcast;
	public boolean _dhcpSnoop;
	public int _intMTU;
	public String _description;


	/**
	 * check the object passed is equal
	 * 
	 * @param wnw
	 *            -Object
	 * @return status of operation -boolean
	 */

	public boolean equals(Object wnw) {
		WirelessNetwork w = (WirelessNetwork) wnw;
		// Only the source IP and network ID decide equality; name, tunnel, masks and flags are
		// ignored. _srcIpAddress must not be null.
		return _srcIpAddress.equals(w._srcIpAddress) && (_wNwId == w._wNwId);
	}
    /**
     * get the _srcIpAddress
     *
     * @return _srcIpAddress
     */
    public IPAddress getSrcIpAddress()
    {
	return _srcIpAddress;
    }

    /**
     * get the _srcName
     *
     * @return _srcName
     */
    public String getSrcName()
    {
	return _srcName;
	}

	/**
	 * get the _trusted's value
	 * 
	 * @return _trusted
	 */
	public boolean getTrusted() {
		return _trusted;
	}

    /**
     * get the _broadcast's value
     *
     * @return _broadcast
     */
    public boolean getBroadcast()
    {
	return _broadcast;
	}
    /**
     * get the _wireless network ID
     *
     * @return _wNwId
     */
    public int getWirelessNwId()
    {
    return _wNwId;
	}
	/**
	 * get the _tunnelIpAddress And Mask as a string
	 * 
	 */
	public String getTunnelIpAddrMaskAsString()
	{
		if (_tunnelIpAddress != null && _tunnelMask != null){
			String am = _tunnelIpAddress.toString() + "/" +  String.valueOf(_tunnelMask.getMaskLength());
			return am;
		}
		// Returns an empty string, never null, when the address or mask is missing.
		return "";
	}
    /**
	 * get the _srcIpAddress And Mask as a string
	 * 
	 */
	public String getSrcIpAddrMaskAsString()
	{
		if (_srcIpAddress != null && _srcMask != null)
		{
		// for selection of IP Address as string
		String am = _srcIpAddress.toString() + "/" +  
				String.valueOf(_srcMask.getMaskLength());
		return am;
		}
		// Returns an empty string, never null, when the address or mask is missing.
		return "";
	}
    /**
	 * get the _tunnelName
	 * 
	 */

	public String getTunnelName() {
		return _tunnelName;
	}

	/**
	 * set the _srcIpAddress
	 * 
	 */
	public void setSrcIpAddress(IPAddress srcIpAddress) {
		_srcIpAddress = srcIpAddress;
	}

	/**
	 * set the _trusted flag
	 * 
	 */
	public void setTrusted(boolean trusted) {
		_trusted = trusted;
	}

    /**
     * set the _broadcast flag
     *
     */
    public void setBroadcast(boolean broadcast)
    {
	_broadcast = broadcast;
	}
    /**
     * set the wireless network ID
     * @param wNwId the wireless ID
     *
     */
	public void setWirelessNwId(int wNwId) {
		_wNwId = wNwId;
	}
    
    /**
	* print the Wireless network information
    */
    public void print()
    {
	Log.println("srcName " +_srcName);
	Log.println("srcIpAddress "  + _srcIpAddress);
	Log.println("srcMask " +   _srcMask) ;
	Log.println("tunnelName " +   _tunnelName) ;
	Log.println("tunnelIpAddrss " +   _tunnelIpAddress) ;
	Log.println("tunnelMask " +   _tunnelMask) ;
	// _intMTU and _description are not logged.
	Log.println("wNwId " +   _wNwId) ;
	Log.println("trusted " +   _trusted) ;
	Log.println("braodcast " +   _broadcast) ;
	Log.println("dhcpSnoop " +   _dhcpSnoop) ;
	
    }
}
