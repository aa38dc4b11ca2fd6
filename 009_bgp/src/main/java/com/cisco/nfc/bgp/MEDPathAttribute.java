package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;

///////////////////////////////////////////////////////////////////////////
//// Describes a MED path attribute.
//// Its length is 4.
public class MEDPathAttribute extends PathAttribute {
    private long med = 0;

    ///////////////////////////////////////////////////////////////////////////
    //// Create a just-read MEDPathAttribute read from the wire.
    public MEDPathAttribute(ByteBuffer buf) throws IOException {
        super(buf);
        // Read as unsigned 32 bits so large MED values stay positive.
        med = (buf.getInt() & 0xffffffffL);
        // Adds the 4 value bytes to the count from the attribute header.
        bytesRead += 4;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //// Create a MEDPathAttribute from the supplied string.
    public MEDPathAttribute(String medStr) {
      type = PathAttribute.MED;
      // -128 is 0x80 as a signed byte.
      flags = -128;
      length = 4;

      // A non-numeric string throws NumberFormatException; the range is not checked.
      med = Long.valueOf(medStr).longValue();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Returns the MED value
    public long getMED() {
      return med;
    }

    ///////////////////////////////////////////////////////////////////////////
    //// Dumps this in a human-readable-ish format.
    public String toString() {
      return String.valueOf(med);
    }
}
