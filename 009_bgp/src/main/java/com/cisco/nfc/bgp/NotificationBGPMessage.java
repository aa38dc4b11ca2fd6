/*
 * Represents a BGP NOTIFICATION message that carries an error code and a subcode, either built
 * locally for sending or parsed from a received header and body. The subcode groups reuse the same
 * small numbers, so a subcode only has meaning together with its error code. toBytes appends the
 * two code bytes after whatever the base class writes.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;

public class NotificationBGPMessage extends BGPMessage {
   public static final byte HEADER_ERROR = 1;
   public static final byte OPEN_ERROR = 2;
   public static final byte UPDATE_ERROR = 3;
   public static final byte HOLD_TIMER_EXPIRED = 4;
   public static final byte STATE_MACHINE_ERROR = 5;
   public static final byte CEASE = 6;

   /* Header Error subcodes */
   public static final byte UNSPECIFIC = 0;
   public static final byte NOT_SYNCHRONIZED = 1;
   public static final byte BAD_MESSAGE_LENGTH = 2;
   public static final byte BAD_MESSAGE_TYPE = 3;

   /* OPEN Messages Error subcodes */
   public static final byte UNSUPPORTED_VERSION = 1;
   public static final byte BAD_PEER_AS = 2;
   public static final byte BAD_BGP_ID = 3;
   public static final byte UNSUPPORTED_PARAMETER = 4;
   public static final byte AUTHENTICATON_FAILURE = 5;
   public static final byte UNACCEPTABLE_HOLDTIME = 6;

   /* UPDATE Messages Error subcodes */
   public static final byte MALFORMED_ATTRIBUTE_LIST = 1;
   public static final byte UNRECOGNIZED_ATTRIBUTE = 2;
   public static final byte MISSING_ATTRIBUTE = 3;
   public static final byte FLAGS_ERROR = 4;
   public static final byte LENGTH_ERROR = 5;
   public static final byte INVALID_ORIGIN_ATTRIBUTE = 6;
   public static final byte AS_ROUTING_LOOP = 7;
   public static final byte INVALID_NEXT_HOP = 8;
   public static final byte OPTIONAL_ATTRIBUTE_ERROR = 9;
   public static final byte INVALID_NETWORK_FIELD = 10;
   public static final byte MALFORMED_AS_PATH = 11;

   private byte errorCode;
   private byte errorSubCode;

   /**
    * The 21 passed on equals the 19-byte BGP message header plus the two code bytes that toBytes
    * adds.
    */
   public NotificationBGPMessage(byte errorCode,byte errorSubCode) {
      super(null,21,NOTIFICATION);
      this.errorCode = errorCode;
      this.errorSubCode = errorSubCode;
   }

   /**
    * Reads only the first two body bytes, so any data after them stays unread; a body with fewer
    * than two bytes makes get throw BufferUnderflowException.
    */
   public NotificationBGPMessage(ByteBuffer header,ByteBuffer body) throws IOException {
      super(header);
      errorCode = body.get();
      errorSubCode = body.get();
   }

   public byte getErrorCode() {
      return errorCode;
   }

   public byte getErrorSubCode() {
      return errorSubCode;
   }

   public ByteBuffer toBytes() throws IOException {
      ByteBuffer buf = super.toBytes();
      buf.put(errorCode);
      buf.put(errorSubCode);
      return buf;
   }
}
