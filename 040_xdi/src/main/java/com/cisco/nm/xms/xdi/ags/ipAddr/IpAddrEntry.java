package com.cisco.nm.xms.xdi.ags.ipAddr;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * An entry of an IpAddrEntry Table
 */
public class IpAddrEntry implements Serializable {
    /** The IfEntry index of (any) one associated interface */
    public Integer ifIndex = null;
    /** The IP address for this row */
    public InetAddress addr = null;
    /** The network mask for this address */
    public InetAddress netMask = null;
}
