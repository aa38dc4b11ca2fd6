/*
 * Pairs a network address with its mask as the data of one LSA. LSATable uses instances as table
 * keys with Object's identity equality, and toString needs both fields set.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

class LinkData implements Serializable {
    IPAddress _network;
    Netmask   _mask;

    public LinkData() {
    }

    public LinkData(IPAddress network, Netmask mask) {
        _network = network;
        _mask    = mask;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Network:\t" + _network.toString() + "\n");
        buf.append("Mask:\t" + _mask.toString() + "\n");
        return buf.toString();
    }
}
