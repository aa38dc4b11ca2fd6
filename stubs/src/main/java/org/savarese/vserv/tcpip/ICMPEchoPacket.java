/*
 * Stand-in for the VServ TCP/IP packet library (with RockSaw, the raw ICMP of 003_nm's
 * MNativePing), which is not served: the members its callers use. See README.md, "Stand-ins".
 */
package org.savarese.vserv.tcpip;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * An ICMP echo request or reply inside an IPv4 packet, read and written in place in a byte array:
 * the IP header (its length in 32-bit words in the low nibble of octet 0, the total length in
 * octets 2-3, the protocol in octet 9, source and destination in octets 12-19), then the ICMP
 * header (type, code, checksum, identifier, sequence number) and the ICMP data.
 */
public class ICMPEchoPacket {

    private static final int ICMP_HEADER_LENGTH = 8;

    private byte[] data;

    /** @param size the packet's initial size (the caller sets its data before use) */
    public ICMPEchoPacket(int size) {
        data = new byte[size];
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setIPHeaderLength(int words) {
        data[0] = (byte) (0x40 | (words & 0x0f));
    }

    public int getIPHeaderByteLength() {
        return (data[0] & 0x0f) * 4;
    }

    public int getICMPHeaderByteLength() {
        return ICMP_HEADER_LENGTH;
    }

    /** Sets the IP packet's total length so that the ICMP data holds the given octets. */
    public void setICMPDataByteLength(int length) {
        setShort(2, getIPHeaderByteLength() + ICMP_HEADER_LENGTH + length);
    }

    public int getICMPDataByteLength() {
        return getIPPacketLength() - getIPHeaderByteLength() - ICMP_HEADER_LENGTH;
    }

    public int getICMPPacketByteLength() {
        return getIPPacketLength() - getIPHeaderByteLength();
    }

    public int getIPPacketLength() {
        return getShort(2);
    }

    public int getProtocol() {
        return data[9] & 0xff;
    }

    public InetAddress getSourceAsInetAddress() throws UnknownHostException {
        return InetAddress.getByAddress(Arrays.copyOfRange(data, 12, 16));
    }

    public InetAddress getDestinationAsInetAddress() throws UnknownHostException {
        return InetAddress.getByAddress(Arrays.copyOfRange(data, 16, 20));
    }

    public void setType(int type) {
        data[getIPHeaderByteLength()] = (byte) type;
    }

    public int getType() {
        return data[getIPHeaderByteLength()] & 0xff;
    }

    public void setCode(int code) {
        data[getIPHeaderByteLength() + 1] = (byte) code;
    }

    public int getCode() {
        return data[getIPHeaderByteLength() + 1] & 0xff;
    }

    public void setIdentifier(int identifier) {
        setShort(getIPHeaderByteLength() + 4, identifier);
    }

    public int getIdentifier() {
        return getShort(getIPHeaderByteLength() + 4);
    }

    public void setSequenceNumber(int sequence) {
        setShort(getIPHeaderByteLength() + 6, sequence);
    }

    public int getSequenceNumber() {
        return getShort(getIPHeaderByteLength() + 6);
    }

    /** Computes the Internet checksum of the ICMP header and data, and stores it. */
    public void computeICMPChecksum() {
        int offset = getIPHeaderByteLength();
        setShort(offset + 2, 0);
        setShort(offset + 2, checksum(data, offset, getICMPPacketByteLength()));
    }

    private static int checksum(byte[] octets, int offset, int length) {
        int sum = 0;
        for (int i = 0; i < length; i += 2) {
            int high = octets[offset + i] & 0xff;
            int low = i + 1 < length ? octets[offset + i + 1] & 0xff : 0;
            sum += (high << 8) | low;
        }
        while ((sum >> 16) != 0) {
            sum = (sum & 0xffff) + (sum >> 16);
        }
        return ~sum & 0xffff;
    }

    private void setShort(int offset, int value) {
        data[offset] = (byte) (value >> 8);
        data[offset + 1] = (byte) value;
    }

    private int getShort(int offset) {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }
}
