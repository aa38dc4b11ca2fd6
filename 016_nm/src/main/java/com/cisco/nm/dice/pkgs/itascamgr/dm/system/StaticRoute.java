/*
 * Holds one static route as a destination prefix, a mask and a gateway, with equality over all
 * three fields. StaticRouteList membership and SystemModel's duplicate check both rest on that
 * equality, and IpRouteMajorCmd renders the fields into an ip route command.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.UtilEnv;

import java.io.Serializable;

public class StaticRoute implements Serializable, DataModelIntf {
	public IPAddress		_destPrefix = null;
	public Netmask		_destPrefixMask = null;
	public IPAddress		_gatewayIpAddress = null;

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("---------------------------");
		buf.append("\n\t----------- Destination Prefix:" + _destPrefix);
		buf.append("\n\t----------- Destination Prefix Mask:" + _destPrefixMask);
		buf.append("\n\t----------- Gateway Ip Address:" + _gatewayIpAddress);
		return new String(buf);
	}
	public void print() {
		if (UtilEnv.debug) {
			Log.println("---------------------------");
			Log.println("----------- Destination Prefix:" + _destPrefix);
			Log.println("----------- Destination Prefix Mask:" + _destPrefixMask);
			Log.println("----------- Gateway Ip Address:" + _gatewayIpAddress);
		}
	}
	/**
	 * Each field is compared through ModelUtil.objectEqual, so two routes match only when prefix,
	 * mask and gateway all match. Routes that differ only in their gateway are distinct.
	 */
	public boolean equals(Object obj) {
		if ( obj == null)
			return false;
		if (!(obj instanceof StaticRoute))
			return false;
		if (this == obj)
			return true;
		StaticRoute sr = (StaticRoute) obj;
		if(!ModelUtil.objectEqual(_destPrefix, sr._destPrefix))
			return false;
		if(!ModelUtil.objectEqual(_destPrefixMask, sr._destPrefixMask))
			return false;
		if(!ModelUtil.objectEqual(_gatewayIpAddress, sr._gatewayIpAddress))
			return false;
		return true;
	}
	public String getInstanceTypeName() 
	{
		// The three values are concatenated with no separator after the fixed StaticRoute: prefix.
		return "StaticRoute:" + _destPrefix + _destPrefixMask + _gatewayIpAddress;
	}
	/**
	 * Delegates to equals, so a route's identifier is all three fields together.
	 */
	public boolean eqaulsByIdentifier(Object obj) 
	{
		return this.equals(obj);
	}
}
