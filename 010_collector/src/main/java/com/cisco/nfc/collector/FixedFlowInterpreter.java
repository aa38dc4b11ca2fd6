/*
 * Decodes fixed-layout flow export packets whose layout comes from the FixedFlowPacketDesc named
 * by the XML "packet-type" attribute. associate() binds a packet, reads its flow count from bytes
 * 2–3 and checks that the buffer is large enough. Callers then walk flowSetIterator() to the
 * single FixedFlowSet, then its dataFlowIterator() to one FixedFlow, whose getters read the buffer
 * at the current flow offset plus the template field offset. packet_, packetBuffer_ and nflows_
 * are shared by the header, the flow set, the iterators and the flow. The iterators and the flow
 * are reused single objects, so one packet is decoded at a time and associate() must come before
 * any read.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.LiteInetAddress;

import java.net.InetAddress;
import java.nio.ByteBuffer;

import org.w3c.dom.Node;

public class FixedFlowInterpreter extends Interpreter {

    /**
     * Fails with ConfigurationException when the packet-type id was not loaded by
     * FixedFlowPacketDesc.init, which must therefore have run first.
     */
    public FixedFlowInterpreter(Node xml, Configuration configuration)
    throws ConfigurationException {
        
        super(xml);
        
        String packetId = xml.getAttributes().getNamedItem("packet-type").getNodeValue();
        packetDescription_ = FixedFlowPacketDesc.get(packetId);
        if (packetDescription_ == null) {
            throw new ConfigurationException("undefined packet-type: " + packetId);
        }
        
        // Registration happens only after the lookup succeeds, so a failed constructor leaves
        // nothing registered.
        Interpreter.addInterpreter(this);
    }
    

    public int getNDEVersion() {
        return packetDescription_.getNDEVersion();
    }
    
    /**
     * The description holds -1 (NO_ROUTER_AGG_TYPE) when its XML had no "router-aggregation"
     * attribute.
     */
    public boolean hasRouterAggType() {
        return packetDescription_.getRouterAggType() != 
            FixedFlowPacketDesc.NO_ROUTER_AGG_TYPE;
    }
    
    /**
     * Callers should check hasRouterAggType() first; with the sentinel this throws
     * UnsupportedOperationException.
     */
    public int getRouterAggType() {
        int rat = packetDescription_.getRouterAggType();
        if (rat != FixedFlowPacketDesc.NO_ROUTER_AGG_TYPE) {
            return rat;
        }
        
        throw new UnsupportedOperationException();
    }
    
    public void associate(Packet packet) throws NDEFormatException {
        this.packet_ = packet;
        packetBuffer_ = packet.getBuffer();
        
        // Four bytes is the least needed to read the 16-bit flow count at offset 2; limit() is
        // taken as the packet size.
        if (packetBuffer_.limit() < 4) {
            throw new NDEFormatException(
                    "invalid packet: size=" + packetBuffer_.limit());
        }
        
        nflows_ = getIntValue(packetBuffer_, 2, 2);
        
        // Header plus count times flow length; e.g. header 24, flow 48 and a count of 30 give 24 +
        // 1440 = 1464 bytes needed.
        int minsize = packetDescription_.getHeaderLength() + 
            nflows_ * packetDescription_.getFlowLength();
        if (packetBuffer_.limit() < minsize) {
            throw new NDEFormatException(
                    "invalid packet: size=" + packetBuffer_.limit() + 
                    ", expecting " + minsize);
        }
        // Only the flow-set index is rewound here; the flow iterator is rewound by
        // dataFlowIterator().
        flowSetIterator_.reset();
    }

    public Packet packet() {
        return packet_;
    }

    /**
     * The same iterator object is returned and rewound on every call, so two walks over one
     * interpreter disturb each other.
     */
    public Interpreter.FlowSetIterator flowSetIterator() {
        flowSetIterator_.reset();
        return flowSetIterator_;
    }

    public Interpreter.PacketHeader packetHeader() {
        return header_;
    }
    
    /**
     * Fixed header offsets: bytes 4–7, 8–11, 12–15, 16–19, then two 2-byte values at 20 and 22.
     * The getters read them whatever the version, so callers must consult the matching has* method
     * first.
     */
    private final Interpreter.PacketHeader header_ =
        new Interpreter.PacketHeader() {
        public boolean hasSysUptimeMillis() { return true; }
        public long sysUptimeMillis() {
            return getLongValue(packetBuffer_, 4, 4);
        }
        public long timestampUTCSecs() {
            return getLongValue(packetBuffer_, 8, 4);
        }
        public boolean hasResidualTimestampNanos() { return true; }
        public int residualTimestampNanos() {
            return getIntValue(packetBuffer_, 12, 4);
        }
        public boolean hasSequence() {
            // Versions 1 and below carry no sequence number.
            return (packetDescription_.getNDEVersion() > 1);
        }
        public long sequence() {
            return getLongValue(packetBuffer_, 16, 4);
        }
        public int sequenceRecoveringRange() {
            return sequenceRecoveringRange_;
        }
        public int count() {
            return nflows_;
        }
        public boolean hasSourceInfo() {
            // Only versions 5 and 8 have the 2-byte value at offset 20.
            switch (packetDescription_.getNDEVersion()) {
                case 5:
                case 8:
                    return true;
                default:
                    return false;
            }
            
        }
        public int sourceInfo() {
            return getIntValue(packetBuffer_, 20, 2);  
        }
        public boolean hasSamplingInfo() {
            return (packetDescription_.getNDEVersion() == 5);
        }
        public int samplingInfo() {
            return getIntValue(packetBuffer_, 22, 2);    
        }
    };

    
    /**
     * The only flow set of a packet: type 0 and id -1, holding data flows only, so the template
     * and option iterators throw.
     */
    private final class FixedFlowSet implements FlowSet {
        public final Packet getPacket() {
            return packet_;
        }
        public InetAddress getDeviceAddress() {
            return packet_.getDeviceAddress();
        }
        public final int getSourceInfo() {
            // Falls back to 0 for versions whose header has no source info.
            return packetHeader().hasSourceInfo() ? packetHeader().sourceInfo() : 0;
        }
        public int type() { return 0; }
        public int id() { return -1; }
        public Interpreter.PacketHeader packetHeader() {
            return header_;
        }
        public Interpreter.DataFlowIterator dataFlowIterator() { 
            // Rewinds the shared iterator, so each call restarts at the first flow.
            flowIterator_.reset();
            return flowIterator_;
        }
        public Interpreter.TemplateFlowIterator templateFlowIterator() { 
            throw new UnsupportedOperationException();
        }
        public Interpreter.OptionTemplateFlowIterator optionTemplateFlowIterator() { 
            throw new UnsupportedOperationException();
        }
        public Interpreter.OptionDataFlowIterator optionDataFlowIterator() { 
            throw new UnsupportedOperationException();
        }
        private final Interpreter.DataFlowIterator flowIterator_ =
            new FixedFlowIterator(this);
    }

    // A fixed-format packet carries exactly one flow set.
    private final class FixedFlowSetIterator implements FlowSetIterator {
        /**
         * The index is 0 after reset() and 1 after the single next().
         */
        public boolean hasNext() { return (flowSetIndex_ == 0); }
        public Interpreter.FlowSet next() {
            if (flowSetIndex_ != 0) {
                throw new IllegalStateException();
            }
            flowSetIndex_++;
            return flowSet_;
        }
        public void reset() { flowSetIndex_ = 0; }
        private int flowSetIndex_;
        private final Interpreter.FlowSet flowSet_ =
            new FixedFlowSet();
    }

    /**
     * A movable view over one flow record: the iterator points it at a record by setting
     * flowOffsetInPacket_. A reference kept after the next call to next() reads the following
     * record instead.
     */
    private final class FixedFlow implements DataFlow {
        public FixedFlow(FixedFlowIterator iter) {
            iter_ = iter;
        }
        
        public long getLongValue(
                int enterpriseNumber, int elementId) throws FieldNotFoundException {
            return getLongValue(enterpriseNumber, elementId, false, null);
        }
        public LiteInetAddress getAddrValue(
                int enterpriseNumber, int elementId) throws FieldNotFoundException {
            return getAddrValue(enterpriseNumber, elementId, false);
        }
        public String getUTF8StringValue(
                int enterpriseNumber, int elementId) throws FieldNotFoundException {
            // Always ends in UnsupportedOperationException through the four-argument overload.
            return getUTF8StringValue(enterpriseNumber, elementId, true, false);
        }
        
        /**
         * Returns -1 for an absent optional field; ok, when given, tells that case apart from a
         * field whose value really is -1. A present field reads field.len bytes starting at the
         * flow offset plus field.offset.
         */
        public long getLongValue(
                int enterpriseNumber, int elementId, boolean optional,
                Interpreter.ResultHolder ok) throws FieldNotFoundException {
            long retval = -1;
            
            Template.Field field = packetDescription_.getFlowTemplate().get(
                    enterpriseNumber, elementId);
            if (field == null) {
                if (ok != null) {
                    ok.ok = false;
                }
                if (!optional) {
                    throw new FieldNotFoundException(enterpriseNumber, elementId,
                            getNDEVersion(), packetDescription_.getFlowTemplate().getId());
                }
            } else {
                if (ok != null) {
                    ok.ok = true;
                }
                int offset = flowOffsetInPacket_ + field.offset;
                retval = Interpreter.getLongValue(packetBuffer_, offset, field.len);
            }
            return retval;
        }
        
        public LiteInetAddress getAddrValue(
                int enterpriseNumber, int elementId, boolean optional
        ) throws FieldNotFoundException {
            // Stays null when the field is absent and optional.
            LiteInetAddress retval = null;

            Template.Field field = packetDescription_.getFlowTemplate().get(
                    enterpriseNumber, elementId);
            if (field == null) {
                if (!optional) {
                    throw new FieldNotFoundException(enterpriseNumber, elementId,
                            getNDEVersion(), packetDescription_.getFlowTemplate().getId());
                }
            } else {
                int offset = flowOffsetInPacket_ + field.offset;
                // Qualified with the outer instance because this class's own getAddrValue
                // overloads would otherwise hide the buffer helper.
                retval = FixedFlowInterpreter.this.getAddrValue(packetBuffer_, offset, field.len);
            }
            return retval;
        }
        public String getUTF8StringValue(
                int enterpriseNumber, int elementId, boolean optional,
                boolean unescapeOctets
        ) {
            throw new UnsupportedOperationException();
        }
        public byte[] getByteArrayValue(
                int enterpriseNumber, int elementId,
                boolean optional
        ) throws FieldNotFoundException {
            // Offset 0 with length 0 selects the whole field.
            return getByteArrayValue(enterpriseNumber, elementId, optional, 0, 0);
        }
        
        /**
         * Reads a slice of a field. offsetInField must be below field.len. A lengthFromOffset of 0
         * or less means the rest of the field, and a positive one must fit inside it. A bad range
         * is logged at warn and throws when the field is required, or is logged at debug and
         * yields null when optional. E.g. field.len 16 and offset 4 give 12 bytes, while offset 4
         * with length 14 needs 18 > 16 and is rejected.
         */
        public byte[] getByteArrayValue(
                int enterpriseNumber, int elementId,
                boolean optional, int offsetInField, int lengthFromOffset
        ) throws FieldNotFoundException {
            byte[] retval = null;
            Template.Field field = packetDescription_.getFlowTemplate().get(
                    enterpriseNumber, elementId);

            if (field == null) {
                if (!optional) {
                    throw new FieldNotFoundException(enterpriseNumber, elementId,
                            getNDEVersion(), packetDescription_.getFlowTemplate().getId());                }
               
            } else {
               if (offsetInField >= field.len) {
                   
                   if (!optional) {
                       logger_.warn(LOG_CATEGORY, 
                               "getByteArrayValue: invalid offsetInField=" + offsetInField +
                               " for field length=" + field.len + ", version=" + getNDEVersion()
                               + ", field=" + FieldInfoMap.instance().fieldIdToString(
                                       enterpriseNumber, elementId));
                       throw new FieldNotFoundException(enterpriseNumber, elementId,
                            getNDEVersion(), packetDescription_.getFlowTemplate().getId());
                   } else {
                       if (logger_.isDebugEnabled()) {
                           logger_.debug(LOG_CATEGORY, 
                                   "getByteArrayValue: invalid offsetInField=" + offsetInField +
                                   " for field length=" + field.len + ", version=" + getNDEVersion()
                                   + ", field=" + FieldInfoMap.instance().fieldIdToString(
                                           enterpriseNumber, elementId));
                       }
                   }
               } else {
                   int fieldLengthRemaining = 0;
                   
                   if (lengthFromOffset > 0) {
                       if (offsetInField + lengthFromOffset > field.len) {
                           if (!optional) {
                               logger_.warn(LOG_CATEGORY, 
                                       "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset + 
                                       " for offsetInField=" + offsetInField + ", field length=" + field.len + 
                                       ", version=" + getNDEVersion()
                                       + ", field=" + FieldInfoMap.instance().fieldIdToString(
                                               enterpriseNumber, elementId));
                               throw new FieldNotFoundException(enterpriseNumber, elementId,
                                    getNDEVersion(), packetDescription_.getFlowTemplate().getId());
                           } else {
                               if (logger_.isDebugEnabled()) {
                                   logger_.debug(LOG_CATEGORY, 
                                           "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset + 
                                           " for offsetInField=" + offsetInField + ", field length=" + field.len + 
                                           ", version=" + getNDEVersion()
                                           + ", field=" + FieldInfoMap.instance().fieldIdToString(
                                                   enterpriseNumber, elementId));                               
                               }
                           }
                       } else {
                           fieldLengthRemaining = lengthFromOffset;
                       }
                   } else {
                       // E.g. 16 − 4 = 12 bytes.
                       fieldLengthRemaining = field.len - offsetInField;
                   }
                   
                   // Still 0 after an optional range was rejected, so null is returned.
                   if (fieldLengthRemaining > 0) {
                      int offset = flowOffsetInPacket_ + field.offset + offsetInField;
                      retval = FixedFlowInterpreter.this.getByteArrayValue(packetBuffer_, 
                                offset, fieldLengthRemaining);
                   }
               }
            }            
            return retval;
        }
        
        public float getFloatValue(
                int type, int pen, boolean optional, ResultHolder ok
        ) {
            throw new UnsupportedOperationException();
        }
        public Interpreter.FlowSet flowSet() {
            return iter_.flowSet();
        }
        
        public void setFlowOffsetInPacket(int offs) {
            flowOffsetInPacket_ = offs;
        }
        
        private final FixedFlowIterator iter_;
        private int flowOffsetInPacket_;
    }
    
    
    /**
     * Walks the nflows_ records, which sit back to back after the header at fixed intervals.
     */
    private final class FixedFlowIterator implements DataFlowIterator {
        public FixedFlowIterator(Interpreter.FlowSet fs) {
            flowSet_ = fs;
        }

        public Interpreter.FlowSet flowSet() { return flowSet_; }
        
        /**
         * nflows_ is read live from the interpreter, so the bound follows whichever packet is
         * currently associated.
         */
        public boolean hasNext() { return flowIndex_ < nflows_; }
        
        public Interpreter.DataFlow next() {
            if (flowIndex_ >= nflows_) {
                throw new IllegalStateException();
            }
            flowIndex_++;
            // Offset of record n (1-based) is header + (n−1) × flow length; e.g. header 24 and
            // flow 48 put the third record at 24 + 2 × 48 = 120.
            flow_.setFlowOffsetInPacket(packetDescription_.getHeaderLength() +
                    (flowIndex_ - 1) * packetDescription_.getFlowLength());
            return flow_;
        }
        
        public boolean flowContainsField(int enterpriseNumber,  int elementId) {
            return packetDescription_.getFlowTemplate().get(
                    enterpriseNumber, elementId) != null;
        }
        
        public Template getTemplate() {
            return packetDescription_.getFlowTemplate();
        }
        
        /**
         * Fixed layouts have no template id, so -1 is returned.
         */
        public int getTemplateId() { return -1; }
        
        public void reset() { flowIndex_ = 0; }
        
        public int flowIndex() { return flowIndex_; }
        
        private int flowIndex_ = 0;
        private final Interpreter.FlowSet flowSet_;
        /**
         * The single FixedFlow repositioned by each next().
         */
        private final FixedFlow flow_ = new FixedFlow(this);
    }


    private final NFCLogger logger_ =
        (NFCLogger)NFCLogger.getLogger(getClass());    
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();
    
    private final FixedFlowSetIterator flowSetIterator_ =
        new FixedFlowSetIterator();
    
    /**
     * Set once in the constructor; fixes header length, flow length and the field template.
     */
    private final FixedFlowPacketDesc packetDescription_;
    /**
     * packet_, packetBuffer_ and nflows_ are replaced by each associate() and read by every inner
     * object.
     */
    private Packet packet_;
    private ByteBuffer packetBuffer_;
    private int nflows_;
    
    private static final String LOG_CATEGORY = "noprop";
            
}
