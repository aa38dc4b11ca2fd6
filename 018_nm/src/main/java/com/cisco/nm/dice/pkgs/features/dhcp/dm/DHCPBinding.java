/*
 * Holds one DHCP binding as four strings: client IP address, hardware address, lease expiration
 * and type. Each starts empty, and the binding parser fills one object per output line.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.dm;

import java.io.Serializable;

public class DHCPBinding implements Serializable
{
	private String _clientIpAddress = "";
	private String _hardwareAddress = "";
	private String _leaseExpiration = "";
	private String _type = "";

	/**
	* Get ClientIpAddress.
	*/
	public String getIPAddress()
	{
		return _clientIpAddress;
	}
	public String gethardwareAddress()
	{
		return _hardwareAddress;
	}
		public String getleaseExpiration()
	{
		return _leaseExpiration;
	}
	public String getType()
	{
		return _type;
	}
	
	public void setIPAddress(String ip)
	{
		// A null or empty input is ignored, so the address keeps its previous value, which starts
		// as the empty string; the other setters store whatever they are given, null included.
		if (ip != null && ip.length() != 0) 
		{
			_clientIpAddress = ip;
		}
	}
	
	public void sethardwareAddress(String hardwareAddress)
	{
		_hardwareAddress=hardwareAddress;
	}
	public void setleaseExpiration(String leaseExpiration)
	{
		_leaseExpiration=leaseExpiration;
	}
	public void setType(String type)
	{
		_type=type;
	}
}
