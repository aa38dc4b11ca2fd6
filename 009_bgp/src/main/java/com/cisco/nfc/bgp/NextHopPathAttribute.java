/*
 * Holds a route's next-hop address, parsed from wire bytes or built from a host string. toString
 * gives the textual IP address, or "" when none was resolved.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class NextHopPathAttribute extends PathAttribute {
   private static BGPLogger logger = (BGPLogger)BGPLogger.getLogger(NextHopPathAttribute.class);
   private InetAddress nextHop;

   /**
    * After the superclass has read the attribute header, exactly length bytes are taken as the
    * address, but only when at least one byte is expected and that many remain; otherwise nothing
    * more is consumed and an error is logged. getByAddress accepts only 4 or 16 bytes, so other
    * lengths log an error and leave nextHop null.
    */
   public NextHopPathAttribute(ByteBuffer buf) throws IOException {
      super(buf);
      
      // read address
      byte data[] = new byte[length];
      // check attribute length
      if(data.length >= 1 && buf.remaining() >= data.length) {
         buf.get(data);
         bytesRead += data.length;
         try {
            nextHop = InetAddress.getByAddress(data);
         } catch(UnknownHostException ex) {
            logger.error("bgp.nexthop.unknown.host", Arrays.toString(data), ex);
         }
      } else {
         logger.error("bgp.nexthop.invalid.value",
                      new Object[]{String.valueOf(length), String.valueOf(bytesRead), String.valueOf(buf.remaining())});
      }
   }

   /**
    * Builds a 4-byte attribute with flags 0x40; getByName accepts host names as well as literal
    * addresses.
    */
   public NextHopPathAttribute(String address) {
      type = PathAttribute.NEXT_HOP;
      flags = (byte)64;
      length = (byte)4;
      try {
         nextHop = InetAddress.getByName(address);
      } catch(UnknownHostException ex) {
         logger.error("bgp.nexthop.unknown.host",address,ex);
      }
   }

   public InetAddress getNextHop() {
	  return nextHop;
	}

   public String toString() {
      if(nextHop != null) return nextHop.getHostAddress();
      else return "";
   }
}
