package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.collector.util.Utils;

import java.net.InetAddress;
import java.nio.ByteBuffer;

import org.w3c.dom.Node;

/**
 * Base for per-version flow export decoders; one shared instance per version (or per V8
 * aggregation) is registered and reused, bound to one Packet at a time through associate().
 */
public abstract class Interpreter
{
	// static members
	private static Interpreter[] interpreters_ = new Interpreter[10];
	/**
	 * V8 interpreters are indexed by the aggregation byte rather than the version, because a
	 * single version 8 covers several record layouts.
	 */
	private static Interpreter[] v8Interpreters_ = new Interpreter[15];
	private static final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(Interpreter.class);
	private static final boolean isDebugEnabled_ = logger_.isDebugEnabled();
	
	// instance members
	/** number of packets to look back to try to segregate a duplicate sequence number into the original packet */
	protected final int sequenceRecoveringRange_;
	/** allocate once, reuse for performance */
	protected final StringBuilder strbuf_ = new StringBuilder(); 
	/**
	 * Only the first character of the configured delimiter is used; getUTF8StringValue replaces it
	 * with '.' so decoded strings cannot split an output record.
	 */
	private static char outputFieldDelimiter_ = Configuration.getInstance().getGlobalConfig().outputFieldDelimiter().charAt(0);
	
	public static final int UNKNOWN_FLOWSET_TYPE = -1;
	public static final int DATA_FLOWSET_TYPE = 0;
	public static final int TEMPLATE_FLOWSET_TYPE = 1;
	public static final int OPTION_TEMPLATE_FLOWSET_TYPE = 2;
	public static final int OPTION_DATA_FLOWSET_TYPE = 3;
	
	/** 
	 * Reads the "sequence-recovering-range" attribute from the configuration node.
	 */
	protected Interpreter(Node config)
	{
		// Throws NullPointerException if the attribute is absent and NumberFormatException if it
		// is not an integer; there is no default.
		this.sequenceRecoveringRange_ = Integer.parseInt(config.getAttributes().getNamedItem("sequence-recovering-range").getNodeValue());
	}
	
	/** 
	 * Special handling for V8 packets is needed to determine which Interpreter
	 * to return. For all other versions it is merely a lookup in the list
	 * of Interpreters using the version from the packet header.
	 */
	// factory method
	public static Interpreter getInterpreter(Packet packet) throws NDEFormatException
	{
		// The first two bytes of every packet hold the export version as an unsigned big-endian
		// value.
		int version = getIntValue(packet.getBuffer(), 0, 2);
		
		Interpreter retVal = null;
		
		if (version != 8)
		{
			// The bounds check turns a version beyond the table into the "no interpreter" error
			// instead of an ArrayIndexOutOfBoundsException.
			if (version < interpreters_.length)
				retVal = interpreters_[version];
			
			if (retVal == null)
			{
				// no fallback Interpreter is created for an unknown version
				throw new IllegalArgumentException("no interpreter for version=" + version +
						", device=" + packet.getDeviceAddress().getHostAddress() + ", port=" + packet.getLocalPort() + 
						"/" + packet.getProtocolName());
			}
		}
		else
		{
			// For version 8 the aggregation type is the single byte at offset 22 of the header.
			int aggregation = getIntValue(packet.getBuffer(), 22, 1);
			if (aggregation < v8Interpreters_.length)
				retVal = v8Interpreters_[aggregation];

			if (retVal == null)
			{
				// no fallback Interpreter is created for an unknown aggregation
				throw new IllegalArgumentException("no interpreter for version=" + version +
						", aggregation=" + aggregation + 
						", device=" + packet.getDeviceAddress().getHostAddress() + ", port=" + packet.getLocalPort() + 
						"/" + packet.getProtocolName());
			}
		}
		
		// Binding happens before return, so the caller always gets an interpreter already
		// positioned on this packet; the same instance is shared, so a second call rebinds it.
		retVal.associate(packet);
		
		return retVal;
	}
	
	/**
	 * Registration grows the target table as needed, so a version of 10 or more (or aggregation of
	 * 15 or more) is still reachable by getInterpreter.
	 */
	public static void addInterpreter(Interpreter interpreter)
	{
		if (interpreter.getNDEVersion() != 8) 
			interpreters_ = (Interpreter[])Utils.setArrayValueAndGrow(
				interpreters_, interpreter, interpreter.getNDEVersion());
		else
			v8Interpreters_ = (Interpreter[])Utils.setArrayValueAndGrow(
					v8Interpreters_, interpreter, interpreter.getRouterAggType());
	}

	public abstract int getNDEVersion();
	
	public abstract boolean hasRouterAggType();
	/**
	 * Aggregation type under which a V8 Interpreter is registered.
	 */
	public abstract int getRouterAggType();
	
	/** common methods to be used by other classes */
	// reads an unsigned big-endian value of 1 to 8 bytes
	public static long getLongValue(ByteBuffer bytebuf, int offset, int nbytes)
	{
		long biggNum = 0;
		
		switch (nbytes)
		{
		case 1:	biggNum = bytebuf.get(offset) & 0x000000ffL; break;
		case 2:	biggNum = bytebuf.getShort(offset) & 0x0000ffffL; break;
		case 4:	biggNum = bytebuf.getInt(offset) & 0xffffffffL; break;
		case 8:	biggNum = bytebuf.getLong(offset); break;
		// Odd widths have no ByteBuffer accessor; bytes 01 02 03 give (1<<16)|(2<<8)|3 = 66051.
		case 3:
		case 5: 
		case 6: 
		case 7:
			// assembled byte by byte
			for (int i = 0; i < nbytes; i++)				
				biggNum = (biggNum << 8) | (bytebuf.get(offset+i) & 0x000000ffL);
			break;
		default: throw new IllegalArgumentException("invalid length: " + nbytes);
		}
		
		if (isDebugEnabled_)
			logger_.debug("interpreter.get.long", new Object[] { Long.toString(biggNum), Integer.toString(offset), Integer.toString(nbytes)});
		
		return biggNum;
	}
	
	protected static int getIntValue(ByteBuffer bytebuf, int offset, int nbytes)
	{
		// Truncates to int, so a 4 byte value of 0xFFFFFFFF becomes -1; callers wanting the full
		// unsigned range must use getLongValue.
		return (int)getLongValue(bytebuf, offset, nbytes);
	}

	protected LiteInetAddress getAddrValue(ByteBuffer bytebuf, int offset, int nbytes)
	{
		// Unlike the numeric readers this moves the buffer position, so later relative reads on
		// the same buffer start after the address.
		bytebuf.position(offset);
		LiteInetAddress retVal = LiteInetAddress.getByAddress(bytebuf, nbytes);
		if (isDebugEnabled_)
			logger_.debug("interpreter.get.address", new Object[] { retVal, Integer.toString(offset), Integer.toString(nbytes) });
		return retVal;
	}

	/**
	 * Despite the name, each byte is mapped to one char; multi-byte UTF-8 is not decoded. Bytes
	 * with the high bit set, control characters and the output delimiter become '.', zero bytes
	 * and whitespace become ' ', e.g. "a\tb" yields "a b". With stopAtZeroChar the first zero byte
	 * ends the string.
	 */
	protected String getUTF8StringValue(ByteBuffer bytebuf, int offset, int nbytes, boolean stopAtZeroChar)
	{
		// The shared builder makes this method unsafe for concurrent use of one interpreter.
		strbuf_.setLength(0);
		char c;

		for (int i = offset; i < offset + nbytes; ++i)
		{
			byte b = bytebuf.get(i);
			if (b == 0 && stopAtZeroChar) // C-style null-terminated string
				break;
			
			c = (char)b;
			
			if (b == 0 || Character.isWhitespace(c))
				c = ' ';
			else if (((b & 0x00000080) != 0) || Character.isISOControl(c) || c == outputFieldDelimiter_)
				c = '.';	
			strbuf_.append(c);
		}
		
		String retVal = strbuf_.toString();
		if (isDebugEnabled_)
			logger_.debug("interpreter.get.utf8", new Object[] { retVal, Integer.toString(offset), Integer.toString(nbytes) });
		return retVal;
	}
	
	protected byte[] getByteArrayValue(ByteBuffer bytebuf, int offset, int length)
	{
		byte[] retVal = new byte[length];
		// Moves the buffer position to offset+length as a side effect.
		bytebuf.position(offset);
		bytebuf.get(retVal, 0, length);
		if (isDebugEnabled_)
			logger_.debug("debug", "extracted byte array value at offset=" + offset + ", length=" + length);
		return retVal;
	}
	
	protected float getFloatValue(ByteBuffer bytebuf, int offset, int length)
	{
		// Only 4 byte IEEE single-precision values are accepted.
		if (length != 4) throw new IllegalArgumentException("invalid float length: " + length);
		
		float retVal = bytebuf.getFloat(offset);
		if (isDebugEnabled_)
			logger_.debug("debug", "extracted float value " + retVal + " at offset=" + offset + ", length=" + length);
		return retVal;
	}
	
	public static class TemplateField
	{
		public int type;
		public int offset;
		public int length;
		public int enterpriseNum = 0;
		public boolean isVarLength = false;
		public boolean hasEnterpriseNum = false;
	}
	
	public static class ResultHolder
	{
		public boolean ok = false;
	}
	
	public static class NDEFormatException extends Exception 
	{
		public NDEFormatException() {}
		public NDEFormatException(String msg) { super(msg); }
	}
	
	// abstract methods to be implemented by subclasses
	/** 
	 * Associate an Interpreter with a Packet; the Interpreter is
	 * re-used through any number of Packet objects using this method, 
	 * but only one Packet can be associated with a single Interpreter
	 * at any given time.
	 */
	protected abstract void associate(Packet packet) throws NDEFormatException;
	/**
	 * Return the Packet associated with this Interpreter at the time
	 * of call; to be used when processing the results from the call.
	 */
	public abstract Packet packet();
	public abstract FlowSetIterator flowSetIterator();
	public abstract PacketHeader packetHeader();
	
	/** 
	 * Header information of the packet currently associated with an Interpreter.
	 */
	public static interface PacketHeader
	{
		// basic required fields
		public boolean hasSysUptimeMillis();
		public long sysUptimeMillis();
		public long timestampUTCSecs();
		
		public boolean hasResidualTimestampNanos();
		public int residualTimestampNanos();
		
		// required if "hasSequence()" returns true
		public boolean hasSequence();
		public long sequence();
		public int sequenceRecoveringRange(); // populated from Interpreter constructor
		
		public int count();
		
		public boolean hasSourceInfo();
		public int sourceInfo();
		
		public boolean hasSamplingInfo();
		public int samplingInfo();
	}

	public static interface FlowSetIterator
	{
		public FlowSet next();
		public boolean hasNext();
	}
	
	public static interface FlowSet
	{
		public Packet getPacket();
		public InetAddress getDeviceAddress();
		
		public int getSourceInfo();
		
		/**
		 * TEMPLATE_FLOWSET_TYPE, DATA_FLOWSET_TYPE, etc. value from Interpreter.*/
		public int type(); 
		public int id();
		
		public PacketHeader packetHeader();
		
		public TemplateFlowIterator templateFlowIterator();
		public DataFlowIterator dataFlowIterator();
		public OptionTemplateFlowIterator optionTemplateFlowIterator();
		public OptionDataFlowIterator optionDataFlowIterator();
	}

	public static interface Flow
	{
		public FlowSet flowSet();
	}
	
	public static interface FlowIterator
	{
		public FlowSet flowSet();
		public boolean hasNext() throws NDEFormatException;
		public void reset();
	}
	
	/*
	 * Template
	 */
	public static interface TemplateFlowIterator extends FlowIterator 
	{
		public TemplateFlow next() throws NDEFormatException;
	}
	
	public static interface TemplateFlow extends Flow
	{
		public TemplateFieldIterator iterator();
		public int fieldCount();
		public int id();
		
		public boolean isTemplateWithdrawMessage(); 
	}
	
	public static interface TemplateFieldIterator
	{
		public TemplateField next() throws NDEFormatException;
		public boolean hasNext();
	}

	/*
	 * OptionTemplate
	 */
	public static interface OptionTemplateFlowIterator extends FlowIterator
	{
		public OptionTemplateFlow next() throws NDEFormatException;
	}
	
	public static interface OptionTemplateFlow extends Flow
	{
		public int id();
		public int scopeFieldCount();
		public int optionFieldCount();
		public OptionTemplateFieldIterator scopeIterator();
		public OptionTemplateFieldIterator dataIterator();
				
		public boolean isTemplateWithdrawMessage();
	}
	
	public static interface OptionTemplateFieldIterator
	{
		public TemplateField next() throws NDEFormatException;
		public boolean hasNext();
	} 
	
	/*
	 * DataFlow
	 */
	public static interface DataFlowIterator extends FlowIterator
	{
		public DataFlow next() throws NDEFormatException;
		public boolean flowContainsField(int fieldType, int enterpriseNum);

		public Template getTemplate();
		public int getTemplateId();
	}
	
	/*
	 * OptionDataFlow
	 */
	public static interface OptionDataFlowIterator extends FlowIterator
	{
		public boolean flowContainsScopeField(int fieldType, int enterpriseNum);
		public boolean flowContainsDataField(int fieldType, int enterpriseNum);
		public OptionDataFlow next() throws NDEFormatException;

		public OptionTemplate getOptionTemplate();
		public int getOptionTemplateId();
	}
	
	/*
	 * DataFlow methods
	 */
	public static interface DataFlow extends Flow
	{
		/** 
		 * Get the value of the field as a long.
		 * 
		 * @throws FieldNotFoundException if this called on object that has no such field
		 */
		public long getLongValue(int fieldId, int enterpriseNum, boolean wantOutputFieldType, ResultHolder resultHolder) throws FieldNotFoundException;
		/**
		 * Get the value of the field as an address.
		 * 
		 * @throws FieldNotFoundException if this called on object that has no such field
		 */
		public LiteInetAddress getAddrValue(int fieldId, int enterpriseNum, boolean wantOutputFieldType) throws FieldNotFoundException;
		/**
		 * Get the value of the field as a UTF8 String.
		 * 
		 * @throws FieldNotFoundException if this called on object that has no such field
		 */
		public String getUTF8StringValue(int fieldId, int enterpriseNum, boolean stopAtZero, boolean wantOutputFieldType) throws FieldNotFoundException;
		/**
		 * Get the value of the field as a byte array.
		 * 
		 * @throws FieldNotFoundException if this called on object that has no such field
		 */
		public byte[] getByteArrayValue(int fieldId, int enterpriseNum, boolean wantOutputFieldType) throws FieldNotFoundException;
		/**
		 * Get a subset of the byte array containing the value of the field.
		 * 
		 * @throws FieldNotFoundException if this called on object that has no such field
		 */
		public byte[] getByteArrayValue(int fieldId, int enterpriseNum, boolean wantOutputFieldType, int startPos, int nbytes) throws FieldNotFoundException;
		/**
		 * Get the value of the field as a float.
		 * 
		 * @throws FieldNotFoundException if this called on object that has no such field
		 */
		public float getFloatValue(int fieldId, int enterpriseNum, boolean wantOutputFieldType, ResultHolder resultHolder) throws FieldNotFoundException;
		
		/**
		 * Access to the long value of the field.
		 * 
		 * @throws FieldNotFoundException if this called on object that has no such field
		 */
		public long getLongValue(int fieldId, int enterpriseNum) throws FieldNotFoundException;
		
		/**
		 * Access to the address value of the field.
		 * 
		 * @throws FieldNotFoundException if this called on object that has no such field
		 */
		public LiteInetAddress getAddrValue(int fieldId, int enterpriseNum) throws FieldNotFoundException;
		
		/**
		 * Access to the String value of the field.
		 * 
		 * @throws FieldNotFoundException if this called on object that has no such field
		 */
		public String getUTF8StringValue(int fieldId, int enterpriseNum) throws FieldNotFoundException;
	}
	
	/**
	 * DataFlow with separate scope and data fields.
	 */
	public static interface OptionDataFlow extends DataFlow
	{
		public FieldIterator scopeIterator();
		public FieldIterator dataIterator();
	}
	
	public static interface FieldIterator
	{
		public boolean hasNext();
		public Field next();
	}

	public static class FieldNotFoundException extends Exception
	{
		private final int fieldId_;
		private final int enterpriseNum_;
		private final int ndeVersion_;
		private final int templateId_;
		
		public FieldNotFoundException(int fieldId, int enterpriseNum, int ndeVersion, int templateId)
		{
			this.fieldId_ = fieldId;
			this.enterpriseNum_ = enterpriseNum;
			this.ndeVersion_ = ndeVersion;
			this.templateId_ = templateId;
		}
		
		public int getFieldId() { return fieldId_; }
		public int getEnterpriseNum() { return enterpriseNum_; }
		public int getNDEVersion() { return ndeVersion_; }
		public int getTemplateId() { return templateId_; }
	}
	
	/**
	 * A single field of a flow and its value.
	 */
	public static interface Field
	{
		/** 
		 * Get the type of value as defined in the NetFlow version 9/IPFIX template.
		 */
		public int getType();
		public int getLength();
		public boolean hasEnterpriseNum();
		public int getEnterpriseNum();
		
		// getter methods for accessing/decoding Field-s
		public long getLongValue();
		public LiteInetAddress getAddrValue();
		public String getUTF8StringValue();
		public byte[] getByteArrayValue();
		
		public float getFloatValue();	
		
		public boolean hasValue(); 
	}
}
