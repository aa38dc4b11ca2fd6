/*
 * Holds DHCP relay settings under the fixed name "ipdhcp": an enable flag, an information policy,
 * and a vector of relay server strings. Two diffs against another instance's server list give the
 * servers dropped and the servers added.
 */
package com.cisco.nm.dice.pkgs.features.ipdhcp.dm;

import com.cisco.nm.util.Log;

import java.util.Enumeration;
import java.util.Vector;

public class IpDhcp implements java.io.Serializable
{
    protected String _name;
    protected boolean _isRelayEnable = false;
    protected String _relayInformationPolicy;
    protected Vector _relayServer = new Vector();

    public IpDhcp() 
    {
	_name = "ipdhcp";
    }

    // the name is fixed; a rename attempt is only logged
    public void setName(String val) 
    {
	Log.println("IPDHCP: setName( "+val+") called --BAD");
    }
    public String getName() 
    {
	return _name;
    }

    public void setRelayEnable(boolean b) 
    {
	_isRelayEnable = b;
    }
    public boolean getRelayEnable() 
    {
	return _isRelayEnable;
    }

    public void setRelayInformationPolicy(String val) 
    {
	_relayInformationPolicy = val;
    }
    public String getRelayInformationPolicy() 
    {
	return _relayInformationPolicy;
    }

    public void setRelayServer(Vector vec) 
    {
	// Keeps the caller's vector itself rather than a copy, so the stored list may be null.
	_relayServer = vec;
    }
    public Vector getRelayServer() 
    {
	return _relayServer;
    }
    public void addRelayServer(String val) 
    {
	_relayServer.add(val);
    }
    public void deleteRelayServer(String val) 
    {
	_relayServer.remove(val);
    }
    /**
     * Servers in odm that are missing here: current [a,b] with odm [b,c] gives [c]. A null odm
     * gives an empty vector, and a null current list returns odm's own vector.
     */
    public Vector getOldRelayServer(IpDhcp odm) 
    {
	Vector diff = new Vector();
	if (odm == null) return diff;
	Vector cvec = getRelayServer();
	Vector ovec = odm.getRelayServer();
	if (cvec == null) return ovec;
	Enumeration e = ovec.elements();
	while (e != null && e.hasMoreElements()) 
	{
	    String val = (String)e.nextElement();
	    if (!cvec.contains(val)) diff.add(val);
	}
	return diff;
    }
    /**
     * Servers here that are missing from odm: current [a,b] with odm [b,c] gives [a]. A null odm
     * returns this object's own vector, and a null current list returns null.
     */
    public Vector getNewRelayServer(IpDhcp odm) 
    {
	Vector diff = new Vector();
	Vector cvec = getRelayServer();
	if (odm == null) return cvec;
	Vector ovec = odm.getRelayServer();
	if (cvec == null) return null;
	Enumeration e = cvec.elements();
	while (e != null && e.hasMoreElements()) 
	{
	    String val = (String)e.nextElement();
	    if (!ovec.contains(val)) diff.add(val);
	}
	return diff;
    }
}
