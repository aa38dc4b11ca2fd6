package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;

///////////////////////////////////////////////////////////////////////////
//// Describes a LOCAL_PREF path attribute.
//// Its length is 4.
public class LocalPrefPathAttribute extends PathAttribute {
    private long localPref = 0;

    ///////////////////////////////////////////////////////////////////////////
    //// Create a just-read LocalPrefPathAttribute read from the wire.
    public LocalPrefPathAttribute(ByteBuffer buf) throws IOException {
        super(buf);
        // The 32-bit field is unsigned, so it is masked into a long; 0xFFFFFFFF reads as
        // 4294967295, not -1.
        localPref = (buf.getInt() & 0xffffffffL);
        // Counts the 4 value bytes on top of what the superclass read.
        bytesRead += 4;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //// Create a LocalPrefPathAttribute from the supplied string value.
    public LocalPrefPathAttribute(String localPrefStr) {
      type = PathAttribute.LOCAL_PREF;
      // -128 is 0x80 as a signed byte.
      flags = -128;
      length = 4;

      // Throws NumberFormatException on non-numeric input; values outside 32 bits are not rejected
      // here.
      localPref = Long.valueOf(localPrefStr).longValue();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Returns the LocalPref value
    public long getLocalPref() {
      return localPref;
    }

    ///////////////////////////////////////////////////////////////////////////
    //// Dumps this in a human-readable-ish format.
    public String toString() {
      return String.valueOf(localPref);
    }
}
