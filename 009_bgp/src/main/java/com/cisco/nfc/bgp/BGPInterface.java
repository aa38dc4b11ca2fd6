package com.cisco.nfc.bgp;

import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the BGP peer: attributes of the routes that a peer advertised. The first
 * argument is the NDE source (or the BGP peer itself) whose routes are looked up.
 */
public interface BGPInterface extends Remote {

    /**
     * Gets the attribute of the longest route matching an address, or null.
     */
    public String getAttribute(InetAddress ndeSource, InetAddress address, int attrType)
        throws RemoteException;

    /**
     * Gets the attribute of the longest route matching a subnet, or null.
     */
    public String getAttribute(InetAddress ndeSource, InetAddress address, int mask, int attrType)
        throws RemoteException;

    /**
     * Gets the AS path from a source subnet to a destination subnet, or null.
     */
    public String getCompleteASPath(InetAddress ndeSource, InetAddress src, int srcMask,
                                    InetAddress dst, int dstMask)
        throws RemoteException;

    /**
     * Gets the AS path from a source address to a destination address, or null.
     */
    public String getCompleteASPath(InetAddress ndeSource, InetAddress src, InetAddress dst)
        throws RemoteException;
}
