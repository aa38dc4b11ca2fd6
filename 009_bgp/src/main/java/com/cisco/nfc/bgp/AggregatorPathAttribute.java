package com.cisco.nfc.bgp;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;

/**
 * AGGREGATOR path attribute (type 7): the 2-byte AS and the address of the speaker that formed
 * the aggregate route.
 */
public class AggregatorPathAttribute extends PathAttribute {
    private int asn;
    private InetAddress address;

    public AggregatorPathAttribute(ByteBuffer buf) throws IOException {
        super(buf);
        asn = buf.getShort() & 0xFFFF;
        byte[] addr = new byte[length - 2];
        buf.get(addr);
        address = InetAddress.getByAddress(addr);
        bytesRead += length;
    }

    public int getASN() {
        return asn;
    }

    public InetAddress getAddress() {
        return address;
    }

    public String toString() {
        return asn + " " + address.getHostAddress();
    }
}
