/*
 * Originator-ID path attribute holding a four-byte identifier as a non-negative long, decoded from
 * a buffer or parsed from a decimal string.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;

public class OriginatorIDPathAttribute extends PathAttribute {
    private long originatorID = 0;

    public OriginatorIDPathAttribute(ByteBuffer b) throws IOException {
	super(b);
	// Masking keeps the value unsigned, so a getInt result of -1 becomes 4294967295.
	this.originatorID = new Long((b.getInt() & 0xffffffffL));
	bytesRead+=4;
    }

    public OriginatorIDPathAttribute(String id) {
	type = PathAttribute.ORIGINATOR_ID;
	// 0x80 is the bit isOptional tests.
	flags = (byte)0x80;
	length = 4;
	this.originatorID = Long.valueOf(id).longValue();
    }

    public long getOriginatorID() {
	return this.originatorID;
    }

    public String toString() {
	return String.valueOf(originatorID);
    }
}
