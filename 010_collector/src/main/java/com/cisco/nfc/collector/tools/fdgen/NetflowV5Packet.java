/*
 * Builds a version 5 export datagram. The header carries the version, a count of 30, the
 * timestamps, the running flow sequence and the engine type and id. It is followed by 30 records
 * built from a NetflowData, which is stepped by updateData after each one. The fields are written
 * in the order the setters are called, into the static buffer that setDatagramBuffer installs.
 * send builds the packet, sets the blocking mode and sends it.
 */
package com.cisco.nfc.collector.tools.fdgen;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

/**
 * Representation of NetFlow version 5 packets.
 */
public class NetflowV5Packet extends NetflowHeader {


  public static void buildPacket (NetflowData netFlowData, ByteBuffer dg) {
      
              
    /*
     * Build the PDU header.
     */
    dg.clear();
    // Must precede the setters, since they all write to this shared buffer.
    setDatagramBuffer(dg);
    setVersion(NetflowConstants.FLOW_VERSION_5);
    setFlowCount(NetflowConstants.V5FLOWS_PER_PAK);
    setSysUpTime(netFlowData.sysUpTime);
    setUnixSecs(netFlowData.unixSecs);
    setUnixNSecs(netFlowData.unixNSecs);
    // Holds the records sent before this packet. After two packets, the third header carries 60.
    setFlowSequence(netFlowData.flow_sequence);
    setEngineType(netFlowData.engineType);
    setEngineId(netFlowData.engineId);
    setReservedShort(0);
      
    
    // Build the flow records.
    for (int i = 0; i < NetflowConstants.V5FLOWS_PER_PAK; i++) {
          
          setSrcAddr(netFlowData.srcAddr);
          setDstAddr(netFlowData.dstAddr); 
          setNextHop(netFlowData.nextHopAddr);
          setInputInterface(netFlowData.input);
          setInputInterface(netFlowData.output);
          setPackets(netFlowData.packets);
          setOctets(netFlowData.octets);
          setFirst(netFlowData.first);
          setLast(netFlowData.last);
          setDstPort(netFlowData.dstPort);
          setSrcPort(netFlowData.srcPort);
          setReservedByte((byte)0);
          setTcpFlags((short)netFlowData.tcpFlags);
          setProtocol((short)netFlowData.protocol);
          setTos((short)netFlowData.tos);
          setSrcAS((int)netFlowData.srcAS);
	  setDstAS((int)netFlowData.dstAS);
          setSrcMask((short)netFlowData.srcMask);
          setDstMask((short)netFlowData.dstMask);
          setReservedShort(0);
          // Advances the key fields so each record in the packet differs, until the unique count
          // wraps.
          netFlowData.updateData();
    } 
     
    // Update the flow sequences.
       netFlowData.flow_sequence += NetflowConstants.V5FLOWS_PER_PAK;
    
       // Sets the limit to the bytes written, so only they are sent.
       dg.flip();
      
  }
  
  static int send (DatagramChannel dc, InetSocketAddress sa, NetflowData netFlowData, ByteBuffer dg, boolean blockingMode)
  throws IOException {
      
      int bytesSent = 0;
      
      buildPacket(netFlowData, dg);
      dc.configureBlocking(blockingMode);
      // May send 0 bytes when the channel is non-blocking and cannot take the datagram at once.
      bytesSent = dc.send(dg, sa);
      return bytesSent;
   }
  
  
  

}
