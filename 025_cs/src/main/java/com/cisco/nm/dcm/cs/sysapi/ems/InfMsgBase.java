package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * The interface for all the messages sent into EMS system. The interface 
 * should be common for all messages from SYS No, Stats, or PI
 * 
 */

public interface InfMsgBase {
    
    /**
     * The constants for all the kinds of modules that send message into EMS systems. 
     */
    public static final String MODULE_RH_DAL = "dal";
    /**
     * Module names are plain lowercase tags; setModule accepts any non-blank name up to
     * MAX_MGMT_NODE characters, not only these constants.
     */
    public static final String MODULE_RH_MAIN = "main";
    
    /**
     * Interface fields are implicitly public, static and final even without those modifiers, so
     * every implementing class sees these values.
     */
    static final int UNDEFINED = -1;
    static final String UNKNOWN = "UNKNOWN";
    /**
     * Field separator used by every toString; a message line ends with DEL followed by EOL, so the
     * last field is also followed by "; ".
     */
    static final String DEL = "; ";
    static final String EOL = "\r\n";
    /**
     * SimpleDateFormat is not thread-safe, and this single instance is shared by every message, so
     * its format and parse calls are serialised on the instance.
     */
    static final SimpleDateFormat DATE_FORMATTER = 
                                new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS") {
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }
        @Override
        public synchronized Date parse(String text, ParsePosition pos) {
            return super.parse(text, pos);
        }
    };
    
    /**
     * Length caps applied by the setters: the string is truncated to this many characters, except
     * where a setter throws instead.
     */
    static final int MAX_SIZE_HOSTNAME = 255;
    static final int MAX_SIZE_SOURCEID = 512;
    /**
     * Also used as the maximum module name length, not only for node names.
     */
    static final int MAX_MGMT_NODE = 64;
    static final int MAX_SIZE_SUBSRCID = 64;
    static final int MAX_SIZE_SRCNAME = 255;
    static final int MAX_SIZE_DETAIL = 800;
    
    /**
     * The category of messages supported.
     */
    static enum Category { 
        
        /**
         * The index values 1 to 6 are fixed by getCategory(int); adding or renumbering a constant
         * needs both the range check and the lookup chain updated.
         */
        LOG(1), ALARM(2), ATTACK(3), AUDIT(4), STATS(5), DEVLOG(6); 
        final int index;
        Category(int _index) {
            index = _index;
        }
        public static Category getCategory(int _index) throws DcmEmsException {
            // Rejects anything outside 1 to 6 first, so the chain below can safely fall through to
            // DEVLOG.
            if (_index < 1 || _index > 6) {
                throw new DcmEmsException("wrong enum index: " + _index);
            }
            return (_index == 1 ? LOG : (_index == 2 ? ALARM : (_index == 3 ? 
                    ATTACK : (_index == 4 ? AUDIT : _index == 5 ? STATS : DEVLOG))));
        }
        
        /**
         * Matching ignores case, so "log" and "Log" both give LOG.
         */
        public static Category getCategory(String catName) throws DcmEmsException {
            try {
                // A null name fails with NullPointerException and an unknown name fails with
                // IllegalArgumentException; both are rethrown as DcmEmsException.
                return Category.valueOf(catName.toUpperCase());
            } catch (Throwable th) {
                throw new DcmEmsException(th.getMessage(), th);
            }
        }
    };
    
    /**
     * The type of pipes where the message come from.
     */
    static enum Pipe {
        // SYSLOG pipe will deliver SysLog msg
        // SNMP pipe will deliver SnmpTrap msg
        // ANM pipe will deliver Statistics msg
        // SIM pipe will deliver Management Attack msg
        SYSLOG(1), SNMP(2), ANM(3), SIM(4);
        /**
         * Unlike Category.index, this index is public.
         */
        final public int index;
        Pipe(int _index) {
            index = _index;
        }
        public static Pipe getPipe(int _index) throws DcmEmsException {
            // Rejects anything outside 1 to 4 first, so the lookup below can fall through to SIM.
            if (_index < 1 || _index > 4) {
                throw new DcmEmsException("wrong enum index: " + _index);
            }
            return (_index == 1 ? SYSLOG : (_index == 2 ? SNMP : _index == 3 ? ANM : SIM)); 
        }
        
        /**
         * Matching ignores case; a null or unknown name is rethrown as DcmEmsException.
         */
        public static Pipe getPipe(String pipeName) throws DcmEmsException {
            try {
                return Pipe.valueOf(pipeName.toUpperCase());
            } catch (Throwable th) {
                throw new DcmEmsException(th.getMessage(), th);
            }
        }
    }
       
    ////////////////////////////////////////////////////////////////
    /// Methods 
    ////////////////////////////////////////////////////////////////
       
    /**
     * Gets the transmission version of the message.
     * @return the transmission version of the message.
     */
    byte getVersion();
    
    /**
     * Sets the transmission version of the message.
     * @param _version
     */
    void setVersion(byte _version);
    
    /**
     * Gets the category of the message. This method is necessary for 
     * clients to do dispatching easily or well-categorized informed.
     * @return the category of the message.
     */
    Category getMsgCategory();
    
    /**
     * Convenience of getting the name of msg category.
     * @return the name of msg category.
     */
    String getMsgCategoryName();
    
    /**
     * Gets the transport pipe - which transmission channel from which device 
     * <em>directly</em> sent msg to us.
     * @return The transport pipe.
     */
    Pipe getPipe();
    
    /**
     * Sets the transport pipe.
     * @param _pipe
     */
    void setPipe(Pipe _pipe) throws DcmEmsException;
    
    /**
     * Convenience of getting name of the transport pipe.
     * @return the name of the transport pipe.
     */
    String getPipeName();
    
    /**
     * Gets the original timestamp of when this msg was fired at the source device.
     * @return the original timestamp
     */
    long getOriginalTimestamp();
    
    /**
     * Sets the original timestamp.
     * @param _originalTimestamp
     */
    void setOriginalTimestamp(long _originalTimestamp);
    
    /**
     * Gets the sequence number of the msg. This field is especially useful in UDP 
     * case where the device may send the same msg in a short time window. 
     * @return the sequence number.
     */
    int getSequenceNum();
    
    /**
     * Sets the sequence number of the msg.
     * @param _sequenceNum
     */
    void setSequenceNum(int _sequenceNum);
    
    /**
     * Gets the host name of the device or node that <em>directly</em> sent msg to us.
     * @return the host name.
     */
    String getHostName();
    
    /**
     * Sets the host name of the device or node that <em>directly</em> 
     * sent msg to us.
     * @param _hostName
     */
    void setHostName(String _hostName);
    
    /**
     * Gets the source id.
     * @return the source id.
     */
    String getSourceId();
    
    /**
     * Sets the source id.
     * @param _sourceId
     */
    void setSourceId(String _sourceId) throws DcmEmsException;
    
    /**
     * Gets the "real" sub-source id.
     * @return the sub-sourceId
     */
    String getSubSourceId();
    
    /**
     * Sets the "real" sub-source id.
     * @param _subSrcId
     */
    void setSubSourceId(String _subSrcId);
    
    /**
     * Gets name of source with domain name appended, where applicable.
     * @return name of source with domain name appended.
     */
    String getSourceName();
    
    /**
     * Sets the name of source with optional domain name appended.
     * @param _sourceName
     */
    void setSourceName(String _sourceName);
    
    /**
     * Gets the detailed info of the msg.
     * @return the detailed info.
     */
    String getDetail();
    
    /**
     * Sets the detailed info of the msg.
     * @param _detail
     */
    void setDetail(String _detail);
    
    /**
     * Gets the titles of all the header fields presented in this msg. 
     * The obtained vector of String includes all the titles of elements returned by 
     * {@link #toString toString} method.
     * 
     * @return the titles of all the header fields presented in this msg.
     */
    Vector<String> getMsgTitles();
    
    /**
     * Returns all the information of this msg and lays those information in order
     * in a single line with a separator (/colon/ or /semicolon/) between adjacent
     * elements.
     *  
     * @return the information of this msg in a single line.
     */
    String toString();
    
    /**
     * Sets the module name who/which raised this msg.
     * @param _module the module's name.
     * @throws DcmEmsException when _module is null or empty.
     */
    void setModule(String _module) throws DcmEmsException;
    
    /**
     * Gets the module name who/which raised this msg.
     * @return the name of module who/which raised this msg.
     */
    String getModule();
}
