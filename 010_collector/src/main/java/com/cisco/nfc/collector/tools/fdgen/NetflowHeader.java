package com.cisco.nfc.collector.tools.fdgen;

import java.nio.ByteBuffer;

/**
 * Static helpers that write header and record fields in order into one shared buffer; each call
 * advances its position.
 */
public class NetflowHeader {
	/**
	 * Static and shared, so building two packets at the same time on different threads would
	 * interleave their writes.
	 */
	protected static ByteBuffer datagram;
	
   /**
    * Must be called before any set method; every later write goes to this buffer at its current
    * position.
    */
   public static void setDatagramBuffer(ByteBuffer dg) {
	   datagram = dg;
   }
	/**
     * Set the version field of the Cflow PDU.
     *
     * @param version an int value representing the version.
     */
    public static void setVersion (int version)
    {
       // Writes 2 bytes; the order of the set calls decides the byte layout, because none of them
       // takes an offset.
       UnsignedType.putUnsignedShort(datagram, version);
    }


    /**
     * Set the flowCount field of the Cflow PDU.
     *
     * @param flowCount an int value representing the number of flows
     *  contained in this UDP datagram.
     */
    public static void setFlowCount (int flowCount)
    {
       UnsignedType.putUnsignedShort(datagram, flowCount);
    }


    /**
     * Set the sysUptime field of the Cflow PDU.
     *
     * @param sysUpTime a long value representing the system uptime
     * in milliseconds.
     */
    public static void setSysUpTime (long sysUpTime)
    {
       // Writes 4 bytes as unsigned, so values from 0 up to 4294967295 fit.
       UnsignedType.putUnsignedInt(datagram, sysUpTime);
    }


    /**
     * Set the unixSecs field of the Cflow PDU.
     *
     * @param secs a long value representing the number of seconds since
     * the epoch.
     */
    public static void setUnixSecs (long secs)
    {
       UnsignedType.putUnsignedInt(datagram, secs);
    }


    /**
     * Set the unixNSecs field of the Cflow PDU.
     *
     * @param nsecs a long value representing the residual number of
     * nanoseconds.
     */
    public static void setUnixNSecs (long nsecs)
    {
       UnsignedType.putUnsignedInt(datagram, nsecs);
    }

 
    /**
     * Set the flowSequence field of the Cflow PDU.
     *
     * @param flowSequence a long value representing the number of flows
     * seen to date since the collector's initial boot.
     */
    public static void setFlowSequence (long flowSequence)
    {
       UnsignedType.putUnsignedInt(datagram, flowSequence);
    }

 
    /**
     * Set the engineId field of the Cflow PDU.
     *
     * @param engineId a byte value identifying this collector.
     */
    public static void setEngineId (byte engineId)
    {
       // Writes 1 byte.
       UnsignedType.putUnsignedByte(datagram, engineId);
    }


    /**
     * Set the engineType field of the Cflow PDU.
     *
     * @param engineType a byte value identifying this collector.
     */
    public static void setEngineType (byte engineType)
    {
       UnsignedType.putUnsignedByte(datagram, engineType);
    }


    /**
     * Set the aggregationType field of the Cflow PDU.
     *
     * @param aggregationType a byte value identifying the type of
     * aggregation being used.
     */
    public static void setAggregationType (byte aggregationType)
    {
       UnsignedType.putUnsignedByte(datagram, aggregationType);
    }

  
    /**
     * Set the aggregVersion field of the Cflow PDU.
     *
     * @param aggregVersion a byte value identifying version of
     * aggregation feature being used.
     */
    public static void setAggregVersion (byte aggregVersion)
    {
       UnsignedType.putUnsignedByte(datagram, aggregVersion);
    }


    /**
     * Set the reservedByte field of the Cflow PDU.
     *
     * @param flags a byte value reserved for future use.
     */
    public static void setReservedByte (byte flags)
    {
       UnsignedType.putUnsignedByte(datagram, flags);
    }


    /**
     * Set the reservedShort field of the Cflow PDU.
     *
     * @param flags a short value reserved for future use.
     */
    public static void setReservedShort (int flags)
    {
       // Writes 2 bytes of padding.
       UnsignedType.putUnsignedShort(datagram, flags);
    }


    /**
     * Writes 4 bytes of padding.
     */
    public static void setReservedInt (int flags)
    {
       UnsignedType.putUnsignedInt(datagram, flags);
    }

   /**
     * Set the srcAddr field of the Cflow PDU.
     *
     * @param srcAddr a long value representing the IP address
     * of the source device.
     */
    public static void setSrcAddr (long srcAddr)
    {
       UnsignedType.putUnsignedInt(datagram, srcAddr);
    }

 
    /**
     * Set the dstAddr field of the Cflow PDU.
     *
     * @param dstAddr a long value representing the IP address
     *  of the destination device.
     */
    public static void setDstAddr (long dstAddr)
    {
       UnsignedType.putUnsignedInt(datagram, dstAddr);
    }

   /**
     * Set the nextHop field of the Cflow PDU.
     *
     * @param nextHop a long value representing the IP address
     * of the next hop (router) for this flow.
     */
    public static void setNextHop (long nextHop)
    {
       UnsignedType.putUnsignedInt(datagram, nextHop);
    }


    /**
     * Set the inputInterface field of the Cflow PDU.
     *
     * @param inputInterface an int value representing the input
     * portal port for the IP datagram.
     *
     */
    public static void setInputInterface (int inputInterface)
    {
       UnsignedType.putUnsignedShort(datagram, inputInterface);
    }


    /**
     * Set the outputInterface field of the Cflow PDU.
     *
     * @param outputInterface an int value representing the output
     * portal port for the IP datagram.
     */
    public static void setOutputInterface (int outputInterface)
    {
       UnsignedType.putUnsignedShort(datagram, outputInterface);
    }

 
    /**
     * Set the first field of the Cflow PDU.
     *
     * @param first a long value representing the system uptime
     * in milliseconds, when the flow first entered.
     */
    public static void setFirst (long first)
    {
       UnsignedType.putUnsignedInt(datagram, first);
    }

    /**
     * Set the last field of the Cflow PDU.
     *
     * @param last a long value representing the system uptime
     * in milliseconds, when the flow exited.
     */
    public static void setLast (long last)
    {
       UnsignedType.putUnsignedInt(datagram, last);
    }

   /**
     * Set the srcPort field of the Cflow PDU.
     *
     * @param srcPort a short value representing the Layer 4 (UDP, TCP)
     * source port.
     */
    public static void setSrcPort (short srcPort)
    {
       UnsignedType.putUnsignedShort(datagram, srcPort);

    }


    /**
     * Set the dstPort field of the Cflow PDU.
     *
     * @param dstPort a short value representing the Layer 4 (UDP, TCP)
     * destination port.
     */
    public static void setDstPort (short dstPort)
    {
       UnsignedType.putUnsignedShort(datagram, dstPort);
    }

  
    /**
     * Set the flags field of the Cflow PDU.
     *
     * @param flags a short value reserved for future use.
     */
    public static void setflags (short flags)
    {
       // Lowercase twin of setFlags; both write one byte.
       UnsignedType.putUnsignedByte(datagram, flags);
    }


    /**
     * Set the flags field of the Cflow PDU.
     *
     * @param flags a short value reserved for future use.
     */
    public static void setFlags (short flags)
    {
       UnsignedType.putUnsignedByte(datagram, flags);
    }


    /**
     * Set the tcpFlags field of the Cflow PDU.
     *
     * @param tcpFlags a byte value bitmask tracking the state
     * of TCP flow transitions.
     */
    public static void setTcpFlags (short tcpFlags)
    {
       UnsignedType.putUnsignedByte(datagram, tcpFlags);
    }


    /**
     * Set the protocol field of the Cflow PDU.
     *
     * @param protocol a byte value tracking the Layer 4 protocol
     * (TCP, UDP).
     */
    public static void setProtocol (short protocol)
    {
       UnsignedType.putUnsignedByte(datagram, protocol);
    }


    /**
     * Set the tos field of the Cflow PDU.
     *
     * @param tos a byte value representing the IP TOS (type of service)
     * byte of the IP header.
     */
    public static void setTos (short tos)
    {
       UnsignedType.putUnsignedByte(datagram, tos);
    }

  
    /**
     * Set the srcMask field of the Cflow PDU.
     *
     * @param srcMask a byte value which is the number of mask bits.
     */
    public static void setSrcMask (short srcMask)
    {
       UnsignedType.putUnsignedByte(datagram, srcMask);
    }


    /**
     * Set the dstMask field of the Cflow PDU.
     *
     * @param dstMask a byte value which is the number of mask bits.
     */
    public static void setDstMask (short dstMask)
    {
       UnsignedType.putUnsignedByte(datagram, dstMask);
    }


 /**
     * Set the srcPrefix code field of the Cflow PDU.
     *
     * @param srcPrefix source network prefix (minus mask), 0 if unknown.
     *
     */
    public static void setSrcPrefix (long srcPrefix)
    {
       UnsignedType.putUnsignedInt(datagram, srcPrefix);
    }


    /**
     * Set the dstPrefix code field of the Cflow PDU.
     *
     * @param dstPrefix destination network prefix (minus mask), 0 if unknown.
     *
     */
    public static void setDstPrefix (long dstPrefix)
    {
       UnsignedType.putUnsignedInt(datagram, dstPrefix);
    }


   /**
     * Set the routerSC code field of the Cflow PDU.
     *
     * @param routerSC router sub-canopy IP address
     *
     */
    public static void setRouterSC (long routerSC)
    {
       UnsignedType.putUnsignedInt(datagram, routerSC);
    }


   /**
     * Set the srcAS code field of the Cflow PDU.
     *
     * @param srcAS source autonomyous system that owns the prefix.
     *
     */
    public static void setSrcAS (int srcAS)
    {
       UnsignedType.putUnsignedShort(datagram, srcAS);
    }


     /**
     * Set the dstAS code field of the Cflow PDU.
     *
     * @param dstAS destination autonomous system that owns the prefix.
     *
     */
    public static void setDstAS (int dstAS)
    {
       UnsignedType.putUnsignedShort(datagram, dstAS);
    }

  
  
     /**
     * Set the packets code field of the Cflow PDU.
     *
     * @param packets a long value representing the total number of packets
     * transmitted.
     *
     */
    public static void setPackets (long packets)
    {
       UnsignedType.putUnsignedInt(datagram, packets);
    }

  
    /**
     * Set the octets code field of the Cflow PDU.
     *
     * @param octets a long value representing the total number of bytes
     * transmitted.
     *
     */
    public static void setOctets (long octets)
    {
       UnsignedType.putUnsignedInt(datagram, octets);
    }

  
     /**
     * Set the tcpRetxCnt code field of the Cflow PDU.
     *
     * @param tcpRetxCnt integer count, TCP retransmitted packets.
     *
     */
    public static void setTcpRetxCnt (short tcpRetxCnt)
    {
       // Takes a short and writes 2 bytes, unlike the other per-flow counters here, which are
       // written as 1 or 4 bytes.
       UnsignedType.putUnsignedShort(datagram,tcpRetxCnt);
    }

   /**
     * Set the tcpRetxSecs code field of the Cflow PDU.
     *
     * @param tcpRetxSecs a short value representing the number of seconds
     * occurred during TCP retransmissions.
     *
     */
    public static void setTcpRetxSecs (short tcpRetxSecs)
    {
       UnsignedType.putUnsignedShort(datagram, tcpRetxSecs);
    }


   /**
     * Set the missSeqCnt code field of the Cflow PDU.
     *
     * @param missSeqCnt count of TCP sequence number misses.
     *
     */
    public static void setMissSeqCnt (short missSeqCnt)
    {
       UnsignedType.putUnsignedShort(datagram, missSeqCnt);
    }


   /**
     * Set the markedTos code field of the Cflow PDU.
     *
     * @param markedTos tag type of service downstream.
     *
     */
    public static void setMarkedTos (short markedTos)
    {
       // Writes 1 byte.
       UnsignedType.putUnsignedByte(datagram, markedTos);
    }


    /**
     * Set the extraPackets code field of the Cflow PDU.
     *
     * @param packets count of drops due to ASIC clog.
     *
     */
    public static void setExtraPackets (long packets)
    {
       UnsignedType.putUnsignedInt(datagram, packets);
    }

   /**
     * Set the flows code field of the Cflow PDU.
     *
     * @param flows long flows value.
     *
     */
    public static void setFlows (long flows)
    {
       UnsignedType.putUnsignedInt(datagram, flows);
    }

    
}
