/*
 * Holds the IP address entries collected from a device and prints each entry's interface index,
 * its address and its mask in text form, one numbered block per entry.
 */
package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

public class IPAddressInfo implements Serializable, InfoIf
{
    public IPAddressEntry [] ipAddresses;
    
    public String name() { return "IPAddressInfo"; }
    
    public String toString() {
        String readOut = new String("IPAddressInfo collected:\n");
        // Every entry and both its ip and ipMask must be non-null, because getHostAddress is
        // called on each without a check; a null array prints only the header.
        for (int i = 0; ipAddresses != null && i < ipAddresses.length; i++ ) {
            readOut = readOut + "  entry" + i +"------------------------------------\n";
            readOut = readOut + "    ifIndex = " + ipAddresses[i].ifIndex + "\n";
            readOut = readOut + "    IP      = " + ipAddresses[i].ip.getHostAddress() + "\n";
            readOut = readOut + "    ipMask  = " + ipAddresses[i].ipMask.getHostAddress() + "\n";
        }
        return readOut;
    }
    
}
