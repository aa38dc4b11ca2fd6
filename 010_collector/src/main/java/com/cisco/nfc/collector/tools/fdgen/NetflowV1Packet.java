/*
 * Builds a version 1 export datagram into a caller-supplied ByteBuffer. It writes the header, then
 * 24 flow records drawn from a NetflowData, stepping that data after each record. send builds the
 * packet and sends it over a DatagramChannel.
 */
package com.cisco.nfc.collector.tools.fdgen;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

/**
 * Representation of NetFlow version 1 packets.
 */
public class NetflowV1Packet extends NetflowHeader {


  public static void buildPacket (NetflowData netFlowData, ByteBuffer dg) {
      
      
      // clear rewinds the buffer so each packet is written from the start. setDatagramBuffer must
      // come before any setter, because every setter writes to the static buffer shared by all
      // NetflowHeader subclasses.
      dg.clear();
      setDatagramBuffer(dg);
      setVersion(NetflowConstants.FLOW_VERSION_1);
      setFlowCount(NetflowConstants.V1FLOWS_PER_PAK);
      setSysUpTime(netFlowData.sysUpTime);
      setUnixSecs(netFlowData.unixSecs);
      setUnixNSecs(netFlowData.unixNSecs);
      for (int i = 0; i < NetflowConstants.V1FLOWS_PER_PAK; i++) {
          
          setSrcAddr(netFlowData.srcAddr);
          setDstAddr(netFlowData.dstAddr); 
          setNextHop(netFlowData.nextHopAddr);
          setInputInterface(netFlowData.input);
          setOutputInterface(netFlowData.output);
          setPackets(netFlowData.packets);
          setOctets(netFlowData.octets);
          setFirst(netFlowData.first);
          setLast(netFlowData.last);
          setDstPort(netFlowData.dstPort);
          setReservedShort(0);
          setTcpFlags((short)netFlowData.tcpFlags);
          setProtocol((short)netFlowData.protocol);
          setTos((short)netFlowData.tos);
          setTcpRetxCnt((short)netFlowData.tcpRetxCnt);
          setTcpRetxSecs((short)netFlowData.tcpRetxSecs);
          setMissSeqCnt((short)netFlowData.tcpMissSeqCnt);
          setDstMask((short)netFlowData.dstMask);
          setRouterSC(netFlowData.routerSC);
          // Stepping after each write gives the next record the next key values.
          netFlowData.updateData();
      }
      netFlowData.flow_sequence += NetflowConstants.V1FLOWS_PER_PAK;
      
      // flip limits the buffer to the bytes written, so send transmits only this packet.
      dg.flip();
      
  }
  
  static int send (DatagramChannel dc, InetSocketAddress sa, NetflowData netFlowData, ByteBuffer dg, boolean blockingMode)
  throws IOException {
      
      int bytesSent = 0;
      
      buildPacket(netFlowData, dg);
      dc.configureBlocking(blockingMode);
      // In non-blocking mode this can return 0 when the datagram could not be sent at once.
      bytesSent = dc.send(dg, sa);
      return bytesSent;
   }
  
  
  

}
