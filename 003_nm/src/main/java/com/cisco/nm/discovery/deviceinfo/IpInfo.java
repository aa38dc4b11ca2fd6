/*
 * Pairs one interface address with its netmask.
 */
package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;
import java.net.InetAddress;

public class IpInfo implements Serializable {

    private InetAddress _ip;
    private InetAddress _mask;

    public IpInfo(InetAddress ip,  InetAddress mask) {
        _ip = ip;
        _mask = mask;
    }

    public IpInfo(String ip,  String mask) {
	// Both strings go through InetAddress.getByName, and a failure is swallowed, so the address,
	// the mask or both stay null; the address is resolved first.
	try {
	    _ip = InetAddress.getByName(ip);
	    _mask = InetAddress.getByName(mask);
	} catch(Exception e) {}
    }

    public InetAddress getIp() { return _ip;}
    public void   setIp(InetAddress ip)   { _ip = ip;}

    public InetAddress getIpMask() { return _mask;}
    public void   setIpMask(InetAddress mask)   { _mask = mask;}
    public void   setIpMask(String mask)   {
	try {
	    _mask = InetAddress.getByName(mask);
	} catch(Exception e) {
	    _mask = null;
	}
    }

    public boolean equals(IpInfo ipInfo) {
        // Both the address and the mask must match, and because this is an overload of equals,
        // collections and Object.equals calls still use identity.
        if (_ip.equals(ipInfo.getIp()) && _mask.equals(ipInfo.getIpMask())) {
            return true;
        } else {
            return false;
        }
    }

}
