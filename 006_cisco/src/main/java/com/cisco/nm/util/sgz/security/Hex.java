package com.cisco.nm.util.sgz.security;

/** Bytes as hexadecimal text and back. */
public class Hex {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toString(byte[] b) {
        return toString(b, 0, b.length);
    }

    /** The length bytes from offset as two hex digits each, e.g. "0A1F". */
    public static String toString(byte[] b, int offset, int length) {
        StringBuffer sb = new StringBuffer();
        for (int i = offset; i < offset + length; i++)
            sb.append(DIGITS[(b[i] >> 4) & 15]).append(DIGITS[b[i] & 15]);
        return sb.toString();
    }

    /** The bytes of hex digits (two a byte; an odd count takes a leading 0). */
    public static byte[] fromString(String hex) {
        if (hex.length() % 2 != 0)
            hex = "0" + hex;
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** A dump of the bytes: 16 a line, after the offset of the first. */
    public static String dumpString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i += 16) {
            sb.append(String.format("%08X: ", i));
            for (int j = i; j < Math.min(i + 16, b.length); j++)
                sb.append(toString(b, j, 1)).append(' ');
            sb.append('\n');
        }
        return sb.toString();
    }
}
