package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

/**
 * Abstraction of the view of a broadcast between all the neighbor devices.<br>
 * This is the storage of the information collected on a device when polling for neighbor information.  
 * 
 */
public class NeighborInfo implements Serializable, InfoIf
{
  /**
   * list of neighbor information
   * */
    public Neighbor [] neighbors;
  
    /**
     * Parameter key, with the same value as in the other Info classes.
     */
    public final static String PARAM_METHOD = "Method";
    
    public String name() { return "NeighborInfo"; }
    
    /**
     * Each neighbor, and its ip, must be non-null because the address is printed without a check.
     * at is shown as "type", and capability is shown as a decimal integer, e.g. 9 for 0x09.
     */
    public String toString() {
        String readOut = new String("NeighborInfo collected:\n");
        for (int i = 0; neighbors != null && i < neighbors.length; i++ ) {
            readOut = readOut + "  entry" + i +"------------------------------------\n";
            readOut = readOut + "    localIfIndex = " + neighbors[i].localIfIndex + "\n";
            readOut = readOut + "    ifIndex      = " + neighbors[i].ifIndex + "\n";
            readOut = readOut + "    type         = " + neighbors[i].at + "\n";
            readOut = readOut + "    IP           = " + neighbors[i].ip.getHostAddress() + "\n";
            readOut = readOut + "    deviceId     = " + neighbors[i].deviceId + "\n";
            readOut = readOut + "    deviceName   = " + neighbors[i].deviceName + "\n";
            readOut = readOut + "    platform     = " + neighbors[i].platform + "\n";
            readOut = readOut + "    capability   = " + neighbors[i].capability + "\n";
            readOut = readOut + "    method used  = " + neighbors[i].method + "\n";
        }
        return readOut;
    }
}
