/*
 * Holds one OPEN-message parameter as type, length and value, either built from its fields or
 * decoded from a buffer whose position advances past the parameter.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;

public class OpenParameter {
    public static final byte AUTHENTICATION_INFO = 1;
    public static final byte CAPABILITY_NEGOTIATION = 2;

    private byte type;
    private byte length;
    private byte[] value;

    public OpenParameter(byte type, byte length, byte[] value) {
	this.type = type;
	this.length = length;
	this.value = value;
    }

    public OpenParameter(ByteBuffer b) throws IOException {
	this.type = b.get();
	this.length = b.get();
	// The length byte is read unsigned, so 0xC8 gives 200; checking it against remaining() makes a
	// short buffer raise IOException before any value array is allocated.
	int valueLength = length & 0xff;
	if (valueLength > b.remaining())
	    throw new IOException("OPEN parameter length " + valueLength +
				  " exceeds remaining " + b.remaining() + " bytes");
	value = new byte[valueLength];
	b.get(value, 0, valueLength);
    }

    public byte getType() { return type; }
    public byte getLength() { return length; }
    public byte[] getValue() { return value; }
}
