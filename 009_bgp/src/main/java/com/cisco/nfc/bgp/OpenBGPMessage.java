/*
 * Represents a BGP OPEN message. A locally built one carries version 4, an AS number, a hold time
 * and an identifier, while one parsed from the wire also collects its optional parameters.
 * Unsigned wire fields are kept in wider Java types so that values above the signed range keep
 * their meaning.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class OpenBGPMessage extends BGPMessage {
   private byte version = 4;
   private int asn = 0;
   private int holdtime = 0;
   private long bgpID = 0;
   private byte paramLength = 0;
   private OpenParameter params[] = null;

   public OpenBGPMessage(int asn,int holdtime,long id) {
      // 29 equals the 19-byte header plus the 10 bytes toBytes appends: version 1, AS number 2,
      // hold time 2, identifier 4 and parameter length 1.
      super(null,29,OPEN);
      this.asn = asn;
      this.holdtime = holdtime;
      bgpID = id;
   }

   public OpenBGPMessage(ByteBuffer header,ByteBuffer body) throws IOException {
      super(header);
      version = body.get();
      // For example, an AS field of 0xFDE8 reads as the short -536 and masks to 65000; the
      // identifier mask works the same way for values above Integer.MAX_VALUE.
      asn = body.getShort() & 0xFFFF; // make it unsigned
      holdtime = body.getShort() & 0xFFFF;
      bgpID = body.getInt() & 0xFFFFFFFFL; // make it unsigned
      // The parameter length is a signed byte, so the loop below masks it to its unsigned value.
      paramLength = body.get();
      int paramLen = 0;
      ArrayList paramlist = new ArrayList();
      // Parameters are read until their summed getLength() values reach the declared length or the
      // body runs out.
      while(body.remaining()>0 && paramLen < (paramLength & 0xFF)) {
         OpenParameter param = new OpenParameter(body);
         paramLen+=param.getLength();
         paramlist.add(param);
      }
      params = (OpenParameter[])paramlist.toArray(new OpenParameter[paramlist.size()]);
   }

   public ByteBuffer toBytes() throws IOException {
      ByteBuffer buf = super.toBytes();
      buf.put(version);
      buf.putShort((short)asn);
      buf.putShort((short)holdtime);
      buf.putInt((int)bgpID);
      // Writes a parameter length of zero, and params are not serialized.
      buf.put((byte)0);
      return buf;
   }

   public String toString() {
      StringBuffer sb = new StringBuffer(super.toString());
      sb.append(",").append(version);
      sb.append(",").append(asn);
      sb.append(",").append(holdtime);
      sb.append(",").append(bgpID);
      sb.append(",").append(paramLength);
      return sb.toString();
   }

   public byte getVersion() {
      return version;
   }

   public int getASN() {
      return asn;
   }

   public int getHoldtime() {
      return holdtime;
   }

   public long getBGPID() {
      return bgpID;
   }

   public byte getParamLength() {
      return paramLength;
   }

   public OpenParameter[] getParams() {
      return params;
   }
}
