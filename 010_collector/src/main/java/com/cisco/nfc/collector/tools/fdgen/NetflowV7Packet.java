/*
 * Builds a version 7 export datagram. The header carries the version, a count of 27, the
 * timestamps, the flow sequence and a zero reserved int. It is followed by 27 records built from a
 * NetflowData, each adding a flags byte and a router field. The static setters are called through
 * NetflowHeader explicitly, but they are the same methods and write to the same shared buffer.
 * send builds the packet and transmits it on a DatagramChannel.
 */
package com.cisco.nfc.collector.tools.fdgen;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

/**
 * Representation of NetFlow version 7 packets.
 */
public class NetflowV7Packet extends NetflowHeader {


  public static void buildPacket (NetflowData netFlowData, ByteBuffer dg) {
      
              
    /*
     * Build the PDU header.
     */
    dg.clear();
    // Installs the target buffer. Every setter below writes into it in call order, so the header
    // fields must be written before the record loop.
    NetflowHeader.setDatagramBuffer(dg);
    NetflowHeader.setVersion(NetflowConstants.FLOW_VERSION_7);
    NetflowHeader.setFlowCount(NetflowConstants.V7FLOWS_PER_PAK);
    NetflowHeader.setSysUpTime(netFlowData.sysUpTime);
    NetflowHeader.setUnixSecs(netFlowData.unixSecs);
    NetflowHeader.setUnixNSecs(netFlowData.unixNSecs);
    // The value written is the count before this packet. The loop does not change it; the addition
    // after the loop does.
    NetflowHeader.setFlowSequence(netFlowData.flow_sequence);
    NetflowHeader.setReservedInt(0);
      
    
    // Build the flow records.
    for (int i = 0; i < NetflowConstants.V7FLOWS_PER_PAK; i++) {
          
          NetflowHeader.setSrcAddr(netFlowData.srcAddr);
          NetflowHeader.setDstAddr(netFlowData.dstAddr); 
          NetflowHeader.setNextHop(netFlowData.nextHopAddr);
          NetflowHeader.setInputInterface(netFlowData.input);
          NetflowHeader.setOutputInterface(netFlowData.output);
          NetflowHeader.setPackets(netFlowData.packets);
          NetflowHeader.setOctets(netFlowData.octets);
          NetflowHeader.setFirst(netFlowData.first);
          NetflowHeader.setLast(netFlowData.last);
          NetflowHeader.setSrcPort(netFlowData.srcPort);
          NetflowHeader.setDstPort(netFlowData.dstPort);
          NetflowHeader.setFlags((short)netFlowData.flags);
          NetflowHeader.setTcpFlags((short)netFlowData.tcpFlags);
          NetflowHeader.setProtocol((short)netFlowData.protocol);
          NetflowHeader.setTos((short)netFlowData.tos);
          NetflowHeader.setSrcAS((int)netFlowData.srcAS);
	  	  NetflowHeader.setDstAS((int)netFlowData.dstAS);
          NetflowHeader.setSrcMask((short)netFlowData.srcMask);
          NetflowHeader.setDstMask((short)netFlowData.dstMask);
          NetflowHeader.setReservedShort(0);
          // The router field is always written as zero here, unlike NetflowV1Packet, which writes
          // netFlowData.routerSC.
          NetflowHeader.setRouterSC((long)0);
          // Called once per record, so one packet advances the shared wrap counter 27 times.
          netFlowData.updateData();
    } 
     
    // Update the flow sequences.
       netFlowData.flow_sequence += NetflowConstants.V7FLOWS_PER_PAK;
      
       // flip sets the limit to the bytes written and the position to zero, ready for send.
       dg.flip();
      
  }
  
/**
 * Unlike the version 1 and 5 send methods, this one is public.
 */
public static int send (DatagramChannel dc, InetSocketAddress sa, NetflowData netFlowData, ByteBuffer dg, boolean blockingMode)
  throws IOException {
      
      int bytesSent = 0;
      
      buildPacket(netFlowData, dg);
      dc.configureBlocking(blockingMode);
      // Returns the bytes sent, which can be 0 in non-blocking mode if the datagram does not fit
      // the socket buffer.
      bytesSent = dc.send(dg, sa);
      return bytesSent;
   }
  
  
  

}
