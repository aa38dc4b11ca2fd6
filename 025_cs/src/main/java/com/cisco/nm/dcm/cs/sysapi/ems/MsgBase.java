package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * The base of all the messages sent into EMS system. Include all the message members
 * that can be carried over all sorts of messages from SysLog, Snmp Trap, StatsMsg, or 
 * ManagementAttackMsg.
 *
 */
abstract public class MsgBase implements InfMsgBase, Serializable {
    
    /**
     * This same value is also used in LogMsg and StatsMsg.
     */
    static final long serialVersionUID = 20050620123451L;

    /** Version of transmission protocol for the msg. */
    public static final byte VERSION_1_0 = (byte)0x01;
    
    /** See {@link #getVersion getVersion} */
    protected byte version = VERSION_1_0;
    
    /** See {@link #getModule getModule} */
    protected String module;
    
    /** See {@link #getPipe getPipe} */
    protected Pipe pipe;
    
    /** See {@link #getOriginalTimestamp getOriginalTimestamp} */
    protected long originalTimestamp;
    
	/** the order of msg. */
	protected int sequenceNum;
	
	/** See {@link #getHostName getHostName} */
	protected String hostName;

	/** See {@link #getSourceId getSourceId} */
	protected String sourceId;

	/** See {@link #getSubSourceId getSubSourceId} */
	protected String subSourceId;
	
	/** See {@link #getSourceName getSourceName} */
	protected String sourceName;
	
	/** See {@link #getDetail getDetail} */
	protected String detail;
		
	/** Holds the titles of all header fields */
	static Vector<String> vecTitles = null;
	
	
	static {
		// Runs once per class load. getMsgTitles hands out clones, so callers cannot change this
		// shared list.
		vecTitles = new Vector<String>();
		vecTitles.add("Pipe");
		vecTitles.add("Original Time");
		vecTitles.add("Seq Num");
		vecTitles.add("Host Name");
		vecTitles.add("Source Id");
		vecTitles.add("Sub-src Id");
		vecTitles.add("Source Name");
	}
	
    /** 
     * Constructor, leaving object uninitialized. 
     */
    public MsgBase() {
    }

    /**
     * Constructor. Construct a MsgBase with given parameters, assuming corresponding
     * validations and assertions on them have passed.
     * @param _version the transmission protocol version of the msg.
     * @param _pipe the transport pipe of the msg.
     * @param _timestamp the original timestamp at the device of the msg.
     * @param _module the module name who/whch raised this msg
     * @throws DcmEmsException when any of the parameters is invalid.
     */
    public MsgBase(byte _version, String _module , Pipe _pipe, long _timestamp) 
                                                        throws DcmEmsException {
        // Each setter validates its argument, so an invalid module or null pipe throws before the
        // remaining fields are set.
        setVersion(_version);       
        setModule(_module);
        setPipe(_pipe);
        setOriginalTimestamp(_timestamp);
    }
    
    /**
     * Constructor.
     * @param _version see {@link #MsgBase(byte, String, Pipe, long)}
     * @param _module see {@link #MsgBase(byte, String, Pipe, long)}
     * @param _pipe see {@link #MsgBase(byte, String, Pipe, long)}
     * @param _timestamp see {@link #MsgBase(byte, String, Pipe, long)}
     * @param _sequenceNum see {@link #setSequenceNum(int _sequenceNum) setSequenceNum}
     * @param _hostName see {@link #setHostName(String _hostName) setHostName}
     * @param _sourceId see {@link #setSourceId(String _sourceId) setSourceId}
     * @param _subSourceId see {@link #setSubSourceId(String _subSrcId) setSubSourceId}
     * @param _sourceName see {@link #setSourceName(String _sourceName) setSourceName}
     * @param _detail see {@link #setDetail(String _detail) setDetail}
     * @throws DcmEmsException when any of the parameters is invalid.
     */
    public MsgBase(byte _version, String _module , Pipe _pipe, 
            long _timestamp, int _sequenceNum, String _hostName, 
            String _sourceId, String _subSourceId, String _sourceName, 
            String _detail) throws DcmEmsException {
        // Sets version, module, pipe and timestamp before the optional fields, so a validation
        // failure stops construction early.
        this(_version, _module, _pipe, _timestamp);
        setSequenceNum(_sequenceNum);
        setHostName(_hostName);
        // Unlike the other string fields, a null source id throws here rather than becoming empty.
        setSourceId(_sourceId);
        setSubSourceId(_subSourceId);
        setSourceName(_sourceName);
        // Calls the virtual setDetail, so StatsMsg's untruncated override applies even during this
        // constructor.
        setDetail(_detail);     
    }
    
    
    
    ////////////////////////////////////////////////////////////////// 
    ///////// METHODS
    ////////////////////////////////////////////////////////////////// 
    
    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getMsgCategory()
     */
    abstract public Category getMsgCategory();

    
    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getVersion()
     */
    public byte getVersion() {
        return version;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setVersion(byte)
     */
    public void setVersion(byte _version) {
        version = _version;
    }
    
    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getModule()
     */
    public String getModule() {
        return module;
    }
    
    
    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setModule(String)
     */
    public void setModule(String _module) throws DcmEmsException {
        // Rejects null, blank text and names longer than MAX_MGMT_NODE; the value that passes is
        // stored untrimmed.
        if (_module == null || _module.trim().length() < 1 || 
                        _module.length() > MAX_MGMT_NODE) {
            throw new DcmEmsException("Invalid _module value! _moduel=" + _module);
        }
        // The length check above already ensures the value fits, so this truncation never cuts
        // anything.
        module = nonempty(_module, MAX_MGMT_NODE);
    }

    /**
     * 
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getMsgCategoryName()
     */
    public String getMsgCategoryName() {
        // Uses the subclass's getMsgCategory, so it works for any concrete message type.
        return getMsgCategory().name();
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getPipe()
     */
    public Pipe getPipe() {
        return pipe;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setPipe(Pipe)
     */
    public void setPipe(Pipe _pipe) throws DcmEmsException {
        if (_pipe == null) {
            throw new DcmEmsException("Null _pipe value!");
        }
        pipe = _pipe;
    }
    
    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getPipeName()
     */
    public String getPipeName() {
        // Throws NullPointerException on an object made with the no-argument constructor if
        // setPipe was never called.
        return pipe.name();
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getOriginalTimestamp()
     */
    public long getOriginalTimestamp() {
        return originalTimestamp;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setOriginalTimestamp(long)
     */
    public void setOriginalTimestamp(long _originalTimestamp) {
        originalTimestamp = _originalTimestamp;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getSequenceNum()
     */
    public int getSequenceNum() {
        return sequenceNum;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setSequenceNum(int)
     */
    public void setSequenceNum(int _sequenceNum) {
        sequenceNum = _sequenceNum;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getHostName()
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setHostName(String)
     */
    public void setHostName(String _hostName) {
        hostName = nonempty(_hostName, MAX_SIZE_HOSTNAME);
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getSourceId()
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setSourceId(String)
     */
    public void setSourceId(String _sourceId) throws DcmEmsException {
        // A length above 512 throws instead of truncating, so the nonempty call below only has to
        // handle the accepted range.
        if (_sourceId == null || _sourceId.length() > MAX_SIZE_SOURCEID) {
            throw new DcmEmsException("Invalid _sourceId! _sourceId=" + _sourceId);
        }
        sourceId =  nonempty(_sourceId, MAX_SIZE_SOURCEID);
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getSubSourceId()
     */
    public String getSubSourceId() {
        return subSourceId;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setSubSourceId(String)
     */
    public void setSubSourceId(String _subSrcId) {
        subSourceId = nonempty(_subSrcId, MAX_SIZE_SUBSRCID);
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getSourceName()
     */
    public String getSourceName() {
        return sourceName;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setSourceName(String)
     */
    public void setSourceName(String _sourceName) {
        sourceName = nonempty(_sourceName, MAX_SIZE_SRCNAME);
    }
    
    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getDetail()
     */
    public String getDetail() {
        return detail;
    }

    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#setDetail(String)
     */
    public void setDetail(String _detail) {
        detail = nonempty(_detail, MAX_SIZE_DETAIL);
    }
    
    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#toString()
     */
    @Override
    public String toString() {
        // Format: Category; Pipe; Time; SeqNum; HostName; SrcId; SubSrcId; SrcName; Detail; then
        // CRLF. The titles in vecTitles cover the fields from Pipe to Source Name.
        return new StringBuilder().append(getMsgCategory()).append(DEL).append(
                        getPipeName()).append(DEL).append(DATE_FORMATTER.format(
                        new Date(originalTimestamp))).append(DEL).append(getSequenceNum())
                        .append(DEL).append(getHostName()).append(DEL).append(getSourceId())
                        .append(DEL).append(getSubSourceId()).append(DEL).append(getSourceName()).
                        append(DEL).append(getDetail()).append(DEL).append(EOL).toString();
    }
    
    
    /**
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getMsgTitles()
     */
    public Vector<String> getMsgTitles() {
    	// Returns a copy so subclasses and callers can add entries without touching the shared
    	// list. The cast is unchecked because clone returns Object.
    	return (Vector<String>)vecTitles.clone();
    }
    
    ////////////////////////////////////////////////////////////////////////
    // UTILS
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * Given a string and trims it to an empty string if it is null, trims 
     * it to max length.
     * 
     * @param str  a string.
     * @param maxlen max length allowed.
     * @return a non-null string with length at most <code>maxlen</code>.
     */
    public static String nonempty(String str, int maxlen) {
        // Null becomes "", so the string getters return "" instead of null once set. The rule
        // keeps the first maxlen characters; for example nonempty("abcdef", 4) gives "abcd".
        if (str == null) {
            return "";
        }
        return (str.length() > maxlen ? str.substring(0, maxlen) : str);
    }
    
    /**
     * Given a IP string and change it to an int.
     * @param ipStr an IP string.
     * @return an int of IP.
     */
    public static int ipStrToInt(String ipStr) {   	
    	// Null, empty and unparsable strings all map to 0, so 0 cannot be told apart from the
    	// address 0.0.0.0.
    	if (ipStr == null || ipStr.length() == 0) {
    		return 0;
    	}
    	
    	int address = 0;
    	try {
    		byte[] addr = parseIpStr(ipStr);
    		
    		address = (addr[3] & 0xff);
    		address |= ((addr[2] << 8) & 0xff00);
    		address |= ((addr[1] << 16) & 0xff0000);
    		address |= ((addr[0] << 24) & (0xff000000));
    	}
    	catch (Exception ex) {
    		address = 0;
    	}
        return address;
    }

    /**
     * Given an int and change it to a IP string.
     * @param address an int of IP.
     * @return a IP string.
     */
    public static String ipIntToStr(int address) {
    	try {
    	    return ( ((address >>> 24) & 0xff) + "." + ((address >>> 16) & 0xff) +
                "." + ((address >>> 8) & 0xff) + "." + ((address >>> 0) & 0xff)); 
    	}
    	catch (Exception ex) {
    		return address + "";
    	}
    }

    /**
     * Parses a dotted IP string into its four octets.
     * @param ipStr an IP string.
     * @return the four octets of the IP.
     * @throws RuntimeException when the string is not a valid IP.
     */
    public static byte[] parseIpStr(String ipStr) {
        // Octets are collected left to right; bytePos counts how many octets have been stored so
        // far.
        byte[] addr = new byte[4];
        int val = 0;
        int bytePos = 0;
        char[] data = ipStr.toCharArray();
        for (int i=0 ; i<data.length ; i++) {
            char ch = data[i];
            if (ch >= '0' && ch <= '9') {
                // A very long digit run can overflow int and wrap to a value that passes the >255
                // check.
                val *= 10;
                val += (ch - '0');
            } else if (ch == '.') {
                if (val > 255) {
                   throw new RuntimeException("Invalid ip string: " + ipStr);
                }
                // A fifth dot makes bytePos reach 4 and throws ArrayIndexOutOfBoundsException
                // rather than the RuntimeException with a message.
                addr[bytePos++] = (byte)val;
                val = 0;
            } else {
                throw new RuntimeException("Invalid ip string: " + ipStr);
            }
        }
        // The last octet has no trailing dot and is checked here. An empty octet, as in "1..2.3",
        // is accepted as 0.
        if (val > 255) {
            throw new RuntimeException("Invalid ip string: " + ipStr);
        }
        addr[bytePos++] = (byte)val;
        // Fewer than four octets is rejected, for example "1.2.3".
        if (bytePos != 4) {
            throw new RuntimeException("Invalid ip string: " + ipStr);
        }
        return addr;
    }
    public static void main(String[] args) {
    	// Needs one argument; with none, args[0] throws ArrayIndexOutOfBoundsException.
    	int ip = ipStrToInt(args[0]);
    	System.out.println("Given IP=" + args[0] + ", converted IP=" + ipIntToStr(ip));
    }
}
