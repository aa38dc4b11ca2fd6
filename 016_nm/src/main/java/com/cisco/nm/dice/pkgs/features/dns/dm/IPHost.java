/*
 * Holds a host name and its list of IP addresses, with string rendering and value equality. equals
 * compares both the name and the address list, while hashCode uses only the name, so equal hosts
 * always hash alike and hosts sharing a name share a bucket.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.IPAddress;

import java.io.Serializable;

public class IPHost
	implements Serializable
{
    
    public String     _hostname = "";
    public IPAddresses _ipAddrs = new IPAddresses();

	public String[] getIpAddrsAsStr()
	{
		IPAddress[] ip = _ipAddrs.toArray();
		String[] str = new String[ip.length];
		for(int i=0; i<ip.length; i++)
		{
			str[i] = ip[i].toString();
		}
		return str;
	}

	public String toString()
	{
		StringBuffer str = new StringBuffer();
		str.append("IPHost: \n");
		str.append("HostName: " + _hostname+ "\n");
		str.append("IPAddresses are : \n");
		str.append(createCSV(getIpAddrsAsStr()));
		return str.toString();
	}

	public boolean equals(IPHost bkhost)
	{
		if(bkhost == null)
			return false;
		if(_hostname.equals(bkhost._hostname) && 
			_ipAddrs.equals(bkhost._ipAddrs))
		{
			return true;
		}
	    return false;
	}

	public boolean equals(Object obj)
	{
		if(!(obj instanceof IPHost))
			return false;
		return equals((IPHost)obj);
	}
	

	public int hashCode()
	{
		return _hostname.hashCode();
	}

	/**
	 * Joins with ", " and no trailing separator, so {"a","b"} gives "a, b"; an empty array gives
	 * an empty string and null gives null.
	 */
	public String createCSV(String[] arr)
	{
		if(arr == null)
			return null;

		StringBuffer sb = new StringBuffer();
		for (int i=0; i< arr.length; i++)
		{
			if (i>0) sb.append(", " );
			sb.append(arr[i]);
		}
		return sb.toString();
	}    
}
