/*
 * Parses version 9 flow export packets in place. associate first checks that the flow set headers
 * tile the buffer exactly and counts them; then flowSetIterator hands out a chain of cursors that
 * read straight from the shared packetBuffer_ by absolute offset. The chain runs flow set
 * iterator, reused flow set, one of four record iterators (template, data, option template, option
 * data), a reused record view, and field iterators or keyed value getters. Data and option data
 * flow sets get their type by looking up their id in TemplateManager. Every cursor is a single
 * reused instance, so each next() or reset invalidates what an earlier call returned.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.LiteInetAddress;

import java.net.InetAddress;
import java.nio.ByteBuffer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * NetFlow v9 interpreter implementation.
 */
public class V9Interpreter extends Interpreter {

	/**
	 * Fills v9ScopeIdToFieldId_ and v9ScopeIdToEnterpriseNum_ from the first
	 * option-data-scope-mapping element. For each of the five scope names it takes the first child
	 * of that name, reads its mapped-to-field attribute and resolves it through FieldInfoMap. A
	 * name FieldInfoMap does not know aborts construction with ConfigurationException, so a
	 * constructed interpreter has all five slots filled.
	 */
	public V9Interpreter(Node curNode, Configuration nfcConfig)
			throws ConfigurationException {
		super(curNode);
		
		Element configElem = (Element) curNode;
		
		// Get the option-data-scope-mapping object
		NodeList scopeNodeList = configElem.getElementsByTagName("option-data-scope-mapping");
		Element scopeElem = (Element) scopeNodeList.item(0);
		
		// The array order fixes the scope-type numbering: slot i serves v9 scope type i + 1. So
		// "system" is type 1 and "template" is type 5, as V9OptionTemplateScopeFieldIterator.next
		// reads them back.
		String scopeArr[] = new String[] { "system", "interface", "linecard",
						  				   "cache", "template" };
		v9ScopeIdToFieldId_ = new int[scopeArr.length];
		v9ScopeIdToEnterpriseNum_ = new int[scopeArr.length];
		
		for (int i = 0; i < scopeArr.length; i++) {
			NodeList tempScopeNodeList = scopeElem.getElementsByTagName(scopeArr[i]);
			Element tempElem = (Element) tempScopeNodeList.item(0);
			String mapping = tempElem.getAttributes().getNamedItem("mapped-to-field").getNodeValue();
			FieldInfo finfo = FieldInfoMap.instance().get(mapping);
			if (finfo == null) {
				throw new ConfigurationException("unknown field id in option-data-scope-mapping: " + mapping);
			}
			v9ScopeIdToFieldId_[i] = finfo.getId();
			v9ScopeIdToEnterpriseNum_[i] = finfo.getEnterpriseNum();
		}
		// Registration comes last, after both tables are complete. A ConfigurationException above
		// therefore leaves the interpreter unregistered.
		addInterpreter(this);
	}

	/**
	 * This value is also the version passed into every FieldNotFoundException thrown by the record
	 * views.
	 */
	@Override
	public int getNDEVersion() {
		return 9;
	}
	
	@Override
	public boolean hasRouterAggType() {
		return false;
	}
	
	/**
	 * Always throws, matching hasRouterAggType returning false, so callers must check
	 * hasRouterAggType before asking for the type.
	 */
	@Override
	public int getRouterAggType() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Validation runs before any field is assigned. A malformed packet throws NDEFormatException
	 * and leaves packet_, packetBuffer_ and flowSetCount_ holding the previous packet's values.
	 * This must be called before flowSetIterator or packetHeader are used, since both read
	 * packetBuffer_.
	 */
	@Override
	protected void associate(Packet packet) throws NDEFormatException {
		flowSetCount_ = validatePacketAndCountFlowSets(packet);
		packet_ = packet;
		packetBuffer_ = packet_.getBuffer();	
	}
	
	/**
	 * Returns the packet last accepted by associate, or null before the first successful call.
	 */
	@Override
	public Packet packet() {
		return packet_;
	}
	
	/**
	 * Walks the flow set headers from just after the 20-byte packet header, reads each 2-byte size
	 * (which counts its own header), jumps by it, and returns how many flow sets it saw. Example:
	 * a 60-byte buffer with sizes 28 and 12 visits offsets 20 and 48, stops at 60 and returns 2.
	 * Sizes 28 and 16 would stop at 64 and fail the final check.
	 */
	private int validatePacketAndCountFlowSets(Packet packet) throws NDEFormatException {
		int offset = 0;
		int flowSetNum = 0;
		
		ByteBuffer buf = packet.getBuffer();
		// A buffer too short for the 20-byte packet header is rejected before any header field is
		// read.
		if (buf.limit() < V9_HEADER_LENGTH) {
			throw new NDEFormatException("invalid length=" + buf.limit());
		}
		
		if (isDebugEnabled_) {
			logger_.debug("v9interpreter.validatepacket", 
					new Object[] { packet.getDeviceAddress().getHostAddress(), "" + buf.limit(), "(flowset count not implemented in IOS)" });
		}

		for (offset = V9_HEADER_LENGTH; offset < buf.limit(); ) {
			// Makes sure the 4-byte flow set header lies inside the buffer before its size is
			// read. A buffer with 2 stray bytes after the last flow set fails here.
			if (buf.limit() < (offset + FLOWSET_HEADER_LENGTH)) {
				throw new NDEFormatException("invalid length=" + buf.limit());
			}
			
			int len = getIntValue(buf, (offset + SIZE_OFFSET_IN_FLOWSET_HEADER), 2);
			
			// A size below the header length would not move offset past the header, and a size of
			// 0 would keep the loop on the same offset forever, so such sizes are rejected.
			if (len < FLOWSET_HEADER_LENGTH) {
				throw new NDEFormatException("invalid flowset size " + len + " at packet offset " + (offset + SIZE_OFFSET_IN_FLOWSET_HEADER) + ", flowset number " + flowSetNum);
			}

			if (isDebugEnabled_) {
				logger_.debug("v9interpreter.validatepacket.flowset", 
						new Object[] { "" + offset, "" + flowSetNum, 
									   "" + getIntValue(buf, (offset + ID_OFFSET_IN_FLOWSET_HEADER), 2) });
			}

			offset += len;
			++flowSetNum;
		}

		// Reached when the last size jumps past the buffer end. An exact fit is required, so the
		// packet level accepts no trailing bytes.
		if (offset != buf.limit()) {
			throw new NDEFormatException("invalid length=" + buf.limit() + ", offset=" + offset);
		}
		
		// This count later bounds V9FlowSetIterator.hasNext, so the iterator only reads headers
		// this loop has already checked.
		return flowSetNum;
	}
	
	/**
	 * Rewinds and returns the interpreter's single flow set iterator. A second call restarts from
	 * the first flow set, and any earlier walk is lost.
	 */
	@Override
	public FlowSetIterator flowSetIterator() {
		flowSetIterator_.reset();
		return flowSetIterator_;
	}
	
	/**
	 * header_ reads from packetBuffer_ on every call, so the values always belong to the packet
	 * last given to associate.
	 */
	@Override
	public PacketHeader packetHeader() {
		return header_;
	}
	
	/**
	 * Cursor shared by the four record iterators. currentOffsetInFlowSet_ is where the record last
	 * returned by next() starts, relative to the flow set start, and lastFlowSize_ is that
	 * record's length. hasNext probes currentOffsetInFlowSet_ + lastFlowSize_, and next() moves
	 * there.
	 */
	private abstract static class V9FlowIterator {
		public V9FlowIterator(V9FlowSet flowSet) {
			flowSet_ = flowSet;
		}
		
        /**
         * Places the cursor just past the 4-byte flow set header with a zero-length previous
         * record. The first hasNext then probes offset 4, and the first next() stays at 4.
         */
        public void reset() {
        	lastFlowSize_ = 0;
        	currentOffsetInFlowSet_ = FLOWSET_HEADER_LENGTH;
        }
        
        public FlowSet flowSet() { return flowSet_; }

        // for subclasses to use
        protected int lastFlowSize_;
        protected int currentOffsetInFlowSet_;
        protected final V9FlowSet flowSet_;
        
        // for subclasses, FlowSet, Flow, Field
        public final int currentFlowOffsetInPacket() { return flowSet_.offsetInPacket() + currentOffsetInFlowSet_; }
	}
	
	/**
	 * Walks the field specifiers of one template record, each a 2-byte type and a 2-byte length
	 * placed after the 4-byte template header. Each field gets its byte offset inside a data
	 * record as the running sum of the lengths before it. Example: specifiers (8,4), (12,4), (2,8)
	 * give offsets 0, 4 and 8.
	 */
	private class V9TemplateFieldIterator implements TemplateFieldIterator {
		public V9TemplateFieldIterator(V9TemplateFlow flow) {
			flow_ = flow; 
		}
			    
	    public void reset() {
	    	templateFlowFieldIndex_ = 0;
	    	templateFlowFieldOffset_ = 0;
	    }
	
	    public boolean hasNext() {
	        return templateFlowFieldIndex_ < flow_.fieldCount();
	    }
	    
	    public TemplateField next() {
	        if (templateFlowFieldIndex_ >= flow_.fieldCount()) {
	            throw new IllegalStateException();
	        }
	        
	        // Specifier i sits at record start + 4 + 4 * i. For a record at packet offset 24,
	        // index 2 has its type at 36 and its length at 38.
	        field_.type   = getIntValue(packetBuffer_, flow_.offsetInPacket() +
	        						                   TEMPLATE_FLOW_HEADER_LENGTH +
	                                                   FIELD_LENGTH * templateFlowFieldIndex_, 
	        		                                   2);
	        field_.length = getIntValue(packetBuffer_, flow_.offsetInPacket() + 
	        															  	   TEMPLATE_FLOW_HEADER_LENGTH + 
	                                                   FIELD_LENGTH * templateFlowFieldIndex_ +
	                                                   2,
	        		                                   2);
	        field_.offset = templateFlowFieldOffset_;
	        
	        ++templateFlowFieldIndex_;
	        templateFlowFieldOffset_ += field_.length;
	        
	        return field_;
	    }

	    //
	    // Private members.
	    //
	    private int templateFlowFieldIndex_;
	    private int templateFlowFieldOffset_;
	    
	    /**
	     * The same TemplateField is filled and returned on every call, so callers must copy type,
	     * length and offset before calling next() again.
	     */
	    private final TemplateField field_ = new TemplateField(); // reuse
	    
	    private final V9TemplateFlow flow_;
	}

	/**
	 * View of the template record the iterator returned last. Id and field count are read from
	 * V9TemplateFlowIterator rather than stored, so a later hasNext on that iterator changes what
	 * this view reports.
	 */
	private class V9TemplateFlow implements TemplateFlow {
		public V9TemplateFlow(V9TemplateFlowIterator flowIterator) {
			flowIter_ = flowIterator;
		}
	    
	    public FlowSet flowSet() { return flowIter_.flowSet(); }
	    public int id() { return flowIter_.currentFlowTemplateID(); }

	    /**
	     * Rewinds and returns the single field iterator, so only one walk over a template's fields
	     * can be active at a time.
	     */
	    public TemplateFieldIterator iterator() {
	        iter_.reset();
	        return iter_;
	    }
	    
	    /**
	     * Same position as the iterator's current record start, which the field iterator adds the
	     * header and specifier offsets to.
	     */
	    public final int offsetInPacket() { return flowIter_.currentFlowOffsetInPacket(); }
	    public final int fieldCount() { return flowIter_.currentFlowFieldCount(); }
	    
	    /**
	     * Template records here are never reported as withdrawals.
	     */
	    public boolean isTemplateWithdrawMessage() { return false; }
	    
	    //
	    // Private members
	    //
	    
	    private final V9TemplateFieldIterator iter_ = new V9TemplateFieldIterator(this); // reuse
	    
	    private final V9TemplateFlowIterator flowIter_; 
	}
	
	private class V9TemplateFlowIterator extends V9FlowIterator 
			                             implements TemplateFlowIterator {
		public V9TemplateFlowIterator(V9FlowSet flowSet) {
			super(flowSet);
		}
			    
	    /**
	     * Probes the bytes after the previous record: zero or fewer means the flow set is done,
	     * and 1 to 3 leftover bytes throw. Otherwise it loads the next template id and field count
	     * and checks that the whole record fits. Example: in a 28-byte flow set the first record
	     * starts at 4 and leaves 24 bytes. With 5 fields it needs 4 + 20 = 24, so it fits; after
	     * next() the probe lands on 28 and returns false.
	     */
	    public boolean hasNext() throws NDEFormatException {
	    	int remaining = -1;
	    	boolean ok = false;
	    	
	    	int next = (currentOffsetInFlowSet_ + lastFlowSize_);
	    	remaining = flowSet_.size() - next;
	    	if (remaining <= 0) {
	    		// processed all data in this flowset
	    		ok = false;
	    	} else if (remaining < FLOWSET_HEADER_LENGTH) {
	    		throw new NDEFormatException("unexpected data left in template flowset");
	    	} else {
		    	// The id and count are loaded here rather than in next(), so next() and the flow
		    	// view depend on hasNext having run first.
		    	currentFlowTemplateId_ = getIntValue(packetBuffer_, flowSet_.offsetInPacket() + next,     2);
		    	currentFlowFieldCount_ = getIntValue(packetBuffer_, flowSet_.offsetInPacket() + next + 2, 2);
		    	if (isDebugEnabled_) {
		    		logger_.debug("v9interpreter.templateflowiter.hasnext", 
		    				      new Object[] { "" + currentFlowTemplateId_, "" + currentFlowFieldCount_ });
		    	}
		    	// check if there is enough data for this template
		    	if (remaining < (FLOWSET_HEADER_LENGTH + (currentFlowFieldCount_ * FIELD_LENGTH))) {
		    		throw new NDEFormatException("not enough data left in template flowset");
		    	}
		    	
		    	ok = true;
	    	}
	    	
    	    return ok;
		}
			    
	    /**
	     * Moves past the previous record and sizes the new one from the field count hasNext
	     * loaded. Without a preceding hasNext, the count left over from the last record is used.
	     */
	    public TemplateFlow next() {
	    	currentOffsetInFlowSet_ += lastFlowSize_;
	    	lastFlowSize_            = FLOWSET_HEADER_LENGTH + (FIELD_LENGTH * currentFlowFieldCount_); 
	    	// Guards against calling next() when hasNext would have returned false, and throws
	    	// IllegalStateException rather than the format exception hasNext uses.
	    	if ((currentOffsetInFlowSet_ + lastFlowSize_) > flowSet_.size()) {
	    	    throw new IllegalStateException("no more data in flowset");
	    	}
	        return flow_;
	    }
	    
	    public int currentFlowTemplateID() { return currentFlowTemplateId_; }
	    public int currentFlowFieldCount() { return currentFlowFieldCount_; }
	    
	    //
	    // Private members
	    //
	    
	    private final V9TemplateFlow flow_ = new V9TemplateFlow(this); // reuse
	
	    // for hasNext
	    private int  currentFlowTemplateId_;
	    private int  currentFlowFieldCount_;
	}
	
	/**
	 * Reads values from the current data record. Each getter looks up the (enterpriseNum, id) pair
	 * in the flow set's data template, which gives the field's offset within the record and its
	 * length. It then reads that many bytes at the record's packet offset plus the field offset.
	 */
	private class V9DataFlow implements DataFlow {
		public V9DataFlow(V9DataFlowIterator flowIterator) {
			flowIter_ = flowIterator;
		}
			    
	    public FlowSet flowSet() { return flowIter_.flowSet(); }

	    /**
	     * The short overloads never tolerate a missing field and throw FieldNotFoundException; the
	     * string overload also trims.
	     */
	    public long getLongValue(int enterpriseNum, int id) throws FieldNotFoundException {
	    	return getLongValue(enterpriseNum, id, false, null);
	    }
	    public LiteInetAddress getAddrValue(int enterpriseNum, int id) throws FieldNotFoundException {
	    	return getAddrValue(enterpriseNum, id, false);
	    }
	    public String getUTF8StringValue(int enterpriseNum, int id) throws FieldNotFoundException {
	    	return getUTF8StringValue(enterpriseNum, id, true, false);
	    }

	    /**
	     * Returns -1 when the field is absent and tolerateMissing is true. Since -1 can also be a
	     * value read from the packet, callers that must tell the two apart pass a ResultHolder,
	     * whose ok is false for absent and true for present.
	     */
	    public long getLongValue(int enterpriseNum, int id, boolean tolerateMissing, ResultHolder holder) throws FieldNotFoundException {
	        long result = -1;
	        
	        Template.Field field = flowSetIterator_.currentDataTemplate().get(enterpriseNum, id);
	        if (field == null) {
	        	if (holder != null) {
	        		holder.ok = false;
	        	}
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), flowSetIterator_.currentDataTemplate().getId());
	            }
	        } else {        	
	        	if (holder != null) {
	        		holder.ok = true;
	        	}
		        // Example: a record at packet offset 40 with a 4-byte field at offset 8 reads
		        // packet bytes 48 to 51.
		        int address = flowIter_.currentFlowOffsetInPacket() + field.offset;
		        result = Interpreter.getLongValue(packetBuffer_, address, field.len);
	        }
	        
	        return result;
	    }
	    
	    /**
	     * Returns null instead of throwing when the field is absent and tolerateMissing is true.
	     */
	    public LiteInetAddress getAddrValue(int enterpriseNum, int id, boolean tolerateMissing) throws FieldNotFoundException {
	        LiteInetAddress result = null;
	        
	        Template.Field field = flowSetIterator_.currentDataTemplate().get(enterpriseNum, id);
	        if (field == null) {
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), flowSetIterator_.currentDataTemplate().getId());
	            }
	        } else {
		        int address = flowIter_.currentFlowOffsetInPacket() + field.offset;
		        result = V9Interpreter.this.getAddrValue(packetBuffer_, address, field.len);
	        }
	        
	        return result;
	    }
	    
	    public String getUTF8StringValue(int enterpriseNum, int id, boolean trim, boolean tolerateMissing) throws FieldNotFoundException {
	    	String result = null;
	        
	        Template.Field field = flowSetIterator_.currentDataTemplate().get(enterpriseNum, id);
	        if (field == null) {
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), flowSetIterator_.currentDataTemplate().getId());
	            }
	        } else {
		        int address = flowIter_.currentFlowOffsetInPacket() + field.offset;
		        result = V9Interpreter.this.getUTF8StringValue(packetBuffer_, address, field.len, trim);
	        }
	        
	        return result;
	    }

	    public byte[] getByteArrayValue(int enterpriseNum, int id, boolean tolerateMissing) throws FieldNotFoundException {
	    	return getByteArrayValue(enterpriseNum, id, tolerateMissing, 0, 0);
	    }

	    /**
	     * Copies a slice of a field's bytes: offsetInField picks the first byte and
	     * lengthFromOffset the count, where 0 or less means to the field end. Example: for a
	     * 16-byte field, offset 4 with length 0 gives 12 bytes. Offset 4 with length 16 overruns
	     * and, like an offset of 16 or more, throws when tolerateMissing is false or returns null
	     * after a debug note when it is true.
	     */
	    public byte[] getByteArrayValue(int enterpriseNum, int id, boolean tolerateMissing, int offsetInField, int lengthFromOffset) throws FieldNotFoundException {
	    	byte[] result = null;
	        
	        Template.Field field = flowSetIterator_.currentDataTemplate().get(enterpriseNum, id);
	        if (field == null) {
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), flowSetIterator_.currentDataTemplate().getId());
	            }
	        } else {
	        	if (offsetInField >= field.len) {
	        		if (tolerateMissing == false) {
	        			// The warning records the template id and field name of the rejected slice
	        			// before the exception is thrown.
	        			logger_.warn("noprop", "getByteArrayValue: invalid offsetInField=" + offsetInField
	        								   + " for field length=" + field.len 
	        								   + ", template=" + flowSetIterator_.currentDataTemplate().getId() 
	        								   + ", field=" + FieldInfoMap.instance().fieldIdToString(enterpriseNum, id));
	        			throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), flowSetIterator_.currentDataTemplate().getId());
	        		} else if (logger_.isDebugEnabled()) {
	        			logger_.debug("noprop", "getByteArrayValue: invalid offsetInField=" + offsetInField
	        								    + " for field length=" + field.len 
	        								    + ", template=" + flowSetIterator_.currentDataTemplate().getId() 
	        								    + ", field=" + FieldInfoMap.instance().fieldIdToString(enterpriseNum, id));
	        		}
	        	} else {
	        		int len = 0;
	        		if (lengthFromOffset > 0) {
		        		if ((offsetInField + lengthFromOffset) > field.len) {
			        		if (tolerateMissing == false) {
			        			logger_.warn("noprop", "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset
                                                       + " for offsetInField=" + offsetInField
			        								   + ", field length=" + field.len 
			        								   + ", template=" + flowSetIterator_.currentDataTemplate().getId() 
			        								   + ", field=" + FieldInfoMap.instance().fieldIdToString(enterpriseNum, id));
			        			throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), flowSetIterator_.currentDataTemplate().getId());	        				
			        		} else if (logger_.isDebugEnabled()) {
			        			logger_.debug("noprop", "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset
                                                        + " for offsetInField=" + offsetInField
							    								+ ", field length=" + field.len 
							    								+ ", template=" + flowSetIterator_.currentDataTemplate().getId() 
							    								+ ", field=" + FieldInfoMap.instance().fieldIdToString(enterpriseNum, id));
			        		}
		        		} else {
		        			len = lengthFromOffset;
		        		}
	        		} else {
	        			len = field.len - offsetInField;
	        		}
	        		// len stays 0 only on the tolerated out-of-range path, so that path falls
	        		// through to a null result.
	        		if (len > 0) {
				        // The slice starts offsetInField bytes into the field, so the address adds
				        // record start, field offset and slice offset.
				        int address = flowIter_.currentFlowOffsetInPacket() + field.offset + offsetInField;
				        result = V9Interpreter.this.getByteArrayValue(packetBuffer_, address, len);
	        		}
	        	}
	        }
	        
	        return result;
	    }
	    
	    /**
	     * A present field whose length is not 4 always throws after a warning, even when
	     * tolerateMissing is true, and first sets holder.ok false. A tolerated absent field
	     * returns 0.
	     */
	    public float getFloatValue(int enterpriseNum, int id, boolean tolerateMissing, ResultHolder holder) throws FieldNotFoundException {
	        float result = 0;
	        
	        Template.Field field = flowSetIterator_.currentDataTemplate().get(enterpriseNum, id);
	        if (field == null) {
	        	if (holder != null) {
	        		holder.ok = false;
	        	}
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), flowSetIterator_.currentDataTemplate().getId());
	            }
	        } else {
	        	if (field.len != 4) {
	            	if (holder != null) {
	            		holder.ok = false;
	            	}
	        		logger_.warn("debug", "field length must be 4 for float type, found length=" + field.len);
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), flowSetIterator_.currentDataTemplate().getId());
	        	}
	        	if (holder != null) {
	        		holder.ok = true;
	        	}
		        int address = flowIter_.currentFlowOffsetInPacket() + field.offset;
		        result = V9Interpreter.this.getFloatValue(packetBuffer_, address, field.len);
	        }
	        
	        return result;
	    }
	    
	    //
	    // Private members
	    //
	    
	    private final V9DataFlowIterator flowIter_; 
	}
	
	/**
	 * Record iterator for a data flow set; every record has the fixed length dataSize() of the
	 * flow set's data template.
	 */
	private class V9DataFlowIterator extends V9FlowIterator implements DataFlowIterator {
		public V9DataFlowIterator(V9FlowSet flowSet) {
			super(flowSet);
		}
		
	    /**
	     * Returns false when no data template is set. Otherwise a remainder of 4 or more bytes, or
	     * a negative one, must hold a whole record or NDEFormatException is thrown; 1 to 3 bytes
	     * count as padding and 0 as the end. Example: data size 10 in a 36-byte flow set gives
	     * records at 4, 14 and 24, then the probe at 34 finds 2 bytes of padding and returns
	     * false.
	     */
	    public boolean hasNext() throws NDEFormatException {
	    	boolean ok = false;
	
	    	if (flowSetIterator_.currentDataTemplate() != null) {
		    	int next = (currentOffsetInFlowSet_ + lastFlowSize_);
		    	int remaining = flowSet_.size() - next;
		    	if (remaining >= FLOWSET_HEADER_LENGTH || remaining < 0) {	
			    	if (remaining < flowSetIterator_.currentDataTemplate().dataSize()) {
			        	throw new NDEFormatException("packet format error: flowset size - template size mismatch" +
			        								 ", bytesleft=" + remaining +
			        								 ", template datasize=" + flowSetIterator_.currentDataTemplate().dataSize());
			    	} else {
			    		ok = true;
			    	}
		    	} else if (remaining != 0) {
	    	    	if (isDebugEnabled_) {
	    	    		logger_.debug("v9interpreter.dataflowiter.hasnext.pad", "" + remaining);
	    	    	}
		    	}
	    	}
	    	
	    	return ok;
	    }
	    
	    public DataFlow next() {
	    	currentOffsetInFlowSet_ += lastFlowSize_;
	    	// Each record's length is the template's dataSize, so consecutive records sit dataSize
	    	// bytes apart.
	    	lastFlowSize_ = flowSetIterator_.currentDataTemplate().dataSize();
	    	if ((currentOffsetInFlowSet_ + lastFlowSize_) > flowSet_.size()) {
	    	    throw new IllegalStateException("no more data in flowset");
	    	}
	        return flow_;
	    }
	    
	    /**
	     * Checks the template, not the record bytes, so the answer is the same for every record in
	     * the flow set.
	     */
	    public boolean flowContainsField(int enterpriseNum, int id) {
	        return (flowSetIterator_.currentDataTemplate().get(enterpriseNum, id) != null);
	    }
	    
	    public Template getTemplate() {
	        return flowSetIterator_.currentDataTemplate();
	    }
	    
	    /**
	     * Returns the flow set id, which for a data flow set is the id the data template was found
	     * under.
	     */
	    public int getTemplateId() {
	        return flowSetIterator_.currentFlowSetId();
	    }
	    
	    //
	    // Private members
	    //
	    
	    private final DataFlow flow_ = new V9DataFlow(this); // reuse
	}

	/**
	 * Walks the scope specifiers of an option template record, which follow its 6-byte header.
	 * Each v9 scope type is replaced with the field id and enterprise number configured for it in
	 * the constructor. Lengths come from the packet, and offsets are running sums from 0.
	 */
	private class V9OptionTemplateScopeFieldIterator implements OptionTemplateFieldIterator {
		public V9OptionTemplateScopeFieldIterator(V9OptionTemplateFlow flow) {
			flow_ = flow; 
		}
			    
	    public void reset() {
	    	optionTemplateFlowScopeIndex_ = 0;
	    	optionTemplateFlowScopeOffset_ = 0;
	    }
	
	    public boolean hasNext() {
	        return optionTemplateFlowScopeIndex_ < flow_.scopeFieldCount();
	    }
	    
	    public TemplateField next() throws NDEFormatException {
	        if (optionTemplateFlowScopeIndex_ >= flow_.scopeFieldCount()) {
	            throw new IllegalStateException();
	        }
	        
	        // v9 scope types start from 1, so subtract 1 to use it as an index
	        int scopeType = getIntValue(packetBuffer_, flow_.offsetInPacket() +
                    												OPT_TEMPLATE_FLOW_HEADER_LENGTH +
                    												FIELD_LENGTH * optionTemplateFlowScopeIndex_, 
                    				2);
	        int index = scopeType - 1;
	        // Only scope types 1 to 5 map to a slot: type 2 becomes index 1, the "interface"
	        // entry. Type 0 or 6 gives index -1 or 5 and throws NDEFormatException.
	        if (index < 0 || index >= v9ScopeIdToFieldId_.length) {
	        	throw new NDEFormatException("unexpected v9 scope type: " + scopeType);
	        }
	        
	        field_.type   = v9ScopeIdToFieldId_[index];
	        field_.enterpriseNum = v9ScopeIdToEnterpriseNum_[index];
	        field_.length = getIntValue(packetBuffer_, flow_.offsetInPacket() +
	        								           OPT_TEMPLATE_FLOW_HEADER_LENGTH + 
	                                                   FIELD_LENGTH * optionTemplateFlowScopeIndex_ +
	                                                   2,
	        		                    2);
	        field_.offset = optionTemplateFlowScopeOffset_;
	        
	        ++optionTemplateFlowScopeIndex_;
	        optionTemplateFlowScopeOffset_ += field_.length;
	        
	        return field_;
	    }

	    //
	    // Private members.
	    //
	    private int optionTemplateFlowScopeIndex_;
	    private int optionTemplateFlowScopeOffset_;
	    
	    private final TemplateField field_ = new TemplateField(); // reuse
	    private final V9OptionTemplateFlow flow_;
	}
	
	/**
	 * Walks the option specifiers, which start after the 6-byte header and all scope specifiers.
	 * Each option field gets an offset counted from the start of the option values, not from the
	 * start of the record.
	 */
	private class V9OptionTemplateDataFieldIterator implements OptionTemplateFieldIterator {
		public V9OptionTemplateDataFieldIterator(V9OptionTemplateFlow flow) {
			flow_ = flow; 
		}
			    
	    public void reset() {
	    	optionTemplateFlowOptionIndex_ = 0;
	    	optionTemplateFlowOptionOffset_ = 0;
	    }
	
	    public boolean hasNext() {
	        return optionTemplateFlowOptionIndex_ < flow_.optionFieldCount();
	    }
	    
	    public TemplateField next() {
	        if (optionTemplateFlowOptionIndex_ >= flow_.optionFieldCount()) {
	            throw new IllegalStateException();
	        }
	        
	        // Example: a record at packet offset 10 with 4 bytes of scope specifiers puts option
	        // index 1 at 10 + 6 + 4 + 4 = 24.
	        int offset = (flow_.offsetInPacket() + 
    			          OPT_TEMPLATE_FLOW_HEADER_LENGTH +
    			          flow_.scopeSizeInBytes() +
    			          (FIELD_LENGTH * optionTemplateFlowOptionIndex_));
	        
	        field_.type   = getIntValue(packetBuffer_, offset, 2);
	        field_.length = getIntValue(packetBuffer_, offset + 2, 2);
	        field_.offset = optionTemplateFlowOptionOffset_;
	        
	        ++optionTemplateFlowOptionIndex_;
	        // Option offsets restart at 0; V9OptionDataFlow adds the scope data size back when it
	        // reads values.
	        optionTemplateFlowOptionOffset_ += field_.length;

	        return field_;
	    }

	    //
	    // Private members.
	    //
	    private int optionTemplateFlowOptionIndex_;
	    private int optionTemplateFlowOptionOffset_;
	    
	    private final TemplateField field_ = new TemplateField(); // reuse
	    private final V9OptionTemplateFlow flow_;
	}
	

    /**
     * View of the option template record the iterator returned last. Its counts and sizes come
     * from V9OptionTemplateFlowIterator and change when that iterator probes the next record.
     */
    private class V9OptionTemplateFlow implements OptionTemplateFlow {
    	public V9OptionTemplateFlow(V9OptionTemplateFlowIterator flowIterator) {
			flowIter_ = flowIterator;
		}
	    
    	public FlowSet flowSet() { return flowIter_.flowSet(); }
	    
	    /**
	     * Both field iterators are single reused instances rewound on each request. A scope walk
	     * and an option walk can run side by side, but not two walks of the same kind.
	     */
	    public OptionTemplateFieldIterator scopeIterator() {
	        scopeIter_.reset();
	        return scopeIter_;
	    }
	    
	    public OptionTemplateFieldIterator dataIterator() {
	        dataIter_.reset();
	        return dataIter_;
	    }

	    public int id() { 
	    	return flowIter_.currentFlowTemplateID(); 
	    }

	    public int optionFieldCount() { return flowIter_.currentFlowDataFieldCount(); }
	    public int scopeFieldCount() { return flowIter_.currentFlowScopeFieldCount(); }
	    
	    public int offsetInPacket() { 
	    	return flowIter_.currentFlowOffsetInPacket(); 
	    }
	    
	    public int scopeSizeInBytes() { return flowIter_.currentFlowScopeSizeInBytes(); }
	    
	    public boolean isTemplateWithdrawMessage() { return false; }
	    
	    //
	    // Private members.
	    //
	    private final V9OptionTemplateScopeFieldIterator scopeIter_ = new V9OptionTemplateScopeFieldIterator(this); // reuse
	    private final V9OptionTemplateDataFieldIterator dataIter_  = new V9OptionTemplateDataFieldIterator(this);  // reuse
	    
	    private final V9OptionTemplateFlowIterator flowIter_; 
	}
	
	private class V9OptionTemplateFlowIterator extends V9FlowIterator implements OptionTemplateFlowIterator {
    	public V9OptionTemplateFlowIterator(V9FlowSet flowSet) {
    		super(flowSet);
    	}
    	
    	/**
    	 * Reads the 6-byte option template header (id, scope specifier bytes, option specifier
    	 * bytes), requires the whole record to fit, and gets field counts by dividing byte lengths
    	 * by 4. Example: 4 scope bytes and 8 option bytes make an 18-byte record with 1 scope
    	 * field and 2 option fields. Remainders of 1 to 3 bytes are padding and 0 ends the flow
    	 * set; 4 or 5 bytes, or a negative remainder, throw.
    	 */
    	public boolean hasNext() throws NDEFormatException {
	    	boolean ok = false;
	
	    	int next = currentOffsetInFlowSet_ + lastFlowSize_;
	    	int remaining = flowSet_.size() - next;
	    	if (isDebugEnabled_) {
	    		logger_.debug("v9interpreter.opttemplateflowiter.hasnext.position", 
	    				      new Object[] { "" + flowSet_.size(), "" + remaining });
	    	}

	    	if (remaining >= FLOWSET_HEADER_LENGTH || remaining < 0) {
		    	if (remaining < (OPT_TEMPLATE_FLOW_HEADER_LENGTH)) {
		    		throw new NDEFormatException("unexpected data left in option template flowset (" + remaining + " bytes)");
		    	}
			    	
		    	currentFlowTemplateId_ = getIntValue(packetBuffer_, flowSet_.offsetInPacket() + next, 2);
		    	currentFlowScopeSizeInBytes_  = getIntValue(packetBuffer_, flowSet_.offsetInPacket() + next + 2, 2);
		    	currentFlowOptionSizeInBytes_  = getIntValue(packetBuffer_, flowSet_.offsetInPacket() + next + 4, 2);
		    	
		    	// check if there is enough data for this template
		    	if (remaining < (OPT_TEMPLATE_FLOW_HEADER_LENGTH + currentFlowScopeSizeInBytes_  + currentFlowOptionSizeInBytes_)) {
		    		throw new NDEFormatException("not enough data left in option template flowset");
		    	}
		    	// v9 field length is fixed at FIELD_LENGTH (2 bytes for ID, 2 bytes for length), like template flow,
		    	// store number of fields instead
		    	currentFlowScopeFieldCount_ = currentFlowScopeSizeInBytes_ / FIELD_LENGTH;
		    	currentFlowOptionFieldCount_ = currentFlowOptionSizeInBytes_ / FIELD_LENGTH;
		    	
		    	if (isDebugEnabled_) {
		    		logger_.debug("v9interpreter.opttemplateflowiter.hasnext", 
		    				      new Object[] { "" + currentFlowTemplateId_, 
		    				                     "" + currentFlowScopeSizeInBytes_,  
		    				                     "" + currentFlowScopeFieldCount_,
		    				                     "" + currentFlowOptionSizeInBytes_,
		    								     "" + currentFlowOptionFieldCount_ });
		    	}
		    	ok = true;
	    	} else if (remaining != 0) {
    	    	if (isDebugEnabled_) {
    	    		logger_.debug("v9interpreter.opttemplateflowiter.hasnext.pad", "" + remaining);
    	    	}	    		
	    	}
    	
    	    return ok;
		}
    	
    	public OptionTemplateFlow next() {
    		currentOffsetInFlowSet_ += lastFlowSize_;
    		// The record length comes from the byte sizes hasNext loaded, so hasNext must run
    		// first.
    		lastFlowSize_ = OPT_TEMPLATE_FLOW_HEADER_LENGTH + currentFlowScopeSizeInBytes_ + currentFlowOptionSizeInBytes_;
    		if ((currentOffsetInFlowSet_ + lastFlowSize_) > flowSet_.size()) {
    	    	throw new IllegalStateException("no more data in flowset");
    		}
    		return flow_;
    	}
    	
    	public int currentFlowTemplateID() { return currentFlowTemplateId_; }
    	public int currentFlowScopeFieldCount() { return currentFlowScopeFieldCount_; }
    	public int currentFlowDataFieldCount() { return currentFlowOptionFieldCount_; }
    	public int currentFlowScopeSizeInBytes() { return currentFlowScopeSizeInBytes_; }
     
	    //
	    // Private members
	    //
	    
	    private final OptionTemplateFlow flow_ = new V9OptionTemplateFlow(this); // reuse
	
	    // for hasNext
	    private int  currentFlowTemplateId_;
	    private int  currentFlowScopeFieldCount_;
	    private int  currentFlowOptionFieldCount_;
	    private int  currentFlowScopeSizeInBytes_;
	    private int  currentFlowOptionSizeInBytes_;
	}

	// OptFlowData = { OptTemplateValue } = OptionFieldValues = { ScopeData | OptValue }

	private class V9OptionDataField implements Field {
		public V9OptionDataField(V9OptionDataFieldIterator fieldIter) {
			fieldIter_ = fieldIter;
		}
			
		public void setFieldsOffsetInPacket(int flowFieldsOffsetInPacket) {
			flowFieldsOffsetInPacket_ = flowFieldsOffsetInPacket;
		}
			
		public final void setTemplateField(Template.Field templateField) {
			templateField_ = templateField;
		}
		
		/**
		 * A zero-length field has no value to read.
		 */
		public boolean hasValue() { return getLength() > 0; }
		
		public int getType() { return templateField_.id; }
		
		public int getLength() 	{ return templateField_.len; }
		
	    public boolean hasEnterpriseNum() { return false; }
	    
		public int getEnterpriseNum() 	{ return templateField_.enterpriseNum; }
		
		public long getLongValue() { 
	        int address = flowFieldsOffsetInPacket_ + templateField_.offset;
	        return Interpreter.getLongValue(packetBuffer_, address, getLength()); 
		}
	
		public LiteInetAddress getAddrValue() { 
			int address = flowFieldsOffsetInPacket_ + templateField_.offset;
	        return V9Interpreter.this.getAddrValue(packetBuffer_, address, getLength()); 
		}

		public String getUTF8StringValue() { 
			int address = flowFieldsOffsetInPacket_ + templateField_.offset;
	        return V9Interpreter.this.getUTF8StringValue(packetBuffer_, address, getLength(), true); 
		}
	
	    public byte[] getByteArrayValue() { 
			int address = flowFieldsOffsetInPacket_ + templateField_.offset;
	        return V9Interpreter.this.getByteArrayValue(packetBuffer_, address, getLength()); 
	    }
	 	    
	    /**
	     * A length other than 4 only logs a warning here; the read still goes ahead with the
	     * stored length.
	     */
	    public float getFloatValue() { 
	    	if (templateField_.len != 4) {
	    		logger_.warn("debug", "field length must be 4 for float type, found length=" + templateField_.len);
	    	}
			int address = flowFieldsOffsetInPacket_ + templateField_.offset;
	        return V9Interpreter.this.getFloatValue(packetBuffer_, address, templateField_.len);
	    }
	    
		//
		// Private members.
		//
		private int flowFieldsOffsetInPacket_;
		private Template.Field templateField_;
			
		private final V9OptionDataFieldIterator fieldIter_;
    }

	/**
	 * Walks a Template.Field array taken from the scope or data part of an option template, and
	 * returns the same V9OptionDataField pointed at the next entry each time. An empty array makes
	 * hasNext false at once.
	 */
	private class V9OptionDataFieldIterator implements FieldIterator {	
		public V9OptionDataFieldIterator(V9OptionDataFlow flow) {
			flow_ = flow;
		}
		
		/**
		 * Only the index is rewound; the field array and base offset stay as setTemplateFields and
		 * setFieldsOffsetInPacket last left them.
		 */
		public void reset() {
			optionDataFieldIndex_ = -1;
		}
		
		public void setTemplateFields(Template.Field[] templateFields) {
			templateFields_ = templateFields;
		}
		
		public void setFieldsOffsetInPacket(int flowFieldsOffsetInPacket) {
			field_.setFieldsOffsetInPacket(flowFieldsOffsetInPacket);
		}

		public boolean hasNext() {
			// The index starts at -1, so with three fields hasNext is true at -1, 0 and 1 and
			// false once the index reaches 2.
			return (optionDataFieldIndex_ + 1) < templateFields_.length;
		}

		public Field next() {
		    ++optionDataFieldIndex_;
	        if (optionDataFieldIndex_ >= templateFields_.length) {
	            throw new IllegalStateException();
	        }
	        field_.setTemplateField(templateFields_[optionDataFieldIndex_]);
	        return field_;
		}

		public final V9OptionDataFlow flow() { return flow_; }
		
		//
		// Private members.
		//
	
		private final V9OptionDataField field_ = new V9OptionDataField(this);
		private final V9OptionDataFlow flow_;
		
		// index into the Template.Field array for current field
		private int optionDataFieldIndex_;
		
		// array of Template.Field for the current field iterator
		private Template.Field[] templateFields_;
	}
	
	/**
	 * Reads values from the current option data record, which holds all scope values followed by
	 * all option values. reset works out where the option values start and points each field
	 * iterator at its half.
	 */
	private class V9OptionDataFlow implements OptionDataFlow {
    	public V9OptionDataFlow(V9OptionDataFlowIterator flowIterator) {
			flowIter_ = flowIterator;
		}
	    
		public FlowSet flowSet() { return flowIter_.flowSet(); }
	
	    /**
	     * Uses the current record offset, so it must run after the iterator has moved;
	     * V9OptionDataFlowIterator calls it from both reset and next. Example: a record at packet
	     * offset 100 with 4 bytes of scope data gives scope fields from 100 and option fields from
	     * 104. It is reached only for option data flow sets, whose option template the flow set
	     * iterator has set.
	     */
	    public void reset() {
	    	// reset offset where the data fields of the flow start
	    	dataFieldsOffsetInFlow_ = flowSetIterator_.currentOptionTemplate().scopeTemplate().dataSize();
	    
	    	// reset scope and data iterators for this flow
	    	scopeIterator_.setTemplateFields(flowSetIterator_.currentOptionTemplate().scopeTemplate().getFields());
	    	scopeIterator_.setFieldsOffsetInPacket(offsetInPacket());
	    	dataIterator_.setTemplateFields(flowSetIterator_.currentOptionTemplate().dataTemplate().getFields());
	    	dataIterator_.setFieldsOffsetInPacket(offsetInPacket() + dataFieldsOffsetInFlow_);
	    }
	    
	  
		public long getLongValue(int enterpriseNum, int id) throws FieldNotFoundException {
			return getLongValue(enterpriseNum, id, false, null);
		}
			    
		public LiteInetAddress getAddrValue(int enterpriseNum, int id) throws FieldNotFoundException {
	    	return getAddrValue(enterpriseNum, id, false);
	    }
	 
	    public String getUTF8StringValue(int enterpriseNum, int id) throws FieldNotFoundException {
	    	return getUTF8StringValue(enterpriseNum, id, true, false);
	    }
	   
	    /**
	     * Looks only in the option (data) template, so scope values are reachable only through
	     * scopeIterator. Returns -1 for a tolerated absent field, and holder.ok tells the two
	     * cases apart.
	     */
	    public long getLongValue(int enterpriseNum, int id, boolean tolerateMissing, ResultHolder holder) throws FieldNotFoundException {
	        long result = -1;
	        
    		Template template = flowSetIterator_.currentOptionTemplate().dataTemplate();    		
	        Template.Field field = template.get(enterpriseNum, id);
	        if (field == null) {
	        	if (holder != null) {
	        		holder.ok = false;
	        	}
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), template.getId());
	            }
	        } else {
	        	if (holder != null) {
	        		holder.ok = true;
	        	}
		        // Field offsets in the data template count from the start of the option values,
		        // hence the base from startOfDataFieldsInPacket rather than the record start.
		        int address = startOfDataFieldsInPacket() + field.offset;
		        result = Interpreter.getLongValue(packetBuffer_, address, field.len);
	    	}
	    	
	    	return result;
	    }

	    public LiteInetAddress getAddrValue(int enterpriseNum, int id, boolean tolerateMissing) throws FieldNotFoundException {
	        LiteInetAddress result = null;
	        
    		Template template = flowSetIterator_.currentOptionTemplate().dataTemplate();    		
	        Template.Field field = template.get(enterpriseNum, id);
	        if (field == null) {
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), template.getId());
	            }
	        } else {
		        int address = startOfDataFieldsInPacket() + field.offset;
		        result = V9Interpreter.this.getAddrValue(packetBuffer_, address, field.len);
	    	}
	    	
	    	return result;
	    }
	 
	    public String getUTF8StringValue(int enterpriseNum, int id, boolean trim, boolean tolerateMissing) throws FieldNotFoundException {
	    	String result = null;
	
    		Template template = flowSetIterator_.currentOptionTemplate().dataTemplate();    		
	        Template.Field field = template.get(enterpriseNum, id);
	        if (field == null) {
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), template.getId());
	            }
	        } else {
		        int address = startOfDataFieldsInPacket() + field.offset;
		        result = V9Interpreter.this.getUTF8StringValue(packetBuffer_, address, field.len, trim);
	    	}

	    	return result;	            
	    }

	    public byte[] getByteArrayValue(int enterpriseNum, int id, boolean tolerateMissing) throws FieldNotFoundException {
	    	return getByteArrayValue(enterpriseNum, id, tolerateMissing, 0, 0);
	    }

	    /**
	     * Applies the slicing rules of V9DataFlow.getByteArrayValue to the option part of the
	     * record. A non-positive lengthFromOffset runs to the field end, and out-of-range slices
	     * throw or return null depending on tolerateMissing.
	     */
	    public byte[] getByteArrayValue(int enterpriseNum, int id, boolean tolerateMissing, int offsetInField, int lengthFromOffset) throws FieldNotFoundException {
	    	byte[] result = null;

    		Template template = flowSetIterator_.currentOptionTemplate().dataTemplate();    		
	        Template.Field field = template.get(enterpriseNum, id);
	        if (field == null) {
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), template.getId());
	            }
	        } else {
	        	if (offsetInField >= field.len) {
	        		if (tolerateMissing == false) {
	        			logger_.warn("noprop", "getByteArrayValue: invalid offsetInField=" + offsetInField
	        								   + " for field length=" + field.len 
	        								   + ", template=" + template.getId() 
	        								   + ", field=" + FieldInfoMap.instance().fieldIdToString(enterpriseNum, id));
	        			throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), template.getId());
	        		} else if (logger_.isDebugEnabled()) {
	        			logger_.debug("noprop", "getByteArrayValue: invalid offsetInField=" + offsetInField
	        								    + " for field length=" + field.len 
	        								    + ", template=" + template.getId() 
	        								    + ", field=" + FieldInfoMap.instance().fieldIdToString(enterpriseNum, id));
	        		}
	        	} else {
	        		int len = 0;
	        		if (lengthFromOffset > 0) {
		        		if ((offsetInField + lengthFromOffset) > field.len) {
			        		if (tolerateMissing == false) {
			        			logger_.warn("noprop", "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset
                                                        + " for offsetInField=" + offsetInField
			        								   + ", field length=" + field.len 
			        								   + ", template=" + template.getId() 
			        								   + ", field=" + FieldInfoMap.instance().fieldIdToString(enterpriseNum, id));
			        			throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), template.getId());	        				
			        		} else if (logger_.isDebugEnabled()) {
			        			logger_.debug("noprop", "getByteArrayValue: invalid lengthFromOffset=" + lengthFromOffset
                                                        + " for offsetInField=" + offsetInField
							   							    + ", field length=" + field.len 
							   							    + ", template=" + template.getId() 
							   							    + ", field=" + FieldInfoMap.instance().fieldIdToString(enterpriseNum, id));
			        		}
		        		} else {
		        			len = lengthFromOffset;
		        		}
	        		} else {
	        			len = field.len - offsetInField;
	        		}
	        		if (len > 0) {
				        int address = startOfDataFieldsInPacket() + field.offset + offsetInField;
				        result = V9Interpreter.this.getByteArrayValue(packetBuffer_, address, len);
				    }
	    		}
	    	}

	    	return result;
	    }
	    
	    /**
	     * Here a field length other than 4 only logs a warning and the value is read anyway. A
	     * tolerated absent field returns -1.
	     */
	    public float getFloatValue(int enterpriseNum, int id, boolean tolerateMissing, ResultHolder holder) throws FieldNotFoundException {
	        float result = -1;
	        
    		Template template = flowSetIterator_.currentOptionTemplate().dataTemplate();    		
	        Template.Field field = template.get(enterpriseNum, id);
	        if (field == null) {
	        	if (holder != null) {
	        		holder.ok = false;
	        	}
	            if (tolerateMissing == false) {
	                throw new FieldNotFoundException(enterpriseNum, id, V9Interpreter.this.getNDEVersion(), template.getId());
	            }
	        } else {        	
	        	if (field.len != 4) {
	        		logger_.warn("debug", "field length must be 4 for float type, found length=" + field.len);
	        	}
	        	if (holder != null) {
	        		holder.ok = true;
	        	}
		        int address = startOfDataFieldsInPacket() + field.offset;
		        result = V9Interpreter.this.getFloatValue(packetBuffer_, address, field.len);
	    	}
	    	
	    	return result;
	    }
	        
		/**
		 * Rewinds the single scope iterator, whose field list and base were set by reset().
		 */
		public FieldIterator scopeIterator() {
			scopeIterator_.reset();
			return scopeIterator_;
		}
		
		public FieldIterator dataIterator() {
			dataIterator_.reset();
			return dataIterator_;
		}
		
		//
		// Private members.
		//
		private final V9OptionDataFlowIterator flowIter_;
	
	    public final int offsetInPacket() { return flowIter_.currentFlowOffsetInPacket(); }
		/**
		 * Example: a record offset of 100 plus dataFieldsOffsetInFlow_ of 4 gives 104.
		 */
		private final int startOfDataFieldsInPacket() { return offsetInPacket() + dataFieldsOffsetInFlow_; }
		
		// offset for data fields in the flow
		private int dataFieldsOffsetInFlow_;
		
		// helper iterators for scope and data fields
		private final V9OptionDataFieldIterator scopeIterator_ = new V9OptionDataFieldIterator(this);
		private final V9OptionDataFieldIterator dataIterator_ =  new V9OptionDataFieldIterator(this);
	}

	/**
	 * Record iterator for an option data flow set; each record is dataSize() bytes of the option
	 * template, and the shared V9OptionDataFlow is re-pointed on every move.
	 */
	private class V9OptionDataFlowIterator extends V9FlowIterator implements OptionDataFlowIterator {
		public V9OptionDataFlowIterator(V9FlowSet flowSet) {
			super(flowSet);
		}
		
		@Override
	    public void reset() {
			// The base reset must run first, so that flow_.reset() reads the rewound record offset
			// (flow set start plus 4), where the first record will be.
			super.reset();
			flow_.reset();
		}
		
	    /**
	     * Follows the plain data rules: no option template means no records, and a remainder of 1
	     * to 3 bytes is padding. Any larger or negative remainder must hold a full record of the
	     * option template's data size, or NDEFormatException is thrown.
	     */
	    public boolean hasNext() throws NDEFormatException {
	    	boolean ok = false;
	
	    	if (flowSetIterator_.currentOptionTemplate() != null) {
	    		int next = currentOffsetInFlowSet_ + lastFlowSize_;
		    	int remaining = flowSet_.size() - next;

		    	if (remaining >= FLOWSET_HEADER_LENGTH || remaining < 0) {
			    	if (remaining < flowSetIterator_.currentOptionTemplate().dataSize()) {
			        	throw new NDEFormatException("packet format error: option flowset size - template size mismatch" +
        			         			             ", bytesleft=" + remaining +
        			                             	 ", template datasize=" + flowSetIterator_.currentOptionTemplate().dataSize());
			    	} else {
			    		ok = true;
			    	}
		    	} else if (remaining != 0) {
		    		if (isDebugEnabled_) {
		    			logger_.debug("v9interpreter.optdataflowiter.hasnext.pad", "" + remaining);		    			
		    		}
		    	}
	    	}
	    	
	    	return ok;
	    }
	    
	    public OptionDataFlow next() {
	    	currentOffsetInFlowSet_ += lastFlowSize_;
	    	lastFlowSize_ = flowSetIterator_.currentOptionTemplate().dataSize();
	    	if ((currentOffsetInFlowSet_ + lastFlowSize_) > flowSet_.size()) {
	    	    throw new IllegalStateException("no more data in flowset");
	    	}

	    	// Re-points the flow at the record just reached, so its scope and data iterators use
	    	// the new offsets.
	    	flow_.reset();
	    	return flow_;
	    }
	    
	    public boolean flowContainsDataField(int enterpriseNum, int id) {
	        return (flowSetIterator_.currentOptionTemplate().dataTemplate().get(enterpriseNum, id) != null);
	    }
	
	    public boolean flowContainsScopeField(int enterpriseNum, int id) {
	        return (flowSetIterator_.currentOptionTemplate().scopeTemplate().get(enterpriseNum, id) != null);
	    }
	    
	    public OptionTemplate getOptionTemplate() {
	        return flowSetIterator_.currentOptionTemplate();
	    }
	    
	    /**
	     * Returns the flow set id under which the option template was found.
	     */
	    public int getOptionTemplateId() {
	        return flowSetIterator_.currentFlowSetId();
	    }
	    
	    //
	    // Private members
	    //
	    
	    private final V9OptionDataFlow flow_ = new V9OptionDataFlow(this);
	}

	/**
	 * The one flow set object; its id, type, size and offset are read live from V9FlowSetIterator.
	 * Each record iterator accessor checks the flow set type and throws IllegalStateException on a
	 * mismatch, then rewinds and returns the single iterator of that type. Callers therefore check
	 * type() first.
	 */
	private class V9FlowSet implements FlowSet {
		public V9FlowSet(V9FlowSetIterator flowSetIterator) {
			flowSetIter_ = flowSetIterator;
		}
			    
	    public final Packet getPacket() { return packet_; }
	    public final InetAddress getDeviceAddress() { return packet_.getDeviceAddress(); }
	    /**
	     * Source info comes from the packet header, which all flow sets of the packet share.
	     */
	    public final int getSourceInfo() { return packetHeader().sourceInfo(); }
	    public final int type() { return flowSetIter_.currentFlowSetType(); }
	    public final int id() { return flowSetIter_.currentFlowSetId(); }
	    public final PacketHeader packetHeader() { return header_; }
	    
	    public final TemplateFlowIterator templateFlowIterator() {
	    	if (flowSetIter_.currentFlowSetType() != TEMPLATE_FLOWSET_TYPE) {
	    	    throw new IllegalStateException();
	    	}
	    	
	    	templateFlowIterator_.reset();	
	    	return templateFlowIterator_;	   
	    }
	    
	    public final DataFlowIterator dataFlowIterator() {
	        if (flowSetIter_.currentFlowSetType() != DATA_FLOWSET_TYPE) {
	            throw new IllegalStateException();
	        }
	        
	        dataFlowIterator_.reset();
	        return dataFlowIterator_;
	    }

	    public final OptionTemplateFlowIterator optionTemplateFlowIterator() {
	    	if (flowSetIter_.currentFlowSetType() != OPTION_TEMPLATE_FLOWSET_TYPE) {
	    	    throw new IllegalStateException();
	    	}
	    	
	    	optionTemplateFlowIterator_.reset();
	    	return optionTemplateFlowIterator_;
	    }
	
	    public final OptionDataFlowIterator optionDataFlowIterator() {
	        if (flowSetIter_.currentFlowSetType() != OPTION_DATA_FLOWSET_TYPE) {
	            throw new IllegalStateException();
	        }
	        
	        optionDataFlowIterator_.reset();
	        return optionDataFlowIterator_;
	    }

	    /**
	     * The size includes the 4-byte header, which is why the record iterators start their
	     * cursor at 4 and compare it against this full size.
	     */
	    public final int size() { return flowSetIter_.currentFlowSetSize(); }
	    
	    public final int offsetInPacket() { return flowSetIter_.currentFlowSetOffsetInPacket(); }
	    
		//
		// Private members
		//
		
		private final V9FlowSetIterator flowSetIter_;
		
		private final V9TemplateFlowIterator templateFlowIterator_ = new V9TemplateFlowIterator(this);
		private final V9DataFlowIterator dataFlowIterator_ = new V9DataFlowIterator(this);
	    private final V9OptionTemplateFlowIterator optionTemplateFlowIterator_ = new V9OptionTemplateFlowIterator(this);
	    private final V9OptionDataFlowIterator optionDataFlowIterator_ = new V9OptionDataFlowIterator(this);
	}
	
	/**
	 * Steps through the flow sets counted by associate. reset sets offset 0 and size 20, so the
	 * first next() lands at 0 + 20, just after the packet header. Example: sizes 28 and 12 give
	 * flow sets at offsets 20 and 48.
	 */
	private class V9FlowSetIterator implements FlowSetIterator {
	    public final int currentFlowSetSize() { return currentFlowSetSize_; }
	    public final int currentFlowSetOffsetInPacket() { return currentFlowSetOffsetInPacket_; }

	    public final void reset() {
	        flowSetIndex_ = 0;
	        
	        currentFlowSetId_ = -1;        
	        currentFlowSetOffsetInPacket_ = 0;
	        currentFlowSetSize_ = V9_HEADER_LENGTH;
	    }
	
	    /**
	     * The bound is flowSetCount_, so headers are read only where the validation walk already
	     * checked them.
	     */
	    public final boolean hasNext() {
	        return flowSetIndex_ < flowSetCount_;
	    }
	    
	    public final FlowSet next() {
	        if (flowSetIndex_ >= flowSetCount_) {
	            throw new IllegalStateException();
	        }
	        
	        ++flowSetIndex_;
	        		
	        // Moves by the previous flow set's size from the packet, which validation showed lands
	        // on the next header.
	        currentFlowSetOffsetInPacket_ += currentFlowSetSize_;
	        currentFlowSetId_ = getIntValue(packetBuffer_, currentFlowSetOffsetInPacket_ + ID_OFFSET_IN_FLOWSET_HEADER,   2);
	        currentFlowSetSize_ = getIntValue(packetBuffer_, currentFlowSetOffsetInPacket_ + SIZE_OFFSET_IN_FLOWSET_HEADER, 2);
	        
	        // Clears the previous flow set's templates and type, so nothing carries over when this
	        // id matches no template.
	        currentDataTemplate_ = null;
	        currentOptionTemplate_ = null;
	        currentFlowSetType_ = UNKNOWN_FLOWSET_TYPE;
	        
	        // flow set header length must be at least FLOWSET_HEADER_LENGTH,
	        // the rest is validated where we process the contents of the flow set
	
	        // flow set id 0 = template, 1 = option template, otherwise data or option data;
	        // resulting type: 0 = data, 1 = template, 2 = option template, 3 = option data
	        switch (currentFlowSetId_) {
	        case 0:
	        	currentFlowSetType_ = TEMPLATE_FLOWSET_TYPE;
	            break;
	            
	        case 1:
	        	currentFlowSetType_ = OPTION_TEMPLATE_FLOWSET_TYPE;
	        	break;
	            
	        default:
	            // see if it is a data template
	            currentDataTemplate_ = TemplateManager.instance().getDataTemplate(packet_, header_, currentFlowSetId_);
	            if (currentDataTemplate_ != null) {
	            	currentFlowSetType_ = DATA_FLOWSET_TYPE;
	            } else {
	            	// see if it is an option template
	            	currentOptionTemplate_ = TemplateManager.instance().getOptionTemplate(packet_, header_, currentFlowSetId_);
	            	if (currentOptionTemplate_ != null) {
	                	currentFlowSetType_ = OPTION_DATA_FLOWSET_TYPE; 
	                	
	            	} else if (isDebugEnabled_) {
	            		// no template known for this flow set id
	            		logger_.debug("v9interpreter.flowsetiter.next.notemplate", "" + currentFlowSetId_);
	            	}
	            }
	            break;
	        }
    	
	        if (isDebugEnabled_) {
	        	logger_.debug("v9interpreter.flowsetiter.next", new Object[] { "" + currentFlowSetId_, "" + currentFlowSetSize_, "" + currentFlowSetType_ });
	        }
	        
	        // Always the same object, and its getters read the state just set here, so a FlowSet
	        // kept from an earlier call reports the new flow set.
	        return flowSet_; // reuse flow set object
	    }
	    
	    private final int currentFlowSetType() { return currentFlowSetType_; }
	    private final int currentFlowSetId() { return currentFlowSetId_; }
	    private final Template currentDataTemplate() { return currentDataTemplate_; }
	    private final OptionTemplate currentOptionTemplate() { return currentOptionTemplate_; }
	    
	    //
	    // Private members
	    //
	    private final FlowSet flowSet_ = new V9FlowSet(this); // reuse
	    
	    // current state
	    private int flowSetIndex_;
	    
	    private int currentFlowSetId_;
	    private int currentFlowSetSize_;
	    private int currentFlowSetOffsetInPacket_;
	    private int currentFlowSetType_;
	    private Template currentDataTemplate_;
	    private OptionTemplate currentOptionTemplate_;
	}
	
	//
	// Private members
	//
	// initialized in constructor from the configuration element
	private final int v9ScopeIdToFieldId_[];
	/**
	 * Indexed by scope type minus 1, parallel to v9ScopeIdToFieldId_; the constructor gives both
	 * arrays length five.
	 */
	private final int v9ScopeIdToEnterpriseNum_[];

	// initialized in associate
	private Packet packet_;
    private ByteBuffer packetBuffer_;
    /**
     * Set by associate from the validation walk; it is the only bound V9FlowSetIterator uses.
     */
    private int flowSetCount_;
    
	/**
	 * All cursor objects hang off this one iterator. An interpreter can walk only one packet at a
	 * time, and associate with a new packet changes what every outstanding cursor reads.
	 */
	private final V9FlowSetIterator flowSetIterator_ = new V9FlowSetIterator();
	
    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());
    /**
     * Captured once at construction, so later log level changes do not affect the checks it
     * guards; the getByteArrayValue debug logs ask the logger each time instead.
     */
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();
	    
	// offset and length constants
	private static final int V9_HEADER_LENGTH = 20;
		
	/**
	 * Positions of the id and size within the 4-byte flow set header.
	 */
	private static final int ID_OFFSET_IN_FLOWSET_HEADER = 0;
	private static final int SIZE_OFFSET_IN_FLOWSET_HEADER = 2;
	
	// FlowSetHeader = {
	// FlowId = 2 bytes
	// FlowSize = 2 bytes, includes header
	// }
	private static final int FLOWSET_HEADER_LENGTH = 4;
	// Template = {
	// TemplateId = 2 bytes
	// FieldCount = 2 bytes
	// }
	private static final int TEMPLATE_FLOW_HEADER_LENGTH = 4;
	//OptFlowTemplate = { id = 2 bytes, scope size = 2 bytes in bytes, option size = 2 bytes in bytes}
	private static final int OPT_TEMPLATE_FLOW_HEADER_LENGTH = 6;	
	// field specifier = { type = 2 bytes, length = 2 bytes }
	private static final int FIELD_LENGTH = 4;
	
	/**
	 * Reads packet header fields on demand at fixed offsets from the current packetBuffer_: uptime
	 * at 4, export seconds at 8, sequence at 12 and source id at 16, each 4 bytes. The values
	 * change when associate switches packets.
	 */
	private final PacketHeader header_ = new PacketHeader() {

		// The 2-byte count field at offset 2 of the header is not read.
		public int count() { return 1; } // always only one
		
		public boolean hasSysUptimeMillis() { return true; }
		public long sysUptimeMillis() {
			return getLongValue(packetBuffer_, 4, 4);
		}
		
		public long timestampUTCSecs() {
			return getLongValue(packetBuffer_, 8, 4);
		}

		public boolean hasResidualTimestampNanos() { return false; }
		public int residualTimestampNanos() { return 0; }
		
		public boolean hasSequence() { return true; }
		public long sequence() {
			return getLongValue(packetBuffer_, 12, 4);
		}
		// Not read from the packet; returns the inherited sequenceRecoveringRange_.
		public int sequenceRecoveringRange() {
			return sequenceRecoveringRange_;
		}
		
		public boolean hasSourceInfo() { return true; }
		public int sourceInfo() {
			return getIntValue(packetBuffer_, 16, 4);
		}

		public boolean hasSamplingInfo() { return false; }
		public int samplingInfo() { return 0; }
	};
}
