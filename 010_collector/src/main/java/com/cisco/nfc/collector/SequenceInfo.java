package com.cisco.nfc.collector;

import com.cisco.nfc.collector.logging.NFCLogger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Contains statistics about the flow sequence numbers received from the devices.
 * The statistics are accessible directly via the JVM by getting this singleton
 * and calling the get*() methods.
 * <p>
 * Once a flow has been handled by an Interpreter object, that object should
 * be passed to the update() call so that the statistics are maintained correctly.
 */
public class SequenceInfo {
    private static SequenceInfo instance_ = null;
    private final Map/*<SourceKey,SourceInfo>*/ sourceToSourceInfoMap_; // per-source info
    private final Map/*<PortKey,Counts>*/ portToCountsMap_;      // stats by dport+proto
    private final PortKey portKey_;      // reusable search key for stats by dport+proto
    private final SourceKey sourceKey_;  // reusable search key for stats by src+sid

    private static final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(SequenceInfo.class);
    private static final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    public static SequenceInfo instance() {
        if (instance_ == null) {
            synchronized (SequenceInfo.class) {
                if (instance_ == null) {
                    instance_ = new SequenceInfo();
                }
            }
        }
        return instance_;
    }

    private SequenceInfo() {
        sourceToSourceInfoMap_ = new HashMap();
        portToCountsMap_ = new HashMap();
        portKey_ = new PortKey();
        sourceKey_ = new SourceKey();
    }

    private SequenceInfo(SequenceInfo seqInfo) {
        sourceToSourceInfoMap_ = seqInfo.sourceKeyToSourceInfoMapCopy();
        portToCountsMap_ = seqInfo.portKeyToCountsMapCopy();
        portKey_ = null;
        sourceKey_ = null;
    }

    /**
     * Returns a new SequenceInfo object holding copies of the keys and
     * counts of this instance.  This is a static snapshot of the
     * missing flows.
     */
    public synchronized SequenceInfo current() {
        return new SequenceInfo(this);
    }

    /**
     * Uses information from the current flow to update statistics.
     * Keyed by the stream id (sourceid), device ip address (source),
     * destination port number, and destination port protocol.
     */
    public synchronized void update(Interpreter interp) {
        Interpreter.PacketHeader packetHeader = interp.packetHeader();
        sourceKey_.init(interp.packet().getDeviceAddress(),
                        packetHeader.hasSourceInfo()? packetHeader.sourceInfo() : 0,
                        interp.getNDEVersion(),
                        interp.hasRouterAggType()? interp.getRouterAggType() : 0,
                        interp.packet().getLocalPort(),
                        interp.packet().getProtocol(),
                        interp.packet().getStreamId());

        long flowSeqInc = packetHeader.count();
        long flowSeq = packetHeader.hasSequence()? packetHeader.sequence() : 0;
        // Device boot time in whole UTC seconds: export time minus uptime. A packet stamped
        // 1000000 s with 5000 ms of uptime gives 999995. Packets from one device run keep the same
        // value, so a change of more than a second is treated as a restart.
        long timestampUTCSecs = packetHeader.timestampUTCSecs() -
                                packetHeader.sysUptimeMillis() / 1000;
        long flowsDropped = 0, flowsRecovered = 0;
        if (isDebugEnabled_) {
            logger_.debug("sequenceinfo.packet", new Object[] { sourceKey_, ""+flowSeqInc, ""+flowSeq, ""+timestampUTCSecs });
        }

        SourceInfo sourceInfo = (SourceInfo) sourceToSourceInfoMap_.get(sourceKey_);
        if (sourceInfo == null) {
            logger_.info("sequenceinfo.newsource", sourceKey_);
            // New flow source, remember this flow but don't count it.
            if (packetHeader.hasSequence()) {
                // A new source's first packet is only a baseline. The expected next sequence is
                // this packet's sequence plus its flow count, and no flows are counted as missed
                // or recovered.
                flowSeq += flowSeqInc;
            }
            sourceInfo = new SourceInfo(flowSeq, timestampUTCSecs);
            // The shared search key is reused on every call, so the map must hold its own copy.
            // Otherwise the stored key would change under the map on the next update.
            sourceToSourceInfoMap_.put(new SourceKey(sourceKey_), sourceInfo);
        }
        else if (packetHeader.hasSequence()) {
            // Try to detect device restart, which might be caused by a short
            // reboot time, or device time adjustment due to NTP.  Since
            // analysis is done offline, this is far from perfect, so don't read
            // too much into a potential device restart.
            long uptimeDiff = (packetHeader.hasSysUptimeMillis())?
                    Math.abs(timestampUTCSecs - sourceInfo.getSysUptimeUTC()) : 0;

            // A jump of more than one second in boot time is taken as a restart. The sequence is
            // set again from this packet, and no missed or recovered counts come from the jump.
            if (uptimeDiff > 1) {
                // Treat as a new flow source, ignore pending flows
                if (isDebugEnabled_) {
                    logger_.debug("sequenceinfo.restartdetected", sourceKey_);
                }
                sourceInfo.setSequence(flowSeq + flowSeqInc);
                sourceInfo.setSysUptimeUTC(timestampUTCSecs);
            }
            // Comparing sequence numbers is tricky in a recovery situation
            else if (sourceInfo.getSequence() == flowSeq) {
                // Right on time, no ambiguity
                sourceInfo.addSequence(flowSeqInc);
            }
            else if (sourceInfo.getSequence() < flowSeq) {
                // new flow is ahead of last, but uh oh - potential wrap condition
                // Note: if range==0 then we simply test for a wrap condition
                long wrappedRange = 0xffffffffL - packetHeader.sequenceRecoveringRange();
                // The tracked sequence is below flowSeq here, so delta is always positive.
                long delta = flowSeq - sourceInfo.getSequence();
                // With no recovering range, wrappedRange is 0xffffffff, so only a jump of that
                // size counts as a late packet from before a wrap. A range of 100 lowers the limit
                // by 100. The expected sequence is left alone in this branch.
                if (delta >= wrappedRange) {
                    // This wildly forward flow (late and wrapped) must be
                    // pending, so assume it missed a wrap and is caught up again!
                    flowsRecovered = flowSeqInc;
                    if (isDebugEnabled_) {
                        logger_.debug("sequenceinfo.wrap.recovered", new Object[] { "" + flowsRecovered, sourceKey_ });
                    }
                }
                else {
                    // Definitely advanced - missed some flows
                    flowsDropped = delta;
                    // Sequence numbers are 32-bit, so setSequence masks the sum. 0xfffffff0 plus
                    // 0x20 is stored as 0x10.
                    sourceInfo.setSequence(flowSeq + flowSeqInc);
                    if (isDebugEnabled_) {
                        logger_.debug("sequenceinfo.dropped", new Object[] { "" + flowsDropped, sourceKey_ });
                    }
                }
            }
            else {
                // new flow is behind last, possible recovering
                long diff = sourceInfo.getSequence() - flowSeq;
                // A packet whose sequence lies behind the expected one by at most the range is a
                // late arrival. Its flows count as recovered, and the expected sequence does not
                // move back.
                if (diff <= packetHeader.sequenceRecoveringRange()) {
                    // Within recovering range.
                    flowsRecovered = flowSeqInc;
                    if (isDebugEnabled_) {
                        logger_.debug("sequenceinfo.recovered", new Object[] { "" + flowsRecovered, sourceKey_ });
                    }
                }
                else {
                    // Definitely advanced, wrapped around and caught up again
                    // (older flows do not recover anymore)
                    flowsDropped = (flowSeq - sourceInfo.getSequence()) & 0xffffffffL;
                    sourceInfo.setSequence(flowSeq + flowSeqInc);
                    if (isDebugEnabled_) {
                        logger_.debug("sequenceinfo.wrap", sourceKey_);
                    }
                }
            }
        }

        // Update stats by destination port/protocol.
        portKey_.setNumber(interp.packet().getLocalPort());
        // Port/protocol counts come from every packet, whichever source branch ran above. Only the
        // source map is split by device and stream.
        portKey_.setProtocol(interp.packet().getProtocol());

        Counts portCounts = (Counts) portToCountsMap_.get(portKey_);
        if (portCounts == null) {
            if (isDebugEnabled_) {
                logger_.debug("sequenceinfo.port", portKey_);
            }
            // New destination port/protocol - start tracking...
            portCounts = new Counts();
            // The reusable port key is copied for the map, for the same reason as the source key.
            portToCountsMap_.put(new PortKey(portKey_), portCounts);
        }

        // Received/missed/recovered global counts will eventually wrap as well,
        // however hopefully over time they won't be out of sync with
        // per-device info...
        sourceInfo.getCounts().incrementPackets();
        portCounts.incrementPackets();

        sourceInfo.getCounts().addReceived(flowSeqInc);
        portCounts.addReceived(flowSeqInc);

        // flowsDropped and flowsRecovered never both become positive in one call, so at most one
        // of these blocks adds anything.
        if (flowsDropped > 0) {
            sourceInfo.getCounts().addMissed(flowsDropped);
            portCounts.addMissed(flowsDropped);
        }

        if (flowsRecovered > 0) {
            sourceInfo.getCounts().addRecovered(flowsRecovered);
            portCounts.addRecovered(flowsRecovered);
        }
        if (isDebugEnabled_) {
            logger_.debug("sequenceinfo.stats",
                          new Object[] { portKey_, portCounts, sourceKey_, sourceInfo });
        }
    }

    /**
     * Returns the map of Counts objects keyed by PortKey (port/protocol).
     */
    public Map getPortKeyToCountsMap() {
        // This returns the live map that update() changes while holding this object's lock.
        // Callers that need stable values should use current().
        return portToCountsMap_;
    }

    private Map portKeyToCountsMapCopy() {
        Map copy = new HashMap();

        for (Iterator iter = portToCountsMap_.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();

            copy.put(new PortKey((PortKey) entry.getKey()), new Counts((Counts) entry.getValue()));
        }

        return copy;
    }

    /**
     * Returns the map of SourceInfo objects keyed by SourceKey.
     * The returned map is mutable.
     */
    public Map getSourceKeyToSourceInfoMap() {
        // The live map is shared with update(). Reading it without the lock can fail in the middle
        // of a change.
        return sourceToSourceInfoMap_;
    }

    private Map sourceKeyToSourceInfoMapCopy() {
        Map copy = new HashMap();

        for (Iterator iter = sourceToSourceInfoMap_.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();

            copy.put(new SourceKey((SourceKey) entry.getKey()), new SourceInfo((SourceInfo) entry.getValue()));
        }

        return copy;
    }

    /**
     * Contains flow source info
     */
    public static class SourceInfo {
        private long sequence;
        private long sysUptimeUTC;
        private Counts counts;

        public SourceInfo(long seq, long uptimeUTC) {
            counts = new Counts();
            this.sequence = seq;
            // Sequence numbers are kept as unsigned 32-bit values, from 0 to 0xffffffff, in a
            // long.
            this.sequence &= 0xffffffffL;
            this.sysUptimeUTC = uptimeUTC;
        }

        public SourceInfo(SourceInfo si) {
            this.sequence = si.sequence;
            this.sysUptimeUTC = si.sysUptimeUTC;
            this.counts = new Counts(si.counts);
        }

        public final void addSequence(long value) {
            this.sequence += value;
            this.sequence &= 0xffffffffL;
        }

        public final void setSequence(long value) {
            this.sequence = value;
            this.sequence &= 0xffffffffL;
        }

        public final long getSequence() {
            return this.sequence;
        }

        public final void setSysUptimeUTC(long value) {
            this.sysUptimeUTC = value;
        }

        public final long getSysUptimeUTC() {
            return this.sysUptimeUTC;
        }

        public final Counts getCounts() {
            return counts;
        }

        public final String toString() {
            return counts.toString();
        }
    }

    /**
     * Keys used for source-related statistics.
     */
    public static class SourceKey {
        private InetAddress deviceAddress;       // device ip address
        private int sourceID;
        private int ndeVersion;
        private int routerAggregation;
        private int portNumber;                  // port device is sending to
        private int protocol;                    // port protocol device is sending to
        private int streamId;
        /**
         * The hash is cached and is only recomputed by init(). Any new field must be set in init()
         * and added to calculateHashCode().
         */
        private int hashCode = 0;

        public SourceKey() {
        }

        public SourceKey(SourceKey sourceKey) {
            init(sourceKey.deviceAddress,
                 sourceKey.sourceID,
                 sourceKey.ndeVersion,
                 sourceKey.routerAggregation,
                 sourceKey.portNumber,
                 sourceKey.protocol,
                 sourceKey.streamId);
        }

        public final void init(InetAddress deviceAddress,
                               int sourceID,
                               int ndeVersion,
                               int routerAggregation,
                               int portNumber,
                               int protocol,
                               int streamId) {
            this.deviceAddress = deviceAddress;
            this.sourceID = sourceID;
            this.ndeVersion = ndeVersion;
            this.routerAggregation = routerAggregation;
            this.portNumber = portNumber;
            this.protocol = protocol;
            this.streamId = streamId;
            calculateHashCode();
        }

        private void calculateHashCode() {
            hashCode = streamId;
            hashCode = hashCode * 31 + protocol;
            hashCode = hashCode * 31 + portNumber;
            hashCode = hashCode * 31 + routerAggregation;
            hashCode = hashCode * 31 + ndeVersion;
            hashCode = hashCode * 31 + sourceID;
            // deviceAddress must not be null, because hashing, equals and toString all use it
            // without a check.
            hashCode = hashCode * 31 + deviceAddress.hashCode();
        }

        public final InetAddress getDeviceAddress() {
            return deviceAddress;
        }

        public final int getSourceID() {
            return sourceID;
        }

        public final int getNDEVersion() {
            return ndeVersion;
        }

        public final int getRouterAggregation() {
            return routerAggregation;
        }

        public final int getPortNumber() {
            return portNumber;
        }

        public final int getProtocol() {
            return protocol;
        }

        public final String getPortProtocolString() {
            return String.valueOf(portNumber) +
                "/" + NDETransportProtocols.instance().indexToName(protocol);
        }

        public final int getStreamId() {
            return streamId;
        }

        public final int hashCode() {
            return hashCode;
        }

        public final boolean equals(Object otherGeneric) {
            // This assumes the argument is a SourceKey. Any other type throws ClassCastException
            // instead of returning false.
            SourceKey other = (SourceKey) otherGeneric;
            return (deviceAddress.equals(other.deviceAddress) &&
                    sourceID == other.sourceID &&
                    ndeVersion == other.ndeVersion &&
                    routerAggregation == other.routerAggregation &&
                    portNumber == other.portNumber &&
                    protocol == other.protocol &&
                    streamId == other.streamId);
        }

        public final String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("device=");
            sb.append(deviceAddress.getHostAddress());
            sb.append(", port=");
            sb.append(getPortProtocolString());
            sb.append(", streamid=");
            sb.append(getStreamId());
            sb.append(", sourceid=0x");
            sb.append(Integer.toHexString(sourceID));
            sb.append(", version=");
            sb.append(ndeVersion);
            // The aggregation value is shown only for version 8 keys, but it is part of equality
            // for every version.
            if (ndeVersion == 8) {
                sb.append(", agg=");
                sb.append(routerAggregation);
            }
            return sb.toString();
        }
    }

    /**
     * Contains flow port info
     */
    public static class PortKey {
        private int number;
        private int protocol;

        public PortKey() {
        }

        public PortKey(PortKey portKey) {
            this.number = portKey.number;
            this.protocol = portKey.protocol;
        }

        public final void setNumber(int number) {
            this.number = number;
        }

        public final int getNumber() {
            return this.number;
        }

        public final void setProtocol(int protocol) {
            this.protocol = protocol;
        }

        public final int getProtocol() {
            return this.protocol;
        }

        public final boolean equals(Object thatGeneric) {
            // This casts without a type check, like SourceKey.equals.
            PortKey that = (PortKey) thatGeneric;
            return (this.number == that.number && this.protocol == that.protocol);
        }

        public final int hashCode() {
            // The protocol goes into the high bits and the port into the low 16. Port 2055 with
            // protocol 17 gives 17*65536 + 2055.
            return (protocol << 16) + number;
        }

        public final String toString() {
            return number + "/" + NDETransportProtocols.instance().indexToName(protocol);
        }
    }

    /**
     * Contains flow counts
     */
    public static class Counts {
        private long received;
        private long missed;
        private long recovered;
        private long packets;

        public Counts() {
            this.received = 0;
            this.missed = 0;
            this.recovered = 0;
            this.packets = 0;
        }

        public Counts(Counts c) {
            this.received = c.received;
            this.missed = c.missed;
            this.recovered = c.recovered;
            this.packets = c.packets;
        }


        public final void addReceived(long r) {
            this.received += r;
            // A counter that goes past Long.MAX_VALUE becomes negative and is reset to 0, not left
            // to wrap. The same rule applies to the other counters below.
            if (received < 0) {
                if (isDebugEnabled_) {
                    logger_.debug("sequenceinfo.localwrap.received");
                }
                received = 0;
            }
        }

        public final void addMissed(long m) {
            this.missed += m;
            if (missed < 0) {
                if (isDebugEnabled_) {
                    logger_.debug("sequenceinfo.localwrap.missed");
                }
                missed = 0;
            }
        }

        public final void addRecovered(long r) {
            this.recovered += r;
            if (recovered < 0) {
                if (isDebugEnabled_) {
                    logger_.debug("trace", "recovered count wrapped");
                }
                recovered = 0;
            }
        }

        public final void incrementPackets() {
            this.packets++;
            if (packets < 0) {
                if (isDebugEnabled_) {
                    logger_.debug("trace", "packet count wrapped");
                }
                packets = 0;
            }
        }

        public final long getReceived() {
            return this.received;
        }

        public final long getMissed() {
            return this.missed;
        }

        public final long getRecovered() {
            return this.recovered;
        }

        public final long getPackets() {
            return this.packets;
        }

        public final String toString() {
            return "received=" + received +
                ", missed=" + missed +
                ", recovered=" + recovered +
                ", packets=" + packets;
        }
    }

    /**
     * Returns the number of flows missed by the devices of a group between two
     * snapshots. If the group is unknown, the name is resolved as a single device.
     * @param groupName Group name to match with.
     * @param ndeFlowSeqInfo1 Older snapshot.
     * @param ndeFlowSeqInfo2 Newer snapshot.
     * @return Missed count, or -1 if the counts wrapped.
     */
    public static long getMissed(String groupName,
                                 SequenceInfo ndeFlowSeqInfo1, SequenceInfo ndeFlowSeqInfo2) {
        long missed = 0;
        // Group membership is checked first. Only a name that is not a known group is resolved as
        // a single host.
        Set groupDevices = DeviceNameManager.instance().getDevicesInGroup(groupName);

        if (groupDevices == null) {
            try {
                InetAddress deviceAddr = InetAddress.getByName(groupName);
                groupDevices = new HashSet();
                groupDevices.add(deviceAddr);
            }
            catch (UnknownHostException exc) {
                // An unknown group that also does not resolve as a host gives 0 missed, not -1.
                logger_.warn("sequenceinfo.getmissed.baddevicename", groupName);
            }
        }

        if (groupDevices != null) {
            try {
                // Missed counts from the newer snapshot are added up over every stream of the
                // group's devices. The older snapshot's counts are then subtracted below.
                for (Iterator fsiiter = ndeFlowSeqInfo2.sourceToSourceInfoMap_.entrySet().iterator(); fsiiter.hasNext(); ) {
                    Map.Entry fsientry = (Map.Entry) fsiiter.next();
                    SourceKey deviceKey = (SourceKey) fsientry.getKey();
                    if (groupDevices.contains(deviceKey.getDeviceAddress())) {
                        SourceInfo sourceInfo = (SourceInfo)fsientry.getValue();
                        missed += sourceInfo.getCounts().getMissed();
                        if (missed < 0) {
                            // Ignore intervals where the counts wrap.
                            throw new IllegalStateException();
                        }
                    }
                }

                // Subtract in the older counts to get the delta.
                for (Iterator fsiiter = ndeFlowSeqInfo1.sourceToSourceInfoMap_.entrySet().iterator(); fsiiter.hasNext(); ) {
                    Map.Entry fsientry = (Map.Entry) fsiiter.next();
                    SourceKey deviceKey = (SourceKey) fsientry.getKey();
                    if (groupDevices.contains(deviceKey.getDeviceAddress())) {
                        SourceInfo sourceInfo = (SourceInfo)fsientry.getValue();

                        missed -= sourceInfo.getCounts().getMissed();
                        // A negative partial sum means a counter was reset or wrapped between the
                        // snapshots. The whole interval is then reported as -1.
                        if (missed < 0) {
                            // Ignore intervals where the counts wrap.
                            throw new IllegalStateException();
                        }
                    }
                }
            }
            catch (IllegalStateException exc) {
                missed = -1;
            }
        }
        return missed;
    }
}
