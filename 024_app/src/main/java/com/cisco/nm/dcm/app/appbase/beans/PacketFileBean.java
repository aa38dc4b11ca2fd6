/*
 * Holds a packet capture file in memory: an identification pattern, a format version, a data link
 * type, and an ordered list of PacketBean records added one at a time. The no-argument constructor
 * sets the default pattern, version and empty list, and the other two constructors run it before
 * setting their own values.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;

public class PacketFileBean {
   public static         String _id                       = 
         "$Header$";

   public static final byte[]  PATTERN = {
         's','n','o','o','p',(byte)0,(byte)0,(byte)0
   };
   /**
    * Packs the eight PATTERN bytes into one long with the first byte highest, so PATTERN[0] lands
    * in bits 56 to 63 and PATTERN[7] in bits 0 to 7. Every byte here is below 0x80, so sign
    * extension in the byte-to-long cast adds no stray high bits.
    */
   public static final long    LONG_PATTERN = 
      (((long) PATTERN[0]) << 56) |
      (((long) PATTERN[1]) << 48) |
      (((long) PATTERN[2]) << 40) |
      (((long) PATTERN[3]) << 32) |
      (((long) PATTERN[4]) << 24) |
      (((long) PATTERN[5]) << 16) |
      (((long) PATTERN[6]) << 8)  |
      (long) PATTERN[7];
   public static final int     PATTERN_LENGTH        = 8;
   public static final int     VERSION_LENGTH        = 4;
   public static final int     DATALINK_LENGTH       = 4;
   /**
    * Header size in bytes: 8 + 4 + 4 = 16.
    */
   public static final int     HEADER_LENGTH         = PATTERN_LENGTH + 
      VERSION_LENGTH + DATALINK_LENGTH;
   public static final int     VERSION_NUM           = 2;

   protected long              idPattern;
   protected int               version;
   protected int               dataLinkType;
   protected ArrayList         packetList;

   /**
    * dataLinkType is left at 0 here.
    */
   public PacketFileBean(){
      idPattern = LONG_PATTERN;
      version = VERSION_NUM;
      packetList = new ArrayList();
   }

   public PacketFileBean(int dataLinkType){
      this();
      this.dataLinkType = dataLinkType;
   }

   public PacketFileBean(long pattern, int version, int dataLink){
      this();
      idPattern = pattern;
      this.version = version;
      dataLinkType = dataLink;
   }

   public long getIdPattern(){
      return idPattern;
   }

   public int getVersion(){
      return version;
   }

   public int getDataLinkType(){
      return dataLinkType;
   }

   public void addPacket(PacketBean packetBean){
      packetList.add(packetBean);
   }

   public int getSize(){
      return packetList.size();
   }

   /**
    * Returns null rather than throwing for any index outside 0 to size minus one.
    */
   public PacketBean getPacket(int index){
      PacketBean packet = null;
      if (index >= 0 && index < packetList.size()){
         packet = (PacketBean)packetList.get(index);
      }
      return packet;
   }

   /**
    * Returns null, not an empty array, when no packets have been added.
    */
   public PacketBean[] getPackets(){
      PacketBean[] packets = null;

      if (packetList.size() > 0){
         packets = 
            (PacketBean[])packetList.toArray(new PacketBean[0]);
      }
      return packets;
   }

   public String toString(){
      StringBuffer sb = new StringBuffer();

      sb.append("pattern: " + new String(Long.toHexString(idPattern)));
      sb.append(" version: " + String.valueOf(version));
      sb.append(" data link: " + String.valueOf(dataLinkType));
      return sb.toString();
   }
}
