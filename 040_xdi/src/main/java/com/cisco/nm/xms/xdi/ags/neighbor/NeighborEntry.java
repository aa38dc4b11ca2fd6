/*
 * A serializable record of one neighbor, with public fields that callers fill in directly.
 */
package com.cisco.nm.xms.xdi.ags.neighbor;

import java.io.Serializable;
import java.net.InetAddress;

/** NeighborEntry holds info about a single neighbor
 */
public class NeighborEntry
implements Serializable
{
    public InetAddress ip = null;
    /**
     * -1 and null are the starting values of unset fields; method has no such default and starts
     * at 0.
     */
    public int localIfIndex = -1;
    public int ifIndex = -1;
    public AddressType at = null;
    public String deviceId = null;
    public String deviceName = null;
    public String platform = null;
    public int capability = -1;
    public int method;
}
