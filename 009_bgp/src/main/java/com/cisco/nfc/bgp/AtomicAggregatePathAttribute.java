package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * ATOMIC_AGGREGATE path attribute (type 6): carries no value; its presence marks a route that a
 * speaker aggregated with a less specific path.
 */
public class AtomicAggregatePathAttribute extends PathAttribute {

    public AtomicAggregatePathAttribute(ByteBuffer buf) throws IOException {
        super(buf);
        buf.position(buf.position() + length);
        bytesRead += length;
    }

    public String toString() {
        return "true";
    }
}
