/*
 * Builds NetFlow version 8 aggregation export datagrams from a NetflowData source and sends them
 * over a DatagramChannel. buildPacket picks a record count and an aggregation version from
 * data.aggType and writes the header through static setters inherited from NetflowHeader. It then
 * writes that many records, calling data.updateData after each so that records differ, and
 * advances data.flow_sequence. send builds into the caller's buffer and transmits it, so one
 * buffer is reused and overwritten for each packet.
 */
package com.cisco.nfc.collector.tools.fdgen;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

/**
 * Holds only static methods; it extends NetflowHeader so that the unqualified setter calls resolve
 * to that class's static setters.
 */
public class NetflowV8Packet extends NetflowHeader {
	/**
	 * Fills buf with one complete packet and leaves it flipped for sending. data is mutated: its
	 * per-record values change through updateData and flow_sequence grows by the record count, so
	 * two calls with the same data give consecutive, different packets.
	 */
	public static void buildPacket(NetflowData data, ByteBuffer buf) {
		int flowCount = 0;
		int reservedInt = 0;
		int aggregVersion = 0; // Always 2 for aggregation schemes below

		// Number of records per packet depends on the aggregation type
		switch (data.aggType) {
			// This switch and the record switch below must list the same constants. A type added
			// only here would claim records in the header while the loop writes nothing for them.
			// An unmatched aggType leaves flowCount and aggregVersion at 0, so the header says
			// zero records and no record is written.
			case NetflowConstants.IPFLOW_AS_AGGREGATION: flowCount = NetflowConstants.MAX_FLOWS_PER_V8_AS_PAK;
				aggregVersion = NetflowConstants.V8_AS_VERSION; break;
			case NetflowConstants.IPFLOW_PROTO_PORT_AGGREGATION: flowCount = NetflowConstants.MAX_FLOWS_PER_V8_PROTO_PORT_PAK;
				aggregVersion = NetflowConstants.V8_PROTO_PORT_VERSION; break;
			case NetflowConstants.IPFLOW_SRC_PREFIX_AGGREGATION: flowCount = NetflowConstants.MAX_FLOWS_PER_V8_SRC_PREFIX_PAK;
				aggregVersion = NetflowConstants.V8_SRC_PREFIX_VERSION; break;
			case NetflowConstants.IPFLOW_DST_PREFIX_AGGREGATION: flowCount = NetflowConstants.MAX_FLOWS_PER_V8_DST_PREFIX_PAK;
				aggregVersion = NetflowConstants.V8_DST_PREFIX_VERSION; break;
			case NetflowConstants.IPFLOW_PREFIX_AGGREGATION: flowCount = NetflowConstants.MAX_FLOWS_PER_V8_PREFIX_PAK;
				aggregVersion = NetflowConstants.V8_PREFIX_VERSION; break;
			case NetflowConstants.IPFLOW_DEST_ONLY_AGGREGATION:
				flowCount = NetflowConstants.MAX_FLOWS_PER_V8_DESTONLY_PAK;
				aggregVersion = NetflowConstants.V8_DESTONLY_VERSION; break;
			case NetflowConstants.IPFLOW_SRCDST_AGGREGATION:
				flowCount = NetflowConstants.MAX_FLOWS_PER_V8_SRCDST_PAK;
				aggregVersion = NetflowConstants.V8_SRCDST_VERSION; break;
			case NetflowConstants.IPFLOW_FULLFLOW_AGGREGATION:
				flowCount = NetflowConstants.MAX_FLOWS_PER_V8_FULLFLOW_PAK;
				aggregVersion = NetflowConstants.V8_FULLFLOW_VERSION; break;
			case NetflowConstants.IPFLOW_TOS_AS_AGGREGATION:
				flowCount = NetflowConstants.MAX_FLOWS_PER_V8_TOS_AS_PAK;
				aggregVersion = NetflowConstants.V8_TOS_AS_VERSION; break;
			case NetflowConstants.IPFLOW_TOS_PROTO_PORT_AGGREGATION:
				flowCount = NetflowConstants.MAX_FLOWS_PER_V8_TOS_PROTO_PORT_PAK;
				aggregVersion = NetflowConstants.V8_TOS_PROTO_PORT_VERSION; break;
			case NetflowConstants.IPFLOW_TOS_SRC_PREFIX_AGGREGATION:
				flowCount = NetflowConstants.MAX_FLOWS_PER_V8_TOS_SRC_PREFIX_PAK;
				aggregVersion = NetflowConstants.V8_TOS_SRC_PREFIX_VERSION; break;
			case NetflowConstants.IPFLOW_TOS_DST_PREFIX_AGGREGATION:
				flowCount = NetflowConstants.MAX_FLOWS_PER_V8_TOS_DST_PREFIX_PAK;
				aggregVersion = NetflowConstants.V8_TOS_DST_PREFIX_VERSION; break;
			case NetflowConstants.IPFLOW_TOS_PREFIX_AGGREGATION:
				flowCount = NetflowConstants.MAX_FLOWS_PER_V8_TOS_PREFIX_PAK;
				aggregVersion = NetflowConstants.V8_TOS_PREFIX_VERSION; break;
			case NetflowConstants.IPFLOW_PRE_PORT_PROTOCOL_AGGREGATION:
				flowCount = NetflowConstants.MAX_FLOWS_PER_V8_PRE_PORT_PROTOCOL_PAK;
				aggregVersion = NetflowConstants.V8_PRE_PORT_PROTOCOL_VERSION; break;
			default:
				break;
		}

		// Reset position and limit first; after the previous send the buffer is still flipped with
		// its limit at the old packet's end, which would cap how much can be written.
		buf.clear();

		// The buffer is handed to NetflowHeader before any field setter runs.
		setDatagramBuffer(buf);
		setVersion(NetflowConstants.FLOW_VERSION_8);
		setFlowCount(flowCount);
		setSysUpTime(data.sysUpTime);
		setUnixSecs(data.unixSecs);
		setUnixNSecs(data.unixNSecs);
		// The header carries the sequence number as it stands before this packet's records are
		// counted.
		setFlowSequence(data.flow_sequence);
		setEngineType(data.engineType);
		setEngineId(data.engineId);
		// aggType is written as given, even when neither switch recognises it.
		setAggregationType(data.aggType);
		// Only the low 8 bits of the version survive the cast.
		setAggregVersion((byte) aggregVersion);
		setReservedInt(0);

		// Every packet carries exactly flowCount records, with no partial packet. Each record is
		// written from data's current field values.
		for (int i = 0; i < flowCount; i++) {
			switch (data.aggType) {
			// Each case sets one record's fields in call order. Every case except the three
			// address-based ones opens with flows, packets, octets, first and last. Narrowing
			// casts such as (short) keep only the low bits of the source value.
			case NetflowConstants.IPFLOW_AS_AGGREGATION: // AS
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setSrcAS(data.srcAS);
				setDstAS(data.dstAS);
				setInputInterface(data.input);
				setOutputInterface(data.output);
				break;
			case NetflowConstants.IPFLOW_PROTO_PORT_AGGREGATION: // Protocol/Port
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setProtocol((short)data.protocol);
				setReservedByte((byte)0);
				setReservedShort(0);
				setSrcPort(data.srcPort);
				setDstPort(data.dstPort);
				break;
			case NetflowConstants.IPFLOW_SRC_PREFIX_AGGREGATION: // Source Prefix
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setSrcPrefix(data.srcPrefix);
				setSrcMask((short)data.srcMask);
				setReservedByte((byte)0);
				setSrcAS(data.srcAS);
				setInputInterface(data.input);
				setReservedShort(0);
				break;
			case NetflowConstants.IPFLOW_DST_PREFIX_AGGREGATION: // Destination Prefix
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setDstPrefix(data.dstPrefix);
				setDstMask((short)data.dstMask);
				setReservedByte((byte)0);
				setDstAS(data.dstAS);
				setOutputInterface(data.output);
				setReservedShort(0);
				break;
			// Destination mask is set before source mask here, as in the two other prefix-pair
			// cases below.
			case NetflowConstants.IPFLOW_PREFIX_AGGREGATION: // Source/Destination Prefix
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setSrcPrefix(data.srcPrefix);
				setDstPrefix(data.dstPrefix);
				setDstMask((short)data.dstMask);
				setSrcMask((short)data.srcMask);
				setReservedShort(0);
				setSrcAS(data.srcAS);
				setDstAS(data.dstAS);
				setInputInterface(data.input);
				setOutputInterface(data.output);
				break;
			// This case and the next two carry no flow count; they set extraPackets instead and
			// always write 0 for routerSC.
			case NetflowConstants.IPFLOW_DEST_ONLY_AGGREGATION: // Destination address/interface/tos
				setDstAddr(data.dstAddr);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setOutputInterface(data.output);
				setTos((short) data.tos);
				setMarkedTos((short)data.marked_tos);
				setExtraPackets(data.extraPackets);
				setRouterSC(0);
				break;
			case NetflowConstants.IPFLOW_SRCDST_AGGREGATION: // Source/Destination address/interface/tos
				setDstAddr(data.dstAddr);
				setSrcAddr(data.srcAddr);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setOutputInterface(data.output);
				setInputInterface(data.input);
				setTos((short) data.tos);
				setMarkedTos((short)data.marked_tos);
				setReservedShort(0);
				setExtraPackets(data.extraPackets);
				setRouterSC(0);
				break;
			case NetflowConstants.IPFLOW_FULLFLOW_AGGREGATION: // Source/Destination address/port/protocol/tos
				setDstAddr(data.dstAddr);
				setSrcAddr(data.srcAddr);
				setSrcPort(data.srcPort);
				setDstPort(data.dstPort);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setOutputInterface(data.output);
				setInputInterface(data.input);
				setTos((short) data.tos);
				setProtocol((short)data.protocol);
				setMarkedTos((short)data.marked_tos);
				setReservedByte((byte)0);
				setExtraPackets(data.extraPackets);
				setRouterSC(0);
				break;
			// Each tos case below sets a tos field that its non-tos counterpart above lacks, and
			// places its reserved zero fields differently, so compare the pair side by side when
			// changing a layout.
			case NetflowConstants.IPFLOW_TOS_AS_AGGREGATION: // AS/tos
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setSrcAS(data.srcAS);
				setDstAS(data.dstAS);
				setInputInterface(data.input);
				setOutputInterface(data.output);
				setTos((short)data.tos);
				setReservedByte((byte)0);
				setReservedShort(0);
				break;
			case NetflowConstants.IPFLOW_TOS_PROTO_PORT_AGGREGATION: // Protocol/Port/tos
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setProtocol((short)data.protocol);
				setTos((short)data.tos);
				setReservedShort(0);
				setSrcPort(data.srcPort);
				setDstPort(data.dstPort);
				setInputInterface(data.input);
				setOutputInterface(data.output);
				break;
			case NetflowConstants.IPFLOW_TOS_SRC_PREFIX_AGGREGATION: // SRC prefix/interface/tos
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setSrcPrefix(data.srcPrefix);
				setSrcMask((short)data.srcMask);
				setTos((short)data.tos);
				setSrcAS(data.srcAS);
				setInputInterface(data.input);
				setReservedShort(0);
				break;
			case NetflowConstants.IPFLOW_TOS_DST_PREFIX_AGGREGATION: // DST prefix/interface/tos
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setDstPrefix(data.dstPrefix);
				setDstMask((short)data.dstMask);
				setTos((short)data.tos);
				setDstAS(data.dstAS);
				setOutputInterface(data.output);
				setReservedShort(0);
				break;
			case NetflowConstants.IPFLOW_TOS_PREFIX_AGGREGATION: // DST/SRC prefix/interface/tos
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setSrcPrefix(data.srcPrefix);
				setDstPrefix(data.dstPrefix);
				setDstMask((short)data.dstMask);
				setSrcMask((short)data.srcMask);
				setTos((short)data.tos);
				setReservedByte((byte) 0);
				setSrcAS(data.srcAS);
				setDstAS(data.dstAS);
				setInputInterface(data.input);
				setOutputInterface(data.output);
				break;
			// This scheme combines both prefixes and masks with tos, protocol and both ports.
			case NetflowConstants.IPFLOW_PRE_PORT_PROTOCOL_AGGREGATION: // DST/SRC prefix/interface/tos/port/protocol
				setFlows(data.flows);
				setPackets(data.packets);
				setOctets(data.octets);
				setFirst(data.first);
				setLast(data.last);
				setSrcPrefix(data.srcPrefix);
				setDstPrefix(data.dstPrefix);
				setDstMask((short)data.dstMask);
				setSrcMask((short)data.srcMask);
				setTos((short)data.tos);
				setProtocol((short)data.protocol);
				setSrcPort(data.srcPort);
				setDstPort(data.dstPort);
				setInputInterface(data.input);
				setOutputInterface(data.output);
				break;
			default:
				break;
			}
			// Modify the record for the next packet
			data.updateData();
		}
		// Advance by the records just written so that the next header continues the count: a
		// packet sent with sequence 100 and 30 records leaves 130 for the next one.
		data.flow_sequence += flowCount;
		// Flip sets the limit to the bytes written since clear and rewinds the position, which is
		// the range channel.send transmits.
		buf.flip();
	}

	/**
	 * Builds the next packet into buf, overwriting its previous contents, then sends it to addr.
	 * It returns what DatagramChannel.send reports: the byte count, or 0 when a non-blocking
	 * channel has no room for the datagram.
	 */
	public static int send(DatagramChannel channel, InetSocketAddress addr,
			NetflowData data, ByteBuffer buf, boolean blocking) throws IOException {
		buildPacket(data, buf);
		// The mode is set on every call, so the blocking flag passed to this send decides whether
		// it may wait.
		channel.configureBlocking(blocking);
		return channel.send(buf, addr);
	}
}
