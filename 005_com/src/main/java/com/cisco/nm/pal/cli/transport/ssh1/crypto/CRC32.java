package com.cisco.nm.pal.cli.transport.ssh1.crypto;

/**
 * The CRC-32 that SSH-1 packets carry (the common CRC-32 polynomial).
 */
public class CRC32 {

    public static long getValue(byte[] data, int offset, int length) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data, offset, length);
        return crc.getValue();
    }
}
