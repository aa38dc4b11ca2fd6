/*
 * Origin path attribute whose single value byte is decoded after the shared header or parsed from
 * a decimal string.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;

public class OriginPathAttribute extends PathAttribute {

    private byte origin;

    public OriginPathAttribute(ByteBuffer b) throws IOException {
	super(b);
	this.origin = b.get();
	// The base constructor counts only header bytes, so the one origin byte is added here.
	bytesRead++;
    }

    public OriginPathAttribute(String originString) {
	this.type = PathAttribute.ORIGIN;
	// 0x40 is the bit isTransitive tests; Byte.valueOf parses decimal only and throws
	// NumberFormatException outside -128..127.
	this.flags = (byte)0x40;
	this.length = 1;
	this.origin = Byte.valueOf(originString).byteValue();
    }

    public byte getOrigin() {
	return origin;
    }

    public String toString() {
	return String.valueOf(origin);
    }   
}
