/*
 * Holds one parsed DER element as its tag, length and content bytes, with helpers to read the
 * content raw or as a number.
 */
package com.cisco.nm.dice.pkgs.features.pki.utils;

public class ASN1Value {
    public static int ASN1_OCTET_STRING = 2;
    public static int ASN1_BIT_STRING = 3;
    public static int ASN1_SEQUENCE = 48; //0x30
    public int type;
    public int length;
    public byte value [];

    public byte[] getOctetString() {
        return value;
    }

    /**
     * Big-endian: content bytes 01 00 give 256; beyond eight bytes the earliest ones shift out.
     */
    public long getLongValue() {
        long val = 0;
        for(int idx = 0; idx < length; idx++) {
            val = val << 8 | (0xFF & value[idx]);
        }
        return val;
    }
}
