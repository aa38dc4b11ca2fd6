/*
 * Builds compact IP address values from raw bytes. getByName resolves a string to an InetAddress,
 * getByInetAddress wraps its address bytes, and getByAddress picks the IPv4 or IPv6 subclass by
 * byte count. Subclasses supply the bytes, hashing, ordering, masking and text output, and
 * getInetAddress turns the bytes back into a standard InetAddress.
 */
package com.cisco.nfc.collector.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

/**
 * An IP host address/mask value object.
 */ 


public abstract class LiteInetAddress implements Comparable{


    /**
     * The byte count selects the subclass: 4 gives LiteInet4Address, 16 gives LiteInet6Address,
     * and any other count throws IllegalArgumentException.
     */
    static public LiteInetAddress getByAddress(ByteBuffer buf,
                                               int length) {
        LiteInetAddress addr = null;
        switch (length) {
        case 4:
            addr = new LiteInet4Address(buf);
            break;
        case 16:
            addr = new LiteInet6Address(buf);
            break;
        default:
            throw new IllegalArgumentException("invalid length: " + length);
        }

        return addr;
    }

    static public LiteInetAddress getByInetAddress(InetAddress sockAddr) {
        // A wrapped array's limit equals its length, so an IPv4 address passes 4 and an IPv6
        // address passes 16.
        ByteBuffer buf = ByteBuffer.wrap(sockAddr.getAddress());
        return getByAddress(buf, buf.limit());
    }

    static public LiteInetAddress getByName(String addrStr)
        throws UnknownHostException
    {
        return getByInetAddress(InetAddress.getByName(addrStr));
    }



    protected LiteInetAddress() {
    }

    public InetAddress getInetAddress() {
        // getByAddress does no lookup for a raw array and fails only on an illegal length, so the
        // checked exception is rethrown unchecked.
        try {
            return InetAddress.getByAddress(getAddress());
        } catch (UnknownHostException ex) {
            throw new RuntimeException("InetAddress.getByAddress failed: " + ex);
        }
    }

    abstract public byte [] getAddress();

    abstract public int hashCode();
    abstract public boolean equals(Object obj);
    abstract public int compareTo(Object o);

    abstract public String toString();

    abstract public LiteInetAddress applyMask(int mask);

    abstract public void write(BufferedWriter wtr)
        throws IOException;

}
