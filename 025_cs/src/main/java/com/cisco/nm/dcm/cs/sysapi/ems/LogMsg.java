package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.util.Date;

public class LogMsg extends EventMsg {
    
    /**
     * Has the same value as MsgBase and StatsMsg; the serialized form of each class is checked
     * separately.
     */
    static final long serialVersionUID = 20050620123451L;
    
    protected String logCat;
            
    protected int logId;
    protected String srcIp;
    protected int srcPort;
    protected String dstIp;
    protected int dstPort;
    protected String protocol;

    /**
     * Leaves every field at its default, so the String fields stay null until set.
     */
    public LogMsg() {
        super();                
    }
    
    // Leaves the object uninitialized; the parameters are not used.
    public LogMsg(String _module, Pipe _pipe, long _timestamp, String _sourceId,
            String _subSourceId, Severity _level) throws DcmEmsException {
    }

    /**
     * Constructs a log message. The common parameters are passed to the
     * {@link EventMsg} constructor.
     * @param _module the module name who/which raised this msg
     * @param _pipe the transport pipe of the msg
     * @param _timestamp the original timestamp at the device of the msg
     * @param _sequenceNum see {@link MsgBase#setSequenceNum(int) setSequenceNum}
     * @param _hostName see {@link MsgBase#setHostName(String) setHostName}
     * @param _sourceId see {@link MsgBase#setSourceId(String) setSourceId}
     * @param _subSourceId see {@link MsgBase#setSubSourceId(String) setSubSourceId}
     * @param _sourceName see {@link MsgBase#setSourceName(String) setSourceName}
     * @param _facility the facility of the log
     * @param _level the severity of the log
     * @param _docref the documentation reference of the log
     * @param _logCat see {@link #setLogCategory(String) setLogCategory}
     * @param _logId see {@link #setLogId(int) setLogId}
     * @param _srcIp see {@link #setSrcIp(String) setSrcIp}
     * @param _srcPort see {@link #setSrcPort(int) setSrcPort}
     * @param _dstIp see {@link #setDstIp(String) setDstIp}
     * @param _dstPort see {@link #setDstPort(int) setDstPort}
     * @param _protocol see {@link #setProtocol(String) setProtocol}
     * @param _detail see {@link MsgBase#setDetail(String) setDetail}
     * @throws DcmEmsException when any of the parameters is invalid.
     */
    public LogMsg(String _module, Pipe _pipe, long _timestamp, 
            int _sequenceNum, String _hostName, String _sourceId, 
            String _subSourceId, String _sourceName,
            String _facility, Severity _level, String _docref, 
            String _logCat, int _logId, String _srcIp, int _srcPort, 
            String _dstIp, int _dstPort, String _protocol, String _detail) 
                                                    throws DcmEmsException {
        // The base constructor runs first and may throw on an invalid module, pipe or source id
        // before any log-specific field is set.
        super(_module, _pipe, _timestamp, _sequenceNum, _hostName, _sourceId, 
                _subSourceId, _sourceName, _facility, _level, _docref, _detail);
        setLogCategory(_logCat);
        setLogId(_logId);
        setSrcIp(_srcIp);
        setSrcPort(_srcPort);
        setDstIp(_dstIp);
        setDstPort(_dstPort);
        setProtocol(_protocol);
    }
    
    /**
     * Sets the category of the log.
     * @param _logCat - the category of the log
     */
    public void setLogCategory(String _logCat) {
        // Null becomes an empty string and longer values are cut to 16 characters.
        logCat = nonempty(_logCat, 16);  
    }
    
    /**
     * Gets the category of the log.
     * @return the category of the log
     */
    public String getLogCategory() {
        return logCat;
    }
    
    /**
     * Sets the ID of the log.
     * @param _logId - the ID of the log
     */
    public void setLogId(int _logId) {
        this.logId = _logId;
    }

    /**
     * Gets the ID of the log.
     * @return the ID of the log
     */
    public int getLogId() {
        return logId;
    }
    
    public void setSrcIp(String _srcIp) {
        srcIp = nonempty(_srcIp, 15);
    }
    
    public String getSrcIp() {
        return srcIp;
    }
    
    public void setSrcPort(int _srcPort) {
        // Port values are stored without any range check.
        srcPort = _srcPort;
    }
    
    public int getSrcPort() {
        return srcPort;
    }
    
    public void setDstIp(String _dstIp) {
        dstIp = nonempty(_dstIp, 15);
    }

    public String getDstIp() {
        return dstIp;
    }
    public void setDstPort(int _dstPort) {
        dstPort = _dstPort;
    }
    public int getDstPort() {
        return dstPort;
    }
    public void setProtocol(String _protocol) {
        // Truncated to 15 characters, the same cap as the IP fields.
        protocol = nonempty(_protocol, 15);
    }
    
    public String getProtocol() {
        return protocol;
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getMsgCategory()
     */
    public Category getMsgCategory() {
        // Fixed per class; toString prints this value as its first field.
        return Category.LOG;
    }

    /**
     * 
     * @return information of this log in the form:
     * <pre>
       Category; Severity; DocRef; Facility; Pipe; OriginalTimestamp; SeqNum; 
       HostName; SrcId; SubSrcId; SrcName; LogCat; LogId; SrcIp; SrcPort; DstIp; DstPort;
       Protocol; Detail \r\n
     * </pre>
       where 
       Pipe: the transport pipe (i.e., syslog, SNMP, MANAGEMENT-ATTACK-MSG, Statistics)
       OriginalTimestamp: the timestamp of this log from the device.
     */
    @Override
    public String toString() {
        // Field order must match the layout in the Javadoc above; readers that split the line on
        // DEL depend on this position order. Fields that were never set print as "null".
        return new StringBuilder().append(getMsgCategory()).append(DEL).append(
                        getSeverityName()).append(DEL).append(getDocRef()).append(
                        DEL).append(getFacility()).append(DEL).append(getPipeName())
                        .append(DEL).append(DATE_FORMATTER.format(
                                        new Date(originalTimestamp))).append(DEL).append(
                                        getSequenceNum()).append(DEL).append(getHostName()).append(
                                        DEL).append(getSourceId()).append(DEL).append(
                                        getSubSourceId()).append(DEL).append(getSourceName()).append(
                                        DEL).append(getLogCategory()).append(DEL).append(getLogId()).
                                        append(
                                        DEL).append(getSrcIp()).append(DEL).append(getSrcPort()).append(
                                        DEL).append(getDstIp()).append(DEL).append(getDstPort()).append(
                                        DEL).append(getProtocol()).append(
                                        DEL).append(getDetail()).append(DEL).append(EOL).toString();
    }
    
}
