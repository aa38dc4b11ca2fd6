package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;

///////////////////////////////////////////////////////////////////////////
//// The Keep Alive is a BGPMessage without a body.
public class KeepaliveBGPMessage extends BGPMessage {
    ///////////////////////////////////////////////////////////////////////////
    //// Create a new, empty KeepaliveBGPMessage.
    public KeepaliveBGPMessage() {
	// Keepalive has no body, so its length is the 19-byte header alone and its type is 4.
	super(null,HEADER_LENGTH,KEEPALIVE);
    }

    ///////////////////////////////////////////////////////////////////////////
    //// Create a just-read Keepalive message read from the wire.
    public KeepaliveBGPMessage(ByteBuffer buf, ByteBuffer attrBuf) throws IOException {
      // attrBuf is ignored because a keepalive carries no attributes.
      super(buf);
    }
}
