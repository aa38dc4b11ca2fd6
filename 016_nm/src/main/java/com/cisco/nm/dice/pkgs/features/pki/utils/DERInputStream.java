/*
 * Reads DER-encoded bytes through a single cursor, idx, that every parse and read call advances,
 * so calls must follow the byte layout in order. asnParseSequence reads a SEQUENCE header, then
 * splits its body into ASN1Value elements.
 */
package com.cisco.nm.dice.pkgs.features.pki.utils;

import java.util.Vector;

public class DERInputStream {
    byte [] octets;
    int idx;
    
    public DERInputStream(byte[] octets) {
        this.octets = octets;
    }

    /**
     * Copies len bytes starting at idx into a fresh array; the cursor still starts at zero within
     * that copy.
     */
    public DERInputStream(byte[] octets, int idx, int len) {
        this.octets = new byte[len];
        System.arraycopy(octets, idx, this.octets, 0, len);
    }        
    
    public int asnPeekType() {
        return 0xFF & peek();
    }
    
    public int asnParseType() {
        return 0xFF & read();
    }
    
    public int asnParseLength() {
        int len = 0xFF & read();

        // High bit set means long form: the low seven bits count the length bytes, so 0x82 0x01
        // 0x00 gives 256, while 0x30 alone means 48.
        if( (len & 0x80) != 0) {
            int lenBytes = len & ~0x80;
            len = 0;
            for(int i = 0; i < lenBytes; i++) {                
                len = len << 8 | (0xFF & octets[idx++]);
            }
        }
        return len;
    }
    
    public Vector asnParseSequence() {
        ASN1Value asn1Val = null;
        Vector values = new Vector();
        
        int type = 0;
        int len = 0;

        type = asnParseType();

        // Steps back over the tag so the caller can read it again with another parser.
        if(type != ASN1Value.ASN1_SEQUENCE) {
            idx--;
            return null;
        }
        
        len = asnParseLength();
        int seqEnd = idx + len;
        
        // Elements are read flat; a nested SEQUENCE stays as raw bytes in its ASN1Value.
        while(idx < seqEnd) {
            type = asnParseType();
            len = asnParseLength();
            asn1Val = new ASN1Value();
            asn1Val.type = type;
            asn1Val.length = len;
            asn1Val.value = read(len);
            values.addElement(asn1Val);
        }
        return values;
    }
    
    public byte[] getOctetString(int length) {
        return read(length);
    }

    public long getLongValue(int length) {
        long val = 0;

        for(int idx = 0; idx < length; idx++) {
            val = val << 8 | (0xFF & read());
        }
        return val;
    }
    
    public void ignoreByte() {
        read();
    }
    
    public void ignoreBytes(int count) {
        read(count);
    }
    
    byte read() {
        return octets[idx++];
    }

    byte peek() {
        return octets[idx];
    }

    byte [] read(int len) {
        byte [] val = new byte [len];
        System.arraycopy(octets, idx, val, 0, len);
        idx += len;
        return val;
    }
}
