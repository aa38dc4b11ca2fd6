/*
 * Parses IPFIX export messages held in a ByteBuffer into a hierarchy of reusable iterators:
 * packet, sets, records within a set, and fields within a record. associate stores the packet and
 * validates the set layout before anything is read. flowSetIterator then walks the sets and
 * classifies each by its id: a template set, an option template set, or a data or option data set
 * whose template TemplateManager supplies. Each set hands out a flow iterator for its type. Data
 * records read values at offsets taken from the template, recomputed per record when
 * variable-length fields occur. Every iterator, flow and field object is created once and reset,
 * so a returned object is valid only until its iterator moves again. All of them read the shared
 * packet buffer, whose limit the set iterator narrows to the current set.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.collector.util.Utils;

import java.io.StringWriter;
import java.net.InetAddress;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import org.w3c.dom.Node;

public class IPFIXInterpreter extends Interpreter {

    /**
     * The single set iterator for this interpreter; flowSetIterator rewinds and returns it, and
     * data and option data flow iterators read the current set's template from it.
     */
    private final IPFIXSetIterator setIterator_ = new IPFIXSetIterator();

    /**
     * State of the currently associated packet, replaced on each associate call. packetSize_ keeps
     * the original limit because the set iterator and formatException change the buffer's limit
     * while parsing.
     */
    private Packet packet_;
    private ByteBuffer packetBuffer_;
    private int packetSize_;
    /**
     * Number of sets found by validatePacketAndCountFlowSets; the set iterator stops after this
     * many.
     */
    private int setCount_;

    // The logger for the class.
    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());

    // Cache whether debug level logging in enabled.
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    /**
     * Sets begin right after this fixed header; validation rejects a packet shorter than this.
     */
    private static final int IPFIX_MESSAGE_HEADER_LENGTH = 16;

    private static final int MESSAGE_LENGTH_OFFSET_IN_MESSAGE_HEADER = 2;
    private static final int MESSAGE_LENGTH_LENGTH_IN_MESSAGE_HEADER = 2;

    private static final int EXPORT_TIME_OFFSET_IN_MESSAGE_HEADER = 4;
    private static final int EXPORT_TIME_LENGTH_IN_MESSAGE_HEADER = 4;

    private static final int SEQUENCE_OFFSET_IN_MESSAGE_HEADER = 8;
    private static final int SEQUENCE_LENGTH_IN_MESSAGE_HEADER = 4;

    private static final int SOURCEID_OFFSET_IN_MESSAGE_HEADER = 12;
    private static final int SOURCEID_LENGTH_IN_MESSAGE_HEADER = 4;

    /**
     * A set header is a 2-byte set id followed by a 2-byte set length, and that length counts the
     * header itself, as the validation walk shows.
     */
    private static final int ID_OFFSET_IN_SET_HEADER = 0;
    private static final int ID_LENGTH_IN_SET_HEADER = 2;

    private static final int SIZE_OFFSET_IN_SET_HEADER = 2;
    private static final int SIZE_LENGTH_IN_SET_HEADER = 2;

    private static final int SET_HEADER_LENGTH = 4;

    /**
     * Header bytes before the field specifiers: a template record has an id and a field count (4
     * bytes); an option template record adds a 2-byte scope field count (6 bytes); a record with
     * field count 0 stops after id and count (4 bytes).
     */
    private static final int TEMPLATE_FLOW_HEADER_LENGTH = 4;
    private static final int OPTION_TEMPLATE_FLOW_HEADER_LENGTH = 6;
    private static final int WITHDRAW_OPTION_TEMPLATE_FLOW_HEADER_LENGTH = 4;

    private static final int IPFIX_NDE_VERSION = 10;

    /**
     * Set ids that mark template and option template sets; any other set id is used as a template
     * id and looked up for data or option data.
     */
    private static final int TEMPLATE_SET_ID = 2;
    private static final int OPTION_TEMPLATE_SET_ID = 3;

    // Alignment in bytes
    private static final int ALIGNMENT = 4;

    public IPFIXInterpreter(Node pluginElement, Configuration pluginConfig) {
        super(pluginElement);
        Interpreter.addInterpreter(this);
    }

    public int getNDEVersion() {
        return IPFIX_NDE_VERSION;
    }

    /**
     * IPFIX has no router aggregation type here: hasRouterAggType reports false and
     * getRouterAggType throws, so callers must check first.
     */
    public boolean hasRouterAggType() {
        return false;
    }

    public int getRouterAggType() {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds diagnostic text. currentLocationInfo describes only the object itself, while
     * completeLocationInfo first asks its parent (field, field iterator, flow, flow iterator, set
     * iterator) and then adds its own line, giving a chain from the set down to the failing item.
     */
    private interface LocationInfo {
        void currentLocationInfo(StringBuffer text);
        void completeLocationInfo(StringBuffer text);
    }

    /**
     * Always ends by throwing NDEFormatException, so code after any call to it never runs. The
     * message holds the reason, the full location chain when locInfo is given, and a hex dump of
     * the packet.
     */
    private void formatException(LocationInfo locInfo, String reason) throws NDEFormatException {
        StringBuffer errMsg = new StringBuffer(reason);

        if (locInfo != null) {
            errMsg.append("\n");
            locInfo.completeLocationInfo(errMsg);
        }

        // Dump the contents of the whole packet
        packetBuffer_.limit(packetSize_);
        // The limit was reset to the whole packet just before, because the set iterator may have
        // narrowed it to one set; the dump therefore covers the entire message.
        StringWriter hexDump = new StringWriter();
        Utils.printHex(hexDump, packetBuffer_);
        final String sep = "\nPacket contents:\n";
        errMsg.append(sep);
        errMsg.append(hexDump.toString());
        String errMsgString = errMsg.toString();

        throw new NDEFormatException(errMsgString);
    }

    /**
     * Appends only the current object's own location line, not the parent chain, to keep debug
     * output short.
     */
    private void debugLogWithCurrentLocation(LocationInfo locInfo, String info) {
        StringBuffer msg = new StringBuffer(info);
        msg.append("\n");
        locInfo.currentLocationInfo(msg);
        String msgStr = msg.toString();
        logger_.debug("debug", msgStr);
    }

    /**
     * Must be called for each packet before flowSetIterator. It replaces the shared packet state
     * and throws NDEFormatException when the layout is malformed.
     */
    protected void associate(Packet p) throws NDEFormatException {
        if (isDebugEnabled_) {
          logger_.debug("debug", "packet from device="
                        + p.getDeviceAddress().getHostAddress()
                        + ", packetSize=" + p.getBuffer().limit());
        }

        // Assigned before validation because formatException dumps packetBuffer_ up to packetSize_
        // when a check fails.
        packet_ = p;
        packetBuffer_ = packet_.getBuffer();
        packetSize_ = packetBuffer_.limit();

        // Validation is done at packet level. If the packet is valid, buffer is preprocessed to get a
        // count of flow sets.
        setCount_ = validatePacketAndCountFlowSets(packet_);
    }

    public Packet packet() {
        return packet_;
    }

    /**
     * Checks that the header length equals the received size and that the sets fill the rest of
     * the message exactly, and returns how many sets there are. Example: a 100-byte packet with
     * sets of 40 and 44 bytes moves the offset 16, 56, 100 and returns 2. A packet of exactly 16
     * bytes returns 0.
     */
    private int validatePacketAndCountFlowSets(Packet p) throws NDEFormatException {
        int setCount = 0;
        int offsetInPacket = 0;
        ByteBuffer buf = p.getBuffer();

        // Validate packet header length
        int packetSize = buf.limit();
        // Anything shorter than 16 bytes cannot hold the message header, so nothing else is read
        // from it.
        if (packetSize < IPFIX_MESSAGE_HEADER_LENGTH) {
            formatException(null, "packet size is less than header size: " + packetSize);
        }

        // Match packet length in header
        final int len = getIntValue(buf, MESSAGE_LENGTH_OFFSET_IN_MESSAGE_HEADER, MESSAGE_LENGTH_LENGTH_IN_MESSAGE_HEADER);
        // The 2-byte length at offset 2 must equal the buffer limit; any trailing or missing bytes
        // reject the whole packet.
        if (packetSize != len) {
            formatException(null, "packet size and length in header are not the same, packetSize=" + packetSize + ", messageLength=" + len);
        }

        // Count the number of flow sets in the message
        offsetInPacket = IPFIX_MESSAGE_HEADER_LENGTH;
        while (offsetInPacket < packetSize) {
            // Each set needs room for its 4-byte header before its length can be read.
            if (packetSize < offsetInPacket + SET_HEADER_LENGTH) {
                formatException(null, 
                    "insufficient data in packet for set header; packet length=" + packetSize
                    + ", offset=" + offsetInPacket
                    + ", setCount=" + setCount);
            }

            // Validate the declared set size
            final int setSize = getIntValue(buf, offsetInPacket + SIZE_OFFSET_IN_SET_HEADER, SIZE_LENGTH_IN_SET_HEADER);
            // A length below 4 would either not advance the offset (length 0 loops forever) or end
            // inside its own header; rejecting it guarantees the walk ends.
            if (setSize < SET_HEADER_LENGTH) {
                formatException(null, "invalid set size=" + setSize + " at offset=" + offsetInPacket + ", index=" + setCount);
            }
            offsetInPacket += setSize;
            // A set reaching past the packet end is rejected here. Because every set length is
            // checked in this walk, IPFIXSetIterator.next reads set headers without bounds checks
            // of its own.
            if (offsetInPacket > packetSize) {
                formatException(null, 
                    "insufficient data in packet for last set; packet length=" + packetSize
                    + ", set offset=" + (offsetInPacket - setSize) + ", setSize=" + setSize);
            }
            setCount++;
        }

        return setCount;
    }


    /**
     * Returns the one shared set iterator after rewinding it, so any iteration still in progress
     * restarts from the first set.
     */
    public FlowSetIterator flowSetIterator() {
        setIterator_.reset();
        return setIterator_;
    }

    /**
     * The header object reads its values from the current packet on each call rather than caching
     * them.
     */
    public PacketHeader packetHeader() {
        return header_;
    }

    /**
     * A first byte of 0xff means the real length follows in the next 2 bytes. For example, ff 01
     * 2c gives 300. The caller works out the prefix size from the first byte.
     */
    private int getVarLengthFieldLength(int startOffsetInBuf) throws BufferUnderflowException {
        int offset = startOffsetInBuf;
        // offset++ moves past the first byte, so a 0xff marker is followed by a read of the next
        // two bytes.
        int fieldLength = getIntValue(packetBuffer_, offset++, 1);
        if (fieldLength == 0xff) {
            // The actual length is contained in the next 2 bytes
            fieldLength = getIntValue(packetBuffer_, offset, 2);
        }
        return fieldLength;
    }

    /**
     * Rewrites offset, and len for variable-length fields, in the template's shared Field objects
     * for the record at flowOffsetInPacket, so those values describe only the record processed
     * last. Fields sit back to back: each starts where the previous one's data ends, and
     * variable-length data starts after a 1- or 3-byte length prefix. Example: fixed 4 bytes, then
     * variable with prefix byte 05, then fixed 2 bytes give offsets 0, 5 (len 5) and 10.
     */
    private void updateFieldOffsetsInTemplate(LocationInfo locInfo, Template template, int flowOffsetInPacket)
        throws NDEFormatException {
        if (template.containsVarLengthFields()) {
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(locInfo,
                    "variable-length field(s): analyzing offsets in flow, templateId="
                    + template.getId() + ", flowOffsetInPacket=" + flowOffsetInPacket);
            }
            Template.Field[] fields = template.getFields();
            int index = 0;
            Template.Field currentField = null;
            Template.Field previousField = null;
            int previousFieldOffset = 0;
            try {
                for (int i = 0; i < fields.length; ++i, ++index) {
                    previousField = currentField;
                    currentField = fields[i];
                    previousFieldOffset = previousField == null ? 0 :
                        previousField.offset + previousField.len;
                    if (currentField.isVarLengthField) {
                        final int lengthFieldSize = 1;
                        int packetOffset = flowOffsetInPacket + previousFieldOffset;
                        int len = getVarLengthFieldLength(packetOffset);
                        // A first byte of 0xff is followed by a 2-byte length, for any length
                        int dataOffset = getIntValue(packetBuffer_, packetOffset, 1) != 0xff ? lengthFieldSize : (lengthFieldSize + 2);
                        currentField.len = len;
                        currentField.offset = previousFieldOffset + dataOffset;
                        if (isDebugEnabled_) {
                            logger_.debug("debug", "variable-length field at index=" + index
                                + ", length=" + currentField.len + ", offsetInFlow=" + currentField.offset);
                        }
                    } else {
                        // Length already set in template
                        currentField.offset = previousFieldOffset;
                        if (isDebugEnabled_) {
                            logger_.debug("debug", "fixed-length field at index=" + index
                                + ", length=" + currentField.len + ", offsetInFlow=" + currentField.offset);
                        }
                    }
                }
            } catch (BufferUnderflowException e) {
                // A BufferUnderflowException from reading a length prefix is reported with the
                // set's location, the index of the field being processed and the offset where its
                // prefix was expected.
                formatException(locInfo, "insufficient data in set for variable-length field length, index="
                    + index + ", offsetInFlow=" + previousFieldOffset);
            }
        }
    }

    // Base iterator over the flows in an IPFIX set.
    //
    // The first four octets of a set contain the set header (4 bytes).
    private abstract class IPFIXFlowIterator implements LocationInfo {
        /**
         * Tracks one record at a time inside its set: currentOffsetInSet_ is where the current
         * record starts and currentFlowSize_ is its length. Subclass next methods first call
         * incrementSetOffsetByCurrentFlowSize to step past the previous record, then
         * setCurrentFlowSize with the new size. After reset the size is 0, so the first step stays
         * at offset 4, just past the set header.
         */
        public IPFIXFlowIterator(final IPFIXSet set) {
            set_ = set;
        }

        /**
         * Rewinds to the first record position, right after the 4-byte set header.
         */
        public void reset() {
            currentFlowSize_ = 0;
            currentOffsetInSet_ = SET_HEADER_LENGTH;
        }

        public FlowSet flowSet() {
            return set_;
        }

        /**
         * Absolute packet offset of the current record, the base for every field read in that
         * record.
         */
        public final int currentFlowOffsetInPacket() {
            return set_.offsetInPacket() + currentOffsetInSet_;
        }

        public final int currentFlowOffsetInSet() {
            return currentOffsetInSet_;
        }

        public final int nextFlowOffsetInSet() {
            return currentOffsetInSet_ + currentFlowSize_;
        }

        // Sets the current flow size, checking if there is enough space left in the set to hold the flow.
        public final void setCurrentFlowSize(int currentFlowSize) throws NDEFormatException {
            // The size is stored before the check so that the error message and location dump show
            // it. Example: in a 40-byte set with a record at offset 28, sizes up to 12 are
            // accepted and 13 throws.
            currentFlowSize_ = currentFlowSize;
            if (currentOffsetInSet_ + currentFlowSize_ > set_.size()) {
                formatException(this, "insufficient data in set; currentFlowSize=" + currentFlowSize);
            }
        }

        public final int currentFlowSize() {
            return currentFlowSize_;
        }

        /**
         * Called at the start of each next so the previous record is skipped; the size stays 0
         * until the new record's size is known.
         */
        public final void incrementSetOffsetByCurrentFlowSize() {
            currentOffsetInSet_ += currentFlowSize_;
            currentFlowSize_ = 0;
        }

        /**
         * Counted from the end of the current record; on a freshly reset iterator that is offset
         * 4, so the whole body of the set counts.
         */
        public final int bytesLeftInSet() {
            return set_.size() - nextFlowOffsetInSet();
        }

        // Check if there is another flow of the given minimum size in the set.
        public final boolean hasNext(int minFlowSize) throws NDEFormatException {
            // When fewer than minFlowSize bytes remain, the tail is accepted as padding only if
            // the set length is a multiple of 4 and fewer than 4 bytes are left; otherwise
            // NDEFormatException is thrown. Example: a 20-byte set with 2 bytes left and a minimum
            // of 4 returns false and discards them, while a 22-byte set with 2 bytes left throws.
            final boolean hasNext;
            int bytesLeft = bytesLeftInSet();
            hasNext = bytesLeft >= minFlowSize;
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(this, locationName()
                    +  ".hasNext result=" + hasNext
                    + ", bytesLeftInSet=" + bytesLeft
                    + ", minRequired=" + minFlowSize);
            }
            if (!hasNext && bytesLeft > 0) {
                // Check padding
                if ((set_.size() % ALIGNMENT != 0) || bytesLeft >= ALIGNMENT) {
                    formatException(this,
                            "leftover data or alignment problem, alignment=" + ALIGNMENT +
                            ", bytesLeft=" + bytesLeft);
                } else if (isDebugEnabled_) {
                    logger_.debug("debug", "discarding " + bytesLeft + " alignment bytes");
                }
            }
            return hasNext;
        }

        public abstract String locationName();

        public void currentLocationInfo(StringBuffer text) {
            text.append("[" + locationName() + "]");
            text.append(" currentFlowSize=" + currentFlowSize());
            text.append(", currentFlowOffsetInSet=" + currentFlowOffsetInSet());
            text.append(", currentFlowOffsetInPacket=" + currentFlowOffsetInPacket());
        }

        /**
         * The set's details come first, then this iterator's own line.
         */
        public void completeLocationInfo(StringBuffer text) {
            set_.completeLocationInfo(text);
            text.append("\n");
            currentLocationInfo(text);
        }

        // The set whose flows are iterated
        protected final IPFIXSet set_;

        // Stores the size of the current flow (template flowset, options template flowset, data flowset)
        private int currentFlowSize_ = 0;

        // Stores the offset of the current flow (template flowset, options template flowset, data flowset)
        // relative to the start of the set.
        private int currentOffsetInSet_ = SET_HEADER_LENGTH;
    }


    // Iterate over the Template Flows in an IPFIX Template Set.
    private class IPFIXTemplateFlowIterator
        extends IPFIXFlowIterator implements TemplateFlowIterator {

        public IPFIXTemplateFlowIterator(final IPFIXSet set) {
            super(set);
        }

        /**
         * A template record needs at least its 4-byte header; smaller leftovers go through the
         * base class's padding check.
         */
        public boolean hasNext() throws NDEFormatException {
            return super.hasNext(TEMPLATE_FLOW_HEADER_LENGTH);
        }

        /**
         * Order matters: the offset advances first because initialize reads the record header at
         * the current record offset, and the size initialize returns is then checked against the
         * set end. The same flow object is returned on every call.
         */
        public TemplateFlow next() throws NDEFormatException {
            super.incrementSetOffsetByCurrentFlowSize();
            super.setCurrentFlowSize(flow_.initialize());
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(this, locationName() + ".next called");
            }
            return flow_;
        }

        public String locationName() {
            return "TemplateFlowIterator";
        }

        private final IPFIXTemplateFlow flow_ = new IPFIXTemplateFlow(this);
    }

    /**
     * View of the template record at the iterator's current position; id and field count are
     * captured by initialize and stay valid until the iterator's next call.
     */
    private class IPFIXTemplateFlow implements TemplateFlow, LocationInfo {

        public IPFIXTemplateFlow(final IPFIXTemplateFlowIterator flowIter) {
            this.flowIter_ = flowIter;
        }

        public FlowSet flowSet() {
            return flowIter_.flowSet();
        }

        public int id() {
            return templateId_;
        }

        public int fieldCount() {
            return fieldCount_;
        }

        /**
         * True when the record lists no fields; initialize then measures the record as its 4-byte
         * header only.
         */
        public boolean isTemplateWithdrawMessage() {
            return fieldCount_ == 0;
        }

        /**
         * Field specifiers start right after the 4-byte record header; the single field iterator
         * is rewound on every call.
         */
        public TemplateFieldIterator iterator() {
            fieldIter_.reset(flowIter_.currentFlowOffsetInPacket() + TEMPLATE_FLOW_HEADER_LENGTH, fieldCount_);
            return fieldIter_;
        }

        /**
         * Reads the record header and walks the field specifiers only to measure the record: each
         * takes 4 bytes, or 8 when the type's high bit announces a 4-byte enterprise number.
         * Example: two fields where the second has type 0x8001 give 4 + 4 + 8 = 16 bytes. A record
         * that does not fit in the remaining set bytes throws.
         */
        public int initialize() throws NDEFormatException {
            // Extract the template details.
            templateId_ = getIntValue(packetBuffer_, flowIter_.currentFlowOffsetInPacket(), 2);
            // Template ids must be above 255; lower values reject the set.
            if (templateId_ <= 255) {
                formatException(flowIter_, "invalid template id=" + templateId_);
            }
            fieldCount_ = getIntValue(packetBuffer_, flowIter_.currentFlowOffsetInPacket() + 2, 2);

            // Count how many more bytes are required for the fields (type, length, optional
            // enterprise-id -- anything left over is padding).
            int flowSize = TEMPLATE_FLOW_HEADER_LENGTH;
            // The iterator has already advanced and the new record size is still 0, so this counts
            // from the record start to the set end.
            int bytesLeft = flowIter_.bytesLeftInSet();
            final int fieldWidth = 4;
            final int enterpriseFieldWidth = 4;
            for (int i = 0; i < fieldCount_; ++i) {
                boolean foundField = false;
                // bytesLeft - flowSize is what remains after the header and the specifiers counted
                // so far; running out before a specifier or before its enterprise number throws.
                if (bytesLeft - flowSize >= fieldWidth) {
                    int fieldType = getIntValue(packetBuffer_,
                        flowIter_.currentFlowOffsetInPacket() + flowSize, 2);
                    flowSize += fieldWidth;
                    // High-bit set for enterprise number
                    if ((fieldType & 0x8000) == 0) {
                        foundField = true;
                    } else if (bytesLeft - flowSize >= enterpriseFieldWidth) {
                        flowSize += enterpriseFieldWidth;
                        foundField = true;
                    }
                }
                if (!foundField) {
                    formatException(flowIter_, "insufficient data in template set for fields, fieldCount="
                        + fieldCount_ + ", packetOffset=" + (flowIter_.currentFlowOffsetInPacket() + flowSize));
                }
            }
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(this, "TemplateFlow.initialize: flowSize=" + flowSize);
            }
            return flowSize;
        }

        public void currentLocationInfo(StringBuffer text) {
            text.append("[TemplateFlow] templateId=" + templateId_);
            text.append(", fieldCount=" + fieldCount_);
        }

        public void completeLocationInfo(StringBuffer text) {
            flowIter_.completeLocationInfo(text);
            text.append("\n");
            currentLocationInfo(text);
        }

        private final IPFIXTemplateFlowIterator flowIter_;
        private int templateId_;
        private int fieldCount_;
        /**
         * One field iterator per flow object, rewound by each iterator() call.
         */
        private final IPFIXTemplateFieldIterator fieldIter_ = new IPFIXTemplateFieldIterator(this);
    }

    // Iterates over the fields in a template flow.
    private class IPFIXTemplateFieldIterator
        implements TemplateFieldIterator, OptionTemplateFieldIterator, LocationInfo {

        /**
         * Walks field specifiers from templateOffsetInPacket_, exposing type, enterprise bit,
         * length and enterprise number. Each fixed-length field's offset in a data record is
         * computed as the sum of the earlier fixed lengths. Template records and both the scope
         * and data lists of option template records use it; parent_ links error locations to
         * whichever object owns it.
         */
        public IPFIXTemplateFieldIterator(final LocationInfo parent) {
            parent_ = parent;
        }

        /**
         * Must be called before iterating: it sets the start position and field count and clears
         * every running offset.
         */
        public void reset(int templateOffsetInPacket, int fieldCount) {
            if (isDebugEnabled_) {
                logger_.debug("debug", "TemplateFieldIterator.reset"
                    + ", templateOffsetInPacket=" + templateOffsetInPacket
                    + ", fieldCount=" + fieldCount);
            }
            templateOffsetInPacket_ = templateOffsetInPacket;
            fieldCount_ = fieldCount;
            currentFieldIndex_ = 0;
            currentFieldOffsetInTemplate_ = 0;
            previousFieldLengthInTemplate_ = 0;
            currentFieldDataOffset_ = 0;
            previousFieldDataLength_ = 0;
        }

        /**
         * Only compares the index with the count; whether the specifier bytes exist is checked
         * when next reads them.
         */
        public boolean hasNext() {
            boolean hasNext = currentFieldIndex_ < fieldCount_;
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(this, "TemplateFieldIterator.hasNext=" + hasNext);
            }
            return hasNext;
        }

        /**
         * Example: specifiers with lengths 4, 2, 65535 and 8 and no enterprise numbers sit at
         * template offsets 0, 4, 8 and 12 and give data offsets 0, 4, 0 and 6; the variable-length
         * field gets no real offset and does not shift later ones.
         */
        public TemplateField next() throws NDEFormatException {
            if (currentFieldIndex_ >= fieldCount_) {
                throw new IllegalStateException("no more fields");
            }
            if (isDebugEnabled_) {
                logger_.debug("debug", "IPFIXTemplateFieldIterator.next() called");
            }
            ++currentFieldIndex_;

            // Calculate offset of this field in template.
            currentFieldOffsetInTemplate_ += previousFieldLengthInTemplate_;

            // Extract next field type and length.
            try {
                // The template offset advances by the previous specifier's width (4, or 8 with an
                // enterprise number) before reading, so the first read is at
                // templateOffsetInPacket_.
                int fieldTypeAndFlag = getIntValue(packetBuffer_,
                    templateOffsetInPacket_ + currentFieldOffsetInTemplate_, 2);
                field_.type = (fieldTypeAndFlag & 0x7FFF);

                field_.hasEnterpriseNum = (fieldTypeAndFlag & 0x8000) != 0;
                field_.length = getIntValue(packetBuffer_,
                    templateOffsetInPacket_ + currentFieldOffsetInTemplate_ + 2, 2);
                // A declared length of 65535 marks variable length; the real length comes from
                // each data record through updateFieldOffsetsInTemplate.
                field_.isVarLength = field_.length == 65535;

                if (field_.hasEnterpriseNum) {
                    previousFieldLengthInTemplate_ = 8;
                    field_.enterpriseNum = getIntValue(packetBuffer_,
                        templateOffsetInPacket_ + currentFieldOffsetInTemplate_ + 4, 4);
                } else {
                    previousFieldLengthInTemplate_ = 4;
                    field_.enterpriseNum = 0;
                }
            } catch (BufferUnderflowException e) {
                // Reported with the full location chain of this iterator.
                formatException(this, "insufficient data in set for template field");
            }

            // Calculate offset of field in actual data section, taking into account any varible-length fields.
            if (field_.isVarLength) {
                // Offset depends on the flow data and is resolved per flow.
                field_.offset = 0;
            } else {
                currentFieldDataOffset_ += previousFieldDataLength_;
                field_.offset = currentFieldDataOffset_;
                previousFieldDataLength_ = field_.length;
            }
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(field_, "TemplateFieldIterator.next");
            }
            // Returns the shared field_ object, whose values the next call overwrites, so callers
            // must copy what they need first.
            return field_;
        }

        public void currentLocationInfo(StringBuffer text) {
            text.append("[TemplateFieldIterator] fieldCount=" + fieldCount_);
            text.append(", currentFieldIndex=" + currentFieldIndex_);
            text.append(", templateOffsetInPacket=" + templateOffsetInPacket_);
            text.append(", currentFieldOffsetInTemplate=" + currentFieldOffsetInTemplate_);
            text.append(", currentFieldDataOffset=" + currentFieldDataOffset_);
            text.append(", previousFieldDataLength=" + previousFieldDataLength_);
        }

        public void completeLocationInfo(StringBuffer text) {
            // Complete location info of parent: either TemplateFlow or OptionTemplateFlow
            parent_.completeLocationInfo(text);
            text.append("\n");
            currentLocationInfo(text);
        }

        private final LocationInfo parent_;

        // Offset of template associated with the fields in the iterator.
        private int templateOffsetInPacket_;

        private int fieldCount_;
        private int currentFieldIndex_;
        private int currentFieldOffsetInTemplate_;
        private int previousFieldLengthInTemplate_;

        // Cumulative data length (ignoring variable length fields).
        private int currentFieldDataOffset_;
        private int previousFieldDataLength_;

        private final IPFIXTemplateField field_ = new IPFIXTemplateField(this);
    }

    // Represents a field in a given IPFIX template.
    private class IPFIXTemplateField extends TemplateField implements LocationInfo {

        /**
         * Holds the decoded specifier values in fields inherited from TemplateField and keeps its
         * iterator for error locations.
         */
        public IPFIXTemplateField(final IPFIXTemplateFieldIterator fieldIter) {
            fieldIter_ = fieldIter;
        }

        public void currentLocationInfo(StringBuffer text) {
            text.append("[TemplateField] id=" + type);
            text.append(", length=" + length);
            text.append(", isVarLength=" + isVarLength);
            text.append(", enterpriseNum=" + enterpriseNum);
            text.append(", hasEnterpriseNum=" + hasEnterpriseNum);
            text.append(", offset=" + offset);
        }

        public void completeLocationInfo(StringBuffer text) {
            fieldIter_.completeLocationInfo(text);
            text.append("\n");
            currentLocationInfo(text);
        }

        private final IPFIXTemplateFieldIterator fieldIter_;
    }

    // Iterates over the Data Flows in an IPFIX Data Set.
    private class IPFIXDataFlowIterator extends IPFIXFlowIterator implements DataFlowIterator {

        /**
         * Steps through records of a data set. Every record follows the set's data template, so
         * the next record starts template.dataSize() bytes after the current one once
         * variable-length offsets are resolved.
         */
        public IPFIXDataFlowIterator(final IPFIXSet set) {
            super(set);
        }

        /**
         * Yields nothing when the set iterator found no data template, so records of an unknown
         * template are skipped without error. Otherwise at least 4 bytes must remain; a smaller
         * tail is treated as padding and only logged, without the alignment check used for
         * template sets.
         */
        public boolean hasNext() {
            boolean bytesLeft = false;
            if (getTemplate() != null) {
                int bytesLeftInSet = super.bytesLeftInSet();
                bytesLeft = bytesLeftInSet > 0 && bytesLeftInSet >= ALIGNMENT;
                if (!bytesLeft && (bytesLeftInSet > 0 && isDebugEnabled_)) {
                    logger_.debug("debug", locationName() + ": discarded padding, length=" + bytesLeftInSet);
                }
            }
            return bytesLeft;
        }

        /**
         * Variable-length offsets for the record at the new position are resolved before its size
         * is taken from the template; setCurrentFlowSize then throws if that size runs past the
         * set end.
         */
        public DataFlow next() throws NDEFormatException {
            super.incrementSetOffsetByCurrentFlowSize();
            if (getTemplate().containsVarLengthFields()) {
                // The set is passed as the LocationInfo for error messages.
                updateFieldOffsetsInTemplate((IPFIXSet) super.flowSet(), getTemplate(), super.currentFlowOffsetInPacket());
            }
            super.setCurrentFlowSize(getTemplate().dataSize());
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(this, locationName() + ".next");
            }
            return flow_;
        }

        public boolean flowContainsField(int fieldId, int enterpriseNum) {
            return getTemplate().get(fieldId, enterpriseNum) != null;
        }

        public Template getTemplate() {
            return setIterator_.currentDataTemplate();
        }

        /**
         * For a data set the set id is the template id, so it is read from the set iterator.
         */
        public int getTemplateId() {
            return ((IPFIXSet)super.flowSet()).setIterator().currentSetId();
        }

        public String locationName() {
            return "DataFlowIterator";
        }

        private final DataFlow flow_ = new IPFIXDataFlow(this);
    }

    // Represents a value in an IPFIX data flow -- dereferences the value from the given data flow.
    private class IPFIXDataFlow implements DataFlow {

        /**
         * Reads values of the current data record. Each accessor looks up the field in the set's
         * data template by id and enterprise number and reads field.len bytes at the record offset
         * plus field.offset, which for variable-length templates reflects the latest
         * updateFieldOffsetsInTemplate call.
         */
        public IPFIXDataFlow(final IPFIXDataFlowIterator flowIter) {
            flowIter_ = flowIter;
        }

        public FlowSet flowSet() {
            return flowIter_.flowSet();
        }

        public long getLongValue(int fieldId, int enterpriseNum) throws FieldNotFoundException {
            return getLongValue(fieldId, enterpriseNum, false, null);
        }

        public LiteInetAddress getAddrValue(int fieldId, int enterpriseNum) throws FieldNotFoundException {
            return getAddrValue(fieldId, enterpriseNum, false);
        }

        /**
         * Unlike the long and address shortcuts, this one passes optional=true, so a missing field
         * gives null instead of an exception, and nulls are not trimmed.
         */
        public String getUTF8StringValue(int fieldId, int enterpriseNum) throws FieldNotFoundException {
            return getUTF8StringValue(fieldId, enterpriseNum, true, false);
        }

        /**
         * A missing optional field returns -1; resultHolder, when given, tells that apart from a
         * stored value of -1.
         */
        public long getLongValue(int fieldId, int enterpriseNum, boolean optional, ResultHolder resultHolder) throws FieldNotFoundException {
            long result = -1;
            Template.Field field = setIterator_.currentDataTemplate().get(fieldId, enterpriseNum);
            if (field == null) {
                if (resultHolder != null) {
                    resultHolder.ok = false;
                }
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), setIterator_.currentDataTemplate().getId());
                }
            } else {
                if (resultHolder != null) {
                    resultHolder.ok = true;
                }
                int fieldOffset = flowIter_.currentFlowOffsetInPacket() + field.offset;
                result = Interpreter.getLongValue(packetBuffer_, fieldOffset, field.len);
            }
            return result;
        }

        /**
         * A missing optional field gives null.
         */
        public LiteInetAddress getAddrValue(int fieldId, int enterpriseNum, boolean optional) throws FieldNotFoundException {
            LiteInetAddress result = null;
            Template.Field field = setIterator_.currentDataTemplate().get(fieldId, enterpriseNum);
            if (field == null) {
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), setIterator_.currentDataTemplate().getId());
                }
            } else {
                int fieldOffset = flowIter_.currentFlowOffsetInPacket() + field.offset;
                result = IPFIXInterpreter.this.getAddrValue(packetBuffer_, fieldOffset, field.len);
            }
            return result;
        }

        public String getUTF8StringValue(int fieldId, int enterpriseNum, boolean optional, boolean trimNulls) throws FieldNotFoundException {
            String result = null;
            Template.Field field = setIterator_.currentDataTemplate().get(fieldId, enterpriseNum);
            if (field == null) {
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), setIterator_.currentDataTemplate().getId());
                }
            } else {
                int fieldOffset = flowIter_.currentFlowOffsetInPacket() + field.offset;
                result = IPFIXInterpreter.this.getUTF8StringValue(packetBuffer_, fieldOffset, field.len, trimNulls);
            }
            return result;
        }

        public byte[] getByteArrayValue(int fieldId, int enterpriseNum, boolean optional) throws FieldNotFoundException {
            return getByteArrayValue(fieldId, enterpriseNum, optional, 0, 0);
        }

        /**
         * Extracts a slice of a field: offsetInField must lie inside the field, and
         * lengthFromOffset 0 means up to the field's end. Example: for a 16-byte field, offset 4
         * with length 0 gives 12 bytes and with length 8 gives 8 bytes, while length 14 overruns
         * (4 + 14 > 16). An offset at or past the end, or an overrun, throws when not optional and
         * returns null otherwise.
         */
        public byte[] getByteArrayValue(int fieldId, int enterpriseNum, boolean optional, int offsetInField, int lengthFromOffset) throws FieldNotFoundException {
            byte[] result = null;
            Template.Field field = setIterator_.currentDataTemplate().get(fieldId, enterpriseNum);
            if (field == null) {
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), setIterator_.currentDataTemplate().getId());
                }
            } else if (offsetInField >= field.len) {
                if (!optional) {
                    logger_.warn("noprop", "getByteArrayValue: invalid offsetInField=" + offsetInField
                        + " for field length=" + field.len
                        + ", template=" + setIterator_.currentDataTemplate().getId()
                        + ", field=" + FieldInfoMap.instance().fieldIdToString(fieldId, enterpriseNum));
                    throw new FieldNotFoundException(
                        fieldId, enterpriseNum,
                        getNDEVersion(), setIterator_.currentDataTemplate().getId());
                } else {
                    if (logger_.isDebugEnabled()) {
                        logger_.debug("noprop", "getByteArrayValue: invalid offsetInField=" + offsetInField
                            + " for field length=" + field.len
                            + ", template=" + setIterator_.currentDataTemplate().getId()
                            + ", field=" + FieldInfoMap.instance().fieldIdToString(fieldId, enterpriseNum));
                    }
                }
            } else {
                int len = 0;
                if (lengthFromOffset > 0) {
                    if (offsetInField + lengthFromOffset > field.len) {
                        if (!optional) {
                            logger_.warn("noprop", "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset
                                + " for offsetInField=" + offsetInField + ", field length=" + field.len
                                + ", template=" + setIterator_.currentDataTemplate().getId()
                                + ", field=" + FieldInfoMap.instance().fieldIdToString(fieldId, enterpriseNum));
                            throw new FieldNotFoundException(
                                fieldId, enterpriseNum,
                                getNDEVersion(), setIterator_.currentDataTemplate().getId());
                        } else {
                            if (logger_.isDebugEnabled()) {
                                logger_.debug("noprop", "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset
                                    + " for offsetInField=" + offsetInField + ", field length=" + field.len
                                    + ", template=" + setIterator_.currentDataTemplate().getId()
                                    + ", field=" + FieldInfoMap.instance().fieldIdToString(fieldId, enterpriseNum));
                            }
                        }
                    } else {
                        len = lengthFromOffset;
                    }
                } else {
                    len = field.len - offsetInField;
                }
                // len is 0 only after an overrun in optional mode, which leaves the result null;
                // every other path reaching here has at least one byte.
                if (len > 0) {
                    int fieldOffset = flowIter_.currentFlowOffsetInPacket() + field.offset + offsetInField;
                    result = IPFIXInterpreter.this.getByteArrayValue(packetBuffer_, fieldOffset, len);
                }
            }
            return result;
        }

        /**
         * Only 4-byte fields are read: any other length logs a warning and throws
         * FieldNotFoundException even when optional is true. A missing optional field returns 0.
         */
        public float getFloatValue(int fieldId, int enterpriseNum, boolean optional, ResultHolder resultHolder)
            throws FieldNotFoundException {
            float result = 0;
            Template.Field field = setIterator_.currentDataTemplate().get(fieldId, enterpriseNum);
            if (field == null) {
                if (resultHolder != null) {
                    resultHolder.ok = false;
                }
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), setIterator_.currentDataTemplate().getId());
                }
            } else if (field.len != 4) {
                if (resultHolder != null) {
                    resultHolder.ok = false;
                }
                logger_.warn("debug", "field length must be 4 for float type, found length=" + field.len);
                throw new FieldNotFoundException(
                        fieldId, enterpriseNum,
                        getNDEVersion(), setIterator_.currentDataTemplate().getId());
            } else {
                if (resultHolder != null) {
                    resultHolder.ok = true;
                }
                int fieldOffset = flowIter_.currentFlowOffsetInPacket() + field.offset;
                result = IPFIXInterpreter.this.getFloatValue(packetBuffer_, fieldOffset, field.len);
            }
            return result;
        }

        private final IPFIXDataFlowIterator flowIter_;
    }

    private class IPFIXOptionTemplateFlowIterator
        extends IPFIXFlowIterator implements OptionTemplateFlowIterator {

        /**
         * Steps through option template records; as in the template iterator, next parses each
         * record to learn its size before it is checked against the set.
         */
        public IPFIXOptionTemplateFlowIterator(final IPFIXSet set) {
            super(set);
        }

        public boolean hasNext() throws NDEFormatException {
            // A withdrawal flow is the smallest option template flow.
            return super.hasNext(WITHDRAW_OPTION_TEMPLATE_FLOW_HEADER_LENGTH);
        }

        public OptionTemplateFlow next() throws NDEFormatException {
            super.incrementSetOffsetByCurrentFlowSize();
            super.setCurrentFlowSize(flow_.initialize());
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(this, locationName() + ".next");
            }
            return flow_;
        }

        public String locationName() {
            return "OptionTemplateFlowIterator";
        }

        private final IPFIXOptionTemplateFlow flow_ = new IPFIXOptionTemplateFlow(this);
    }

    /**
     * View of the option template record at the current position. Its header holds the id, the
     * total field count and the scope field count; scope specifiers come first and data specifiers
     * follow. offsetOfDataFieldsInSet_ records where the data specifiers begin, counted from the
     * record start.
     */
    private class IPFIXOptionTemplateFlow implements OptionTemplateFlow, LocationInfo {

        public IPFIXOptionTemplateFlow(final IPFIXOptionTemplateFlowIterator flowIter) {
            flowIter_ = flowIter;
        }

        public boolean isTemplateWithdrawMessage() {
            // ScopeFieldCount == 0 && DataFieldCount == 0 => Withdraw All Option templates.
            return scopeFieldCount_ == 0 && dataFieldCount_ == 0;
        }

        /**
         * Counts are cleared first so a record with field count 0 reports zero scope and data
         * fields, which isTemplateWithdrawMessage relies on. Example: total 3 and scope 1, all
         * without enterprise numbers: data specifiers begin at 6 + 4 = 10 and the record is 6 + 12
         * = 18 bytes.
         */
        public int initialize() throws NDEFormatException {
            scopeFieldCount_ = 0;
            dataFieldCount_ = 0;
            offsetOfDataFieldsInSet_ = 0;

            // Extract the template details.
            templateId_ = getIntValue(packetBuffer_,
                flowIter_.currentFlowOffsetInPacket(), 2);
            // Ids up to 255 are rejected, as for template records.
            if (templateId_ <= 255) {
                formatException(this, "invalid option template id=" + templateId_);
            }
            int fieldCount = getIntValue(packetBuffer_,
                flowIter_.currentFlowOffsetInPacket() + 2, 2);

            // Count how many bytes are required for the fields (type, length, optional
            // enterprise-id -- anything left over is padding).
            int flowSize;
            // With no fields the scope count is not read, so the record needs only 4 bytes, the
            // same minimum hasNext asks for.
            if (fieldCount == 0) {
                // Withdrawing all options templates
                flowSize = WITHDRAW_OPTION_TEMPLATE_FLOW_HEADER_LENGTH;
            } else {
                flowSize = OPTION_TEMPLATE_FLOW_HEADER_LENGTH;
                final int fieldWidth = 4;
                final int enterpriseFieldWidth = 4;
                int bytesLeft = flowIter_.bytesLeftInSet();
                // bytesLeft counts from the record start because the new record size is still 0,
                // so this checks that the 6-byte header fits.
                if (bytesLeft - flowSize < 0) {
                    formatException(this, "insufficient data in option template set for template header");
                }
                scopeFieldCount_ = getIntValue(packetBuffer_,
                    flowIter_.currentFlowOffsetInPacket() + 4, 2);
                // Data fields are whatever the total leaves after the scope fields.
                dataFieldCount_ = fieldCount - scopeFieldCount_;

                // Process scope fields
                for (int i = 0; i < scopeFieldCount_; ++i) {
                    boolean foundField = false;
                    if (bytesLeft - flowSize >= fieldWidth) {
                        int fieldType = getIntValue(packetBuffer_,
                            flowIter_.currentFlowOffsetInPacket() + flowSize, 2);
                        flowSize += fieldWidth;
                        // High-bit set for enterprise number
                        if ((fieldType & 0x8000) == 0) {
                            foundField = true;
                        } else if (bytesLeft - flowSize >= enterpriseFieldWidth) {
                            flowSize += enterpriseFieldWidth;
                            foundField = true;
                        }
                    }
                    if (!foundField) {
                        formatException(this, "insufficient data in option template set for scope fields"
                            + ", fieldCount=" + fieldCount);
                    }
                }

                // Process data fields
                offsetOfDataFieldsInSet_ = flowSize;
                // Continues measuring from where the scope specifiers ended, with the same 4- or
                // 8-byte rule and the same failure on running out of bytes.
                for (int i = 0; i < dataFieldCount_; ++i) {
                    boolean foundField = false;
                    if (bytesLeft - flowSize >= fieldWidth) {
                        int fieldType = getIntValue(packetBuffer_,
                            flowIter_.currentFlowOffsetInPacket() + flowSize, 2);
                        flowSize += fieldWidth;
                        // High-bit set for enterprise number
                        if ((fieldType & 0x8000) == 0) {
                            foundField = true;
                        } else if (bytesLeft - flowSize >= enterpriseFieldWidth) {
                            flowSize += enterpriseFieldWidth;
                            foundField = true;
                        }
                    }
                    if (!foundField) {
                        formatException(this, "insufficient data in option template set for data fields"
                            + ", fieldCount=" + fieldCount);
                    }
                }
            }
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(this, "OptionTemplateFlow.initialize: flowSize=" + flowSize);
            }
            return flowSize;
        }

        public int id() {
            return templateId_;
        }

        public FlowSet flowSet() {
            return flowIter_.flowSet();
        }

        /**
         * Scope specifiers begin after the 6-byte header; each call rewinds this record's own
         * scope field iterator.
         */
        public OptionTemplateFieldIterator scopeIterator() {
            scopeFieldIter_.reset(flowIter_.currentFlowOffsetInPacket() + OPTION_TEMPLATE_FLOW_HEADER_LENGTH,
                scopeFieldCount_);
            return scopeFieldIter_;
        }

        /**
         * Data specifiers begin offsetOfDataFieldsInSet_ bytes after the record start.
         */
        public OptionTemplateFieldIterator dataIterator() {
            dataFieldIter_.reset(flowIter_.currentFlowOffsetInPacket() + offsetOfDataFieldsInSet_, dataFieldCount_);
            return dataFieldIter_;
        }

        public int scopeFieldCount() {
            return scopeFieldCount_;
        }

        public int optionFieldCount() {
            return dataFieldCount_;
        }

        public void currentLocationInfo(StringBuffer text) {
            text.append("[OptionTemplateFlow] templateId=" + templateId_);
            text.append(", scopeFieldCount=" + scopeFieldCount_);
            text.append(", dataFieldCount=" + dataFieldCount_);
            text.append(", offsetOfDataFieldsInSet=" + offsetOfDataFieldsInSet_);
        }

        public void completeLocationInfo(StringBuffer text) {
            flowIter_.completeLocationInfo(text);
            text.append("\n");
            currentLocationInfo(text);
        }

        private final IPFIXOptionTemplateFlowIterator flowIter_;
        private int templateId_;
        private int scopeFieldCount_;
        private int dataFieldCount_;
        private int offsetOfDataFieldsInSet_;
        /**
         * Separate iterators so the scope and data lists keep their own positions; both report
         * this record as their parent.
         */
        private final IPFIXTemplateFieldIterator scopeFieldIter_ = new IPFIXTemplateFieldIterator(this);
        private final IPFIXTemplateFieldIterator dataFieldIter_ = new IPFIXTemplateFieldIterator(this);
    }


    // Iterates over the Option Data Flows in an IPFIX Option Data Set.
    private class IPFIXOptionDataFlowIterator extends IPFIXFlowIterator implements OptionDataFlowIterator {

        /**
         * Steps through records of an option data set. Each record holds the scope data followed
         * by the option data, laid out by the option template's scope and data templates.
         */
        public IPFIXOptionDataFlowIterator(final IPFIXSet set) {
            super(set);
        }

        /**
         * Yields nothing when no option template was found for the set id; otherwise at least 4
         * bytes must remain, and a smaller tail is only logged as padding.
         */
        public boolean hasNext() {
            boolean bytesLeft = false;
            if (getOptionTemplate() != null) {
                int bytesLeftInSet = super.bytesLeftInSet();
                bytesLeft = bytesLeftInSet > 0 && bytesLeftInSet >= ALIGNMENT;
                if (!bytesLeft && (bytesLeftInSet > 0 && isDebugEnabled_)) {
                    logger_.debug("debug", "option data: discarding padding, length=" + bytesLeftInSet);
                }
            }
            return bytesLeft;
        }

        /**
         * Order matters: scope offsets are resolved at the record start, flow_.reset then takes
         * the scope data size as the start of the data fields, and data offsets are resolved from
         * that point. Example: with 4 bytes of scope data and 8 of data at packet offset 40, data
         * fields start at 44 and the next record at 52.
         */
        public OptionDataFlow next() throws NDEFormatException {
            super.incrementSetOffsetByCurrentFlowSize();
            Template scopeTemplate = getOptionTemplate().scopeTemplate();
            if (scopeTemplate.containsVarLengthFields()) {
                updateFieldOffsetsInTemplate((IPFIXSet) super.flowSet(), scopeTemplate, super.currentFlowOffsetInPacket());
            }
            flow_.reset();
            Template dataTemplate = getOptionTemplate().dataTemplate();
            if (dataTemplate.containsVarLengthFields()) {
                updateFieldOffsetsInTemplate((IPFIXSet) super.flowSet(), dataTemplate,
                    super.currentFlowOffsetInPacket() + scopeTemplate.dataSize());
            }
            super.setCurrentFlowSize(scopeTemplate.dataSize() + dataTemplate.dataSize());
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(this, locationName() + ".next");
            }
            return flow_;
        }

        /**
         * Also rewinds the flow so its cached data offset matches the current set's option
         * template; reached only for option data sets, where that template is present.
         */
        public void reset() {
            super.reset();
            flow_.reset();
        }

        public boolean flowContainsDataField(int fieldId, int enterpriseNum) {
            return getOptionTemplate().dataTemplate().get(fieldId, enterpriseNum) != null;
        }

        public boolean flowContainsScopeField(int fieldId, int enterpriseNum) {
            return getOptionTemplate().scopeTemplate().get(fieldId, enterpriseNum) != null;
        }

        public OptionTemplate getOptionTemplate() {
            return setIterator_.currentOptionTemplate();
        }

        /**
         * The set id of an option data set is its option template id.
         */
        public int getOptionTemplateId() {
            return ((IPFIXSet)super.flowSet()).setIterator().currentSetId();
        }

        public String locationName() {
            return "OptionDataFlowIterator";
        }

        private final IPFIXOptionDataFlow flow_ = new IPFIXOptionDataFlow(this);
    }

    // Represents a value in an IPFIX option data flow -- dereferences the value from the given option data flow.
    private class IPFIXOptionDataFlow implements OptionDataFlow, LocationInfo {

        /**
         * Value accessors read only the data fields, at the record start plus the cached scope
         * data size plus field.offset; scope values are reached through scopeIterator.
         */
        public IPFIXOptionDataFlow(final IPFIXOptionDataFlowIterator flowIter) {
            flowIter_ = flowIter;
        }

        public FlowSet flowSet() {
            return flowIter_.flowSet();
        }

        public void reset() {
            // Data fields begin after the scope data. This is cached on reset, which runs again
            // for each flow after the scope offsets of that flow are updated.
            dataFieldsOffsetInFlow_ = setIterator_.currentOptionTemplate().scopeTemplate().dataSize();
        }

        public long getLongValue(int fieldId, int enterpriseNum) throws FieldNotFoundException {
            return getLongValue(fieldId, enterpriseNum, false, null);
        }

        public LiteInetAddress getAddrValue(int fieldId, int enterpriseNum) throws FieldNotFoundException {
            return getAddrValue(fieldId, enterpriseNum, false);
        }

        /**
         * As in the data flow, this shortcut is optional: a missing field gives null and nulls are
         * not trimmed.
         */
        public String getUTF8StringValue(int fieldId, int enterpriseNum) throws FieldNotFoundException {
            return getUTF8StringValue(fieldId, enterpriseNum, true, false);
        }

        /**
         * A missing optional field returns -1; resultHolder.ok distinguishes that from a stored
         * -1.
         */
        public long getLongValue(int fieldId, int enterpriseNum, boolean optional, ResultHolder resultHolder) throws FieldNotFoundException {
            long result = -1;
            Template dataTemplate = setIterator_.currentOptionTemplate().dataTemplate();
            Template.Field field = dataTemplate.get(fieldId, enterpriseNum);
            if (field == null) {
                if (resultHolder != null) {
                    resultHolder.ok = false;
                }
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), dataTemplate.getId());
                }
            } else {
                if (resultHolder != null) {
                    resultHolder.ok = true;
                }
                int fieldOffset = startOfDataFieldsInPacket() + field.offset;
                result = Interpreter.getLongValue(packetBuffer_, fieldOffset, field.len);
            }
            return result;
        }

        public LiteInetAddress getAddrValue(int fieldId, int enterpriseNum, boolean optional) throws FieldNotFoundException {
            LiteInetAddress result = null;
            Template dataTemplate = setIterator_.currentOptionTemplate().dataTemplate();
            Template.Field field = dataTemplate.get(fieldId, enterpriseNum);
            if (field == null) {
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), dataTemplate.getId());
                }
            } else {
                int fieldOffset = startOfDataFieldsInPacket() + field.offset;
                result = IPFIXInterpreter.this.getAddrValue(packetBuffer_, fieldOffset, field.len);
            }
            return result;
        }

        public String getUTF8StringValue(int fieldId, int enterpriseNum, boolean optional, boolean trimNulls) throws FieldNotFoundException {
            String result = null;
            Template dataTemplate = setIterator_.currentOptionTemplate().dataTemplate();
            Template.Field field = dataTemplate.get(fieldId, enterpriseNum);
            if (field == null) {
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), dataTemplate.getId());
                }
            } else {
                int fieldOffset = startOfDataFieldsInPacket() + field.offset;
                result = IPFIXInterpreter.this.getUTF8StringValue(packetBuffer_, fieldOffset, field.len, trimNulls);
            }
            return result;
        }

        public byte[] getByteArrayValue(int fieldId, int enterpriseNum, boolean optional) throws FieldNotFoundException {
            return getByteArrayValue(fieldId, enterpriseNum, optional, 0, 0);
        }

        /**
         * Same slicing rules as the data flow's version, but based at the start of the data fields
         * instead of the record start.
         */
        public byte[] getByteArrayValue(int fieldId, int enterpriseNum, boolean optional,
                    int offsetInField, int lengthFromOffset) throws FieldNotFoundException {
            byte[] result = null;
            Template dataTemplate = setIterator_.currentOptionTemplate().dataTemplate();
            Template.Field field = dataTemplate.get(fieldId, enterpriseNum);
            if (field == null) {
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), dataTemplate.getId());
                }
            } else if (offsetInField >= field.len) {
                if (!optional) {
                    logger_.warn("noprop", "getByteArrayValue: invalid offsetInField=" + offsetInField
                        + " for field length=" + field.len
                        + ", template=" + dataTemplate.getId()
                        + ", field=" + FieldInfoMap.instance().fieldIdToString(fieldId, enterpriseNum));
                    throw new FieldNotFoundException(
                        fieldId, enterpriseNum,
                        getNDEVersion(), dataTemplate.getId());
                } else {
                    if (logger_.isDebugEnabled()) {
                        logger_.debug("noprop", "getByteArrayValue: invalid offsetInField=" + offsetInField
                            + " for field length=" + field.len
                            + ", template=" + dataTemplate.getId()
                            + ", field=" + FieldInfoMap.instance().fieldIdToString(fieldId, enterpriseNum));
                    }
                }
            } else {
                int len = 0;
                if (lengthFromOffset > 0) {
                    if (offsetInField + lengthFromOffset > field.len) {
                        if (!optional) {
                            logger_.warn("noprop", "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset
                                + " for offsetInField=" + offsetInField + ", field length=" + field.len
                                + ", template=" + dataTemplate.getId()
                                + ", field=" + FieldInfoMap.instance().fieldIdToString(fieldId, enterpriseNum));
                            throw new FieldNotFoundException(
                                fieldId, enterpriseNum,
                                getNDEVersion(), dataTemplate.getId());
                        } else {
                            if (logger_.isDebugEnabled()) {
                                logger_.debug("noprop", "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset
                                    + " for offsetInField=" + offsetInField + ", field length=" + field.len
                                    + ", template=" + dataTemplate.getId()
                                    + ", field=" + FieldInfoMap.instance().fieldIdToString(fieldId, enterpriseNum));
                            }
                        }
                    } else {
                        len = lengthFromOffset;
                    }
                } else {
                    len = field.len - offsetInField;

                }
                if (len > 0) {
                    int fieldOffset = startOfDataFieldsInPacket() + field.offset + offsetInField;
                    result = IPFIXInterpreter.this.getByteArrayValue(packetBuffer_, fieldOffset, len);
                }
            }
            return result;
        }

        /**
         * Unlike the data flow's version, a length other than 4 only logs a warning and the value
         * is still read with that length; a missing optional field returns -1.
         */
        public float getFloatValue(int fieldId, int enterpriseNum, boolean optional, ResultHolder resultHolder)
            throws FieldNotFoundException {
            float result = -1;
            Template dataTemplate = setIterator_.currentOptionTemplate().dataTemplate();
            Template.Field field = dataTemplate.get(fieldId, enterpriseNum);
            if (field == null) {
                if (resultHolder != null) {
                    resultHolder.ok = false;
                }
                if (!optional) {
                    throw new FieldNotFoundException(
                            fieldId, enterpriseNum,
                            getNDEVersion(), dataTemplate.getId());
                }
            } else {
                if (field.len != 4) {
                    // Log and continue (don't fail)
                    logger_.warn("debug", "field length must be 4 for float type, found length=" + field.len);
                }
                if (resultHolder != null) {
                    resultHolder.ok = true;
                }
                int fieldOffset = startOfDataFieldsInPacket() + field.offset;
                result = IPFIXInterpreter.this.getFloatValue(packetBuffer_, fieldOffset, field.len);
            }
            return result;
        }

        /**
         * Walks the scope template's fields with the offsets resolved for this record; scope
         * fields are based at the record start and data fields at the cached data offset.
         */
        public FieldIterator scopeIterator() {
            Template scopeTemplate = setIterator_.currentOptionTemplate().scopeTemplate();
            scopeIterator_.reset(scopeTemplate.getFields(), startOfScopeFieldsInPacket());
            return scopeIterator_;
        }

        public FieldIterator dataIterator() {
            Template dataTemplate = setIterator_.currentOptionTemplate().dataTemplate();
            dataIterator_.reset(dataTemplate.getFields(), startOfDataFieldsInPacket());
            return dataIterator_;
        }

        private int startOfScopeFieldsInPacket() {
            return flowIter_.currentFlowOffsetInPacket();
        }

        /**
         * dataFieldsOffsetInFlow_ is set by reset, which the iterator calls for each record.
         */
        private int startOfDataFieldsInPacket() {
            return flowIter_.currentFlowOffsetInPacket() + dataFieldsOffsetInFlow_;
        }

        public void currentLocationInfo(StringBuffer text) {
            text.append("[OptionDataFlow]");
        }

        public void completeLocationInfo(StringBuffer text) {
            flowIter_.completeLocationInfo(text);
            text.append("\n");
            currentLocationInfo(text);
        }

        private final IPFIXOptionDataFlowIterator flowIter_;
        private int dataFieldsOffsetInFlow_;
        private final IPFIXFieldIterator scopeIterator_ = new IPFIXFieldIterator(this, "scope");
        private final IPFIXFieldIterator dataIterator_ = new IPFIXFieldIterator(this, "data");
    }

    // Iterates over the scope or data fields in an option data flow.
    private class IPFIXFieldIterator
        implements FieldIterator, LocationInfo {

        /**
         * Walks an array of template fields already resolved for the current record and hands out
         * one reused IPFIXField; type_ only labels messages.
         */
        public IPFIXFieldIterator(final IPFIXOptionDataFlow flow, final String type) {
            flow_ = flow;
            type_ = type;
        }

        /**
         * The index starts at -1 so next increments before reading and hasNext checks index + 1.
         * Example: with 3 fields next returns indexes 0, 1 and 2, and a fourth call throws
         * IllegalStateException.
         */
        public void reset(Template.Field[] fields, int flowOffsetInPacket) {
            templateFields_ = fields;
            flowOffsetInPacket_ = flowOffsetInPacket;
            currentFieldIndex_ = -1;
        }

        public boolean hasNext() {
            return currentFieldIndex_ + 1 < templateFields_.length;
        }

        public Field next() {
            ++currentFieldIndex_;
            if (currentFieldIndex_ >= templateFields_.length) {
                throw new IllegalStateException();
            }
            field_.reset(templateFields_[currentFieldIndex_], flowOffsetInPacket_);
            if (isDebugEnabled_) {
                debugLogWithCurrentLocation(field_, "FieldIterator.next");
            }
            return field_;
        }

        private String locationName() {
            return (type_ != null) ? ("FieldIterator-" + type_) : "FieldIterator";
        }

        public void currentLocationInfo(StringBuffer text) {
            text.append("[" + locationName() + "] currentFieldIndex=" + currentFieldIndex_);
            text.append(", flowOffsetInPacket=" + flowOffsetInPacket_);
        }

        public void completeLocationInfo(StringBuffer text) {
            flow_.completeLocationInfo(text);
            text.append("\n");
            currentLocationInfo(text);
        }

        private final IPFIXOptionDataFlow flow_;

        // Offset in the packet of the fields in the iterator.
        private int flowOffsetInPacket_;

        private int currentFieldIndex_;
        private Template.Field[] templateFields_;

        private final IPFIXField field_ = new IPFIXField(this);
        private final String type_;
    }

    /**
     * Reads one field's value at flowOffsetInPacket_ + templateField_.offset, using the template
     * field and base offset from the last reset.
     */
    private class IPFIXField implements Field, LocationInfo {
        public IPFIXField(final IPFIXFieldIterator fieldIter) {
            fieldIter_ = fieldIter;
        }

        public void reset(Template.Field templateField, int flowOffsetInPacket) {
            templateField_ = templateField;
            flowOffsetInPacket_ = flowOffsetInPacket;
        }

        /**
         * A zero length means there are no bytes for this field in the record.
         */
        public boolean hasValue() {
            return templateField_.len > 0;
        }

        public int getType() {
            return templateField_.id;
        }

        public int getLength() {
            return templateField_.len;
        }

        public long getLongValue() {
            int fieldOffset = flowOffsetInPacket_ + templateField_.offset;
            return Interpreter.getLongValue(packetBuffer_, fieldOffset, templateField_.len);
        }

        public boolean hasEnterpriseNum() {
            return templateField_.hasEnterpriseNum;
        }

        public int getEnterpriseNum() {
            return templateField_.enterpriseNum;
        }

        public LiteInetAddress getAddrValue() {
            return IPFIXInterpreter.this.getAddrValue(packetBuffer_, offsetInPacket(), templateField_.len);
        }

        /**
         * Nulls are trimmed here, unlike the flow shortcuts.
         */
        public String getUTF8StringValue() {
            return IPFIXInterpreter.this.getUTF8StringValue(packetBuffer_, offsetInPacket(), templateField_.len, true);
        }

        public byte[] getByteArrayValue() {
            return IPFIXInterpreter.this.getByteArrayValue(packetBuffer_, offsetInPacket(), templateField_.len);
        }

        /**
         * A length other than 4 only logs a warning; the read still uses the field's own length.
         */
        public float getFloatValue() {
            if (templateField_.len != 4) {
                logger_.warn("debug", "field length must be 4 for float type, found length=" + templateField_.len);
            }
            return IPFIXInterpreter.this.getFloatValue(packetBuffer_, offsetInPacket(), templateField_.len);
        }

        private int offsetInPacket() {
            return flowOffsetInPacket_ + templateField_.offset;
        }

        public void currentLocationInfo(StringBuffer text) {
            text.append("[Field] id=" + getType());
            text.append(", hasEnterpriseNum=" + hasEnterpriseNum());
            text.append(", enterpriseNum=" + getEnterpriseNum());
            text.append(", length=" + getLength());
            text.append(", offsetInPacket=" + offsetInPacket());
        }

        public void completeLocationInfo(StringBuffer text) {
            fieldIter_.completeLocationInfo(text);
            text.append("\n");
            currentLocationInfo(text);
        }

        private Template.Field templateField_;
        private int flowOffsetInPacket_;
        private final IPFIXFieldIterator fieldIter_;
    }

    // Metadata associated with an IPFIX set.
    private class IPFIXSet implements FlowSet, LocationInfo {

        /**
         * One reusable view of whichever set the set iterator is on: id, type, size and offset are
         * read live from the iterator, and the four flow iterators are created once and rewound on
         * request.
         */
        public IPFIXSet(final IPFIXSetIterator setIter) {
            setIter_ = setIter;
        }

        public final Packet getPacket() {
            return packet_;
        }

        public final InetAddress getDeviceAddress() {
            return packet_.getDeviceAddress();
        }

        /**
         * Source id from the message header, the same for every set in the packet.
         */
        public final int getSourceInfo() {
            return packetHeader().sourceInfo();
        }

        public final int id() {
            return setIter_.currentSetId();
        }

        public final int type() {
            return setIter_.currentFlowSetType();
        }

        public final int size() {
            return setIter_.currentFlowSetSize();
        }

        public final int offsetInPacket() {
            return setIter_.currentFlowSetOffsetInPacket();
        }

        public final PacketHeader packetHeader() {
            return header_;
        }

        /**
         * Each flow iterator accessor throws IllegalStateException unless the current set has the
         * matching type, and rewinds the iterator, so asking again restarts from the first record.
         */
        public final TemplateFlowIterator templateFlowIterator() {
            // Set type 1: template
            if (setIter_.currentFlowSetType() != TEMPLATE_FLOWSET_TYPE) {
                throw new IllegalStateException();
            }
            templateFlowIterator_.reset();
            return templateFlowIterator_;
        }

        public final DataFlowIterator dataFlowIterator() {
            // Set type 0: data
            if (setIter_.currentFlowSetType() != DATA_FLOWSET_TYPE) {
                throw new IllegalStateException();
            }
            dataFlowIterator_.reset();
            return dataFlowIterator_;
        }

        public final OptionTemplateFlowIterator optionTemplateFlowIterator() {
            // Set type 2: option template
            if (setIter_.currentFlowSetType() != OPTION_TEMPLATE_FLOWSET_TYPE) {
                throw new IllegalStateException();
            }
            optionTemplateFlowIterator_.reset();
            return optionTemplateFlowIterator_;
        }

        public final OptionDataFlowIterator optionDataFlowIterator() {
            // Set type 3: option data
            if (setIter_.currentFlowSetType() != OPTION_DATA_FLOWSET_TYPE) {
                throw new IllegalStateException();
            }
            optionDataFlowIterator_.reset();
            return optionDataFlowIterator_;
        }

        public final IPFIXSetIterator setIterator() {
            return setIter_;
        }

        /**
         * Left empty because the set iterator prints the set's details through
         * completeLocationInfo.
         */
        public void currentLocationInfo(StringBuffer text) {
        }

        public void completeLocationInfo(StringBuffer text) {
            setIter_.completeLocationInfo(text);
        }

        private final IPFIXSetIterator setIter_;
        private final IPFIXTemplateFlowIterator templateFlowIterator_ = new IPFIXTemplateFlowIterator(this);
        private final IPFIXDataFlowIterator dataFlowIterator_ = new IPFIXDataFlowIterator(this);
        private final IPFIXOptionTemplateFlowIterator optionTemplateFlowIterator_ = new IPFIXOptionTemplateFlowIterator(this);
        private final IPFIXOptionDataFlowIterator optionDataFlowIterator_ = new IPFIXOptionDataFlowIterator(this);
    }

    // Iterate over the flowsets in a packet.
    private class IPFIXSetIterator
        implements FlowSetIterator, LocationInfo {

        /**
         * Walks the sets counted by associate, reading each set header and classifying the set. It
         * also holds the template found for the current set, which the data and option data flow
         * iterators read.
         */
        public final int currentFlowSetSize() {
            return currentSetSize_;
        }

        public final int currentFlowSetOffsetInPacket() {
            return currentSetOffsetInPacket_;
        }

        /**
         * A starting size of 16 makes the first next step over the message header to offset 16.
         */
        public final void reset() {
            setIndex_ = 0;
            currentSetId_ = -1;
            currentSetOffsetInPacket_ = 0;
            currentSetSize_ = IPFIX_MESSAGE_HEADER_LENGTH;
        }

        /**
         * Restores the limit to the whole packet, since next narrows it to one set.
         */
        public final boolean hasNext() {
            packetBuffer_.limit(packetSize_);
            return setIndex_ < setCount_;
        }

        /**
         * Example: with sets of 40 and 44 bytes, the first call reads the header at 16 and limits
         * the buffer to 56, and the second reads at 56 and limits it to 100. No bounds checks are
         * needed here because associate already validated the layout.
         */
        public final FlowSet next() {
            if (setIndex_ >= setCount_) {
                throw new IllegalStateException("no more sets");
            }
            ++setIndex_;

            // Extract and set details of next flowset or template.
            currentSetOffsetInPacket_ += currentSetSize_;
            // The limit must be restored before the header read: the previous set's limit ends
            // exactly where this set starts.
            packetBuffer_.limit(packetSize_);
            currentSetId_ = getIntValue(packetBuffer_,
                    currentSetOffsetInPacket_ + ID_OFFSET_IN_SET_HEADER, ID_LENGTH_IN_SET_HEADER);
            currentSetSize_ = getIntValue(packetBuffer_,
                    currentSetOffsetInPacket_ + SIZE_OFFSET_IN_SET_HEADER, SIZE_LENGTH_IN_SET_HEADER);
            // Narrowing the limit to this set's end bounds the reads made while this set is
            // current.
            packetBuffer_.limit(currentSetOffsetInPacket_ + currentSetSize_);

            // Templates of the previous set are cleared so a failed lookup cannot leave a stale
            // one behind.
            currentDataTemplate_ = null;
            currentOptionTemplate_ = null;
            currentSetType_ = UNKNOWN_FLOWSET_TYPE;
            switch (currentSetId_) {
            case TEMPLATE_SET_ID:
                currentSetType_ = TEMPLATE_FLOWSET_TYPE;
                break;
            case OPTION_TEMPLATE_SET_ID:
                currentSetType_ = OPTION_TEMPLATE_FLOWSET_TYPE;
                break;
            default:
                // Any other id is a template id: a data template takes precedence, then an option
                // template. With neither, the type stays UNKNOWN_FLOWSET_TYPE and every flow
                // iterator accessor of the set throws IllegalStateException.
                currentDataTemplate_ = TemplateManager.instance().getDataTemplate(
                    packet_, header_, currentSetId_);
                if (currentDataTemplate_ != null) {
                    currentSetType_ = DATA_FLOWSET_TYPE;
                } else {
                    currentOptionTemplate_ = TemplateManager.instance().getOptionTemplate(
                        packet_, header_, currentSetId_);
                    if (currentOptionTemplate_ != null) {
                        currentSetType_ = OPTION_DATA_FLOWSET_TYPE;
                    } else {
                        if (isDebugEnabled_) {
                            logger_.debug("debug", "no template for set id=" + currentSetId_);
                        }
                    }
                }
                break;
            }
            if (isDebugEnabled_) {
                logger_.debug("debug", "set id=" + currentSetId_ + ", size=" + currentSetSize_);
            }
            return flowSet_;
        }

        private final int currentFlowSetType() {
            return currentSetType_;
        }

        private final int currentSetId() {
            return currentSetId_;
        }

        private final Template currentDataTemplate() {
            return currentDataTemplate_;
        }

        private final OptionTemplate currentOptionTemplate() {
            return currentOptionTemplate_;
        }

        public void currentLocationInfo(StringBuffer text) {
            text.append("[SetIterator] setId=" + currentSetId_);
            text.append(", setType=");
            switch (currentSetType_) {
                case DATA_FLOWSET_TYPE:
                    text.append("data");
                    break;
                case TEMPLATE_FLOWSET_TYPE:
                    text.append("template");
                    break;
                case OPTION_TEMPLATE_FLOWSET_TYPE:
                    text.append("option-template");
                    break;
                case OPTION_DATA_FLOWSET_TYPE:
                    text.append("option-data");
                    break;
                default:
                    text.append("undefined");
                    break;
            }
            text.append(", setIndex=" + setIndex_);
            text.append(", setSize=" + currentSetSize_);
            text.append(", setOffsetInPacket=" + currentSetOffsetInPacket_);
        }

        public void completeLocationInfo(StringBuffer text) {
            currentLocationInfo(text);
        }

        private int currentSetId_;
        private int setIndex_;
        private int currentSetSize_;
        private int currentSetOffsetInPacket_;
        /**
         * One of the flow set type constants, chosen by next.
         */
        private int currentSetType_;
        /**
         * At most one of these is non-null, matching currentSetType_.
         */
        private Template currentDataTemplate_;
        private OptionTemplate currentOptionTemplate_;

        /**
         * The single set object returned by every next call.
         */
        private final IPFIXSet flowSet_ = new IPFIXSet(this);
    }

    // Encapsulates the metadata that is stored in message header of an IPFIX packet
    private final PacketHeader header_ =
        new PacketHeader() {
            // Header values are read on demand at fixed offsets from the start of the buffer, so
            // they always describe the packet last associated. The set iterator's narrowed limit
            // always ends past offset 16, because a set starts at 16 or later and is at least 4
            // bytes long, so these reads stay inside it.
            public boolean hasSysUptimeMillis() {
                return false;
            }
            public long sysUptimeMillis() {
                return 0L;
            }
            // Export time in seconds, 4 bytes at offset 4.
            public long timestampUTCSecs() {
                return getLongValue(packetBuffer_, EXPORT_TIME_OFFSET_IN_MESSAGE_HEADER, EXPORT_TIME_LENGTH_IN_MESSAGE_HEADER);
            }

            public boolean hasResidualTimestampNanos() {
                return false;
            }
            public int residualTimestampNanos() {
                return 0;
            }

            public boolean hasSequence() {
                return true;
            }
            // 4-byte sequence number at offset 8.
            public long sequence() {
                return getLongValue(packetBuffer_, SEQUENCE_OFFSET_IN_MESSAGE_HEADER, SEQUENCE_LENGTH_IN_MESSAGE_HEADER);
            }
            public int sequenceRecoveringRange() {
                return sequenceRecoveringRange_;
            }
            public int count() {
                return 1;
            }

            public boolean hasSourceInfo() {
                return true;
            }
            // 4-byte source id at offset 12.
            public int sourceInfo() {
                return getIntValue(packetBuffer_, SOURCEID_OFFSET_IN_MESSAGE_HEADER, SOURCEID_LENGTH_IN_MESSAGE_HEADER);
            }
            public boolean hasSamplingInfo() {
                return false;
            }
            public int samplingInfo() {
                return 0;
            }

            public boolean hasMessageLength() {
                return true;
            }
            // Equal to the packet size, as checked during validation.
            public int messageLength() {
                return getIntValue(packetBuffer_, MESSAGE_LENGTH_OFFSET_IN_MESSAGE_HEADER, MESSAGE_LENGTH_LENGTH_IN_MESSAGE_HEADER);
            }
        };
}
