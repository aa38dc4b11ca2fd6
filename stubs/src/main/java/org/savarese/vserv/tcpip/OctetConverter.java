/*
 * Stand-in for the VServ TCP/IP packet library (with RockSaw, the raw ICMP of 003_nm's
 * MNativePing), which is not served: the members its callers use. See README.md, "Stand-ins".
 */
package org.savarese.vserv.tcpip;

/** Big-endian conversions between numbers and the octets of a packet. */
public final class OctetConverter {

    private OctetConverter() {
    }

    public static void longToOctets(long value, byte[] octets, int offset) {
        for (int i = 7; i >= 0; i--) {
            octets[offset + i] = (byte) value;
            value >>>= 8;
        }
    }

    public static long octetsToLong(byte[] octets, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (octets[offset + i] & 0xff);
        }
        return value;
    }
}
