/*
 * Writes values into a ByteBuffer as 1-, 2- or 4-byte unsigned fields by masking off higher bits,
 * so 300 written as a byte becomes 44.
 */
package com.cisco.nfc.collector.tools.fdgen;

import java.nio.ByteBuffer;

public class UnsignedType {
    public UnsignedType() {
    }

    public static void putUnsignedByte(ByteBuffer buf, int val) {
        byte b = (byte)(val & 0xFF);
        buf.put(b);
    }

    public static void putUnsignedShort(ByteBuffer buf, int val) {
        short s = (short)(val & 0xFFFF);
        buf.putShort(s);
    }

    public static void putUnsignedInt(ByteBuffer buf, long val) {
        int l = (int)(val & 0xFFFFFFFFL);
        buf.putInt(l);
    }
}
