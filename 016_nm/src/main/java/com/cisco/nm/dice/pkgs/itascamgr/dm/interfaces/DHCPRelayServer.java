/*
 * Holds one IP address as a Serializable data-model value. Equality, hashing and the instance type
 * name all derive from that address alone.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class DHCPRelayServer implements Serializable, DataModelIntf {

	public IPAddress _ipAddress;

	public String toString()
	{
	    StringBuffer buf = new StringBuffer("\nDHCPRelayServer:");
	    buf.append((new StringBuffer()).append("\tIPAddress:").append(_ipAddress).toString());	     
	    return new String(buf);
	}

	public String getInstanceTypeName()
	{
		// StringBuffer appends a null address as "null", so the name is "null" when _ipAddress is
		// unset.
		return (new StringBuffer()).append(_ipAddress).append("").toString();
	}

	public boolean eqaulsByIdentifier(Object obj)
	{
		// The address is the whole value, so identifier equality is the same test as equals.
		return equals(obj);
	}

	public boolean equals(Object obj)
	{
	if(obj == null)
		return false;
	if(!(obj instanceof DHCPRelayServer))
		return false;
	if(this == obj)
		return true;
	DHCPRelayServer sp = (DHCPRelayServer)obj;
	if(!ModelUtil.objectEqual(_ipAddress, sp._ipAddress))
		return false;
	return true;
	}

	public int hashCode()
	{
		// A null address hashes to 0, and any other address to its own hash code.
		return (_ipAddress == null) ? 0 : _ipAddress.hashCode();
	}

	public void print()
	{
	Log.println("********* DHCPRelayServer ************************");
	Log.println((new StringBuffer()).append("IPAddress: ").append(_ipAddress).toString());
	Log.println("*********************************");
	}
	
}
