package com.cisco.nm.dcm.cs.framework.net.tacacs;

/**
 * Big-endian conversions between ints and the bytes of TACACS+ packets.
 */
public class ByteIterator {
    private final byte[] bytes;

    public ByteIterator(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The int in the first four bytes. */
    public static int concoctInt(byte[] b) {
        return concoctInt(b, 0);
    }

    /** The int in the four bytes at the offset. */
    public static int concoctInt(byte[] b, int off) {
        return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
    }

    /** The unsigned short in the two bytes at the offset. */
    public static int concoctShort(byte[] b, int off) {
        return ((b[off] & 0xff) << 8) | (b[off + 1] & 0xff);
    }

    /** The four bytes of the int. */
    public static byte[] decoct(int v) {
        return new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
    }
}
