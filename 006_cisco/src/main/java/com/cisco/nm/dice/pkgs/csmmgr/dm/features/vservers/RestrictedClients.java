/*
 * Holds one restricted-client entry for a virtual server: an IP address, a mask and an exclude
 * flag. VServer keeps these in a table keyed by IP address and creates one with the IP constructor
 * the first time an unknown IP is requested.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class RestrictedClients implements Serializable {

    IPAddress _clientIPAddress;
    /**
     * Defaults to an all-ones host mask, so a new entry from either constructor covers only its
     * single address until setClientIPMask replaces it.
     */
    Netmask _clientIPMask = new Netmask("255.255.255.255");
    boolean _clientExclude;

    public RestrictedClients(IPAddress clientIP) {
        _clientIPAddress = clientIP;
        _clientExclude = false;
    }

    /**
     * Leaves the address null and the exclude flag false, while the mask keeps its host-mask
     * default.
     */
    public RestrictedClients() {
    }

    public IPAddress getClientIPAddress() {
        if (_clientIPAddress == null) {
            return null;
        } else {
            return _clientIPAddress;
        }
    }

    public Netmask getClientIPMask() {
        if (_clientIPMask == null) {
            return null;
        } else {
            return _clientIPMask;
        }
    }

    public boolean isClientExclude() {
        return _clientExclude;
    }

    public void setClientIPAddress(IPAddress clip) {
        _clientIPAddress = clip;
    }

    public void setClientIPMask(Netmask clmask) {
        _clientIPMask = clmask;
    }

    public void setClientExclude(boolean excl) {
        _clientExclude = excl;
    }

    /**
     * Fields that are null are written to the log as "null".
     */
    public void toPrint() {
        Log.println("_clientIPAddress " + getClientIPAddress());
        Log.println("_clientIPMask    " + getClientIPMask());
        Log.println("_clientExclude   " + isClientExclude());
    }
}
