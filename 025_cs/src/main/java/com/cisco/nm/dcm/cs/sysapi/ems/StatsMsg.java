package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.util.Vector;

/**
 * This is the class representing the statistic data message a EMS to management 
 * nodes. 
 *
 */
public class StatsMsg extends MsgBase {
    
    static final long serialVersionUID = 20050620123451L;
    /** Symbol used to deliminate multiple pieces - item name, owner, and value - 
     * that represent a statistic item. */
    public static final char STATS_DEL = '^';
    /**
     * Separator exposed for formatting item values; the code in this class does not use it.
     */
    public static final String BREAK = "\r\n\t";
    public static final int POLLER_SNMP = 1;
    public static final int POLLER_CLI = 2;
    public static final int POLLER_THSLD = 3;
    /**
     * Length caps intended for owner, stat and item names; this class never applies them itself.
     */
    public static final int MAX_SIZE_OWNERNAME = 52;
    public static final int MAX_SIZE_STATSNAME = 52;
    public static final int MAX_SIZE_ITEMNAME = 128;

    /** Poller type of this bulk of stats items. the value can only be 1, 2, or 3, 
     * corresponding to a SNMP poller, CLI poller, or threshold crossing respectively. */
    protected int pollerType;  

    /**
     * Constructor, leaving object uninitialized.
     */
    public StatsMsg() {
        super();
    }

    /**
     * Constructor for Stats Messages. The message is sent over the ANM pipe with
     * version {@link MsgBase#VERSION_1_0 VERSION_1_0}.
     * @param _module see {@link MsgBase#MsgBase(byte, String, Pipe, long) MsgBase's constructor}
     * @param _pollerType see {@link #setPollerType(int) setPollerType}
     * @param _timestamp see {@link MsgBase#MsgBase(byte, String, Pipe, long) MsgBase's constructor}
     * @param _sequenceNum see {@link MsgBase#setSequenceNum(int) setSequenceNum}
     * @param _hostName see {@link MsgBase#setHostName(String) setHostName}
     * @param _sourceId see {@link MsgBase#setSourceId(String) setSourceId}
     * @param _subSourceId see {@link MsgBase#setSubSourceId(String) setSubSourceId}
     * @param _sourceName see {@link MsgBase#setSourceName(String) setSourceName}
     * @param _itemvalues see {@link #setDetail(String) setDetail}
     * @throws DcmEmsException when any of the parameters is invalid.
     */
    public StatsMsg(String _module, int _pollerType, long _timestamp, 
            int _sequenceNum, String _hostName, String _sourceId, 
            String _subSourceId, String _sourceName, String _itemvalues)
                                            throws DcmEmsException {
        // The pipe is always ANM and the version always 1.0. The base constructor calls the
        // overridden setDetail, so item values are not truncated.
        super(VERSION_1_0, _module, InfMsgBase.Pipe.ANM, _timestamp, _sequenceNum, 
                _hostName, _sourceId, _subSourceId, _sourceName, _itemvalues);
        // The poller type is checked after the base fields are set, so an invalid type throws only
        // after those have been assigned.
        setPollerType(_pollerType);
    }
    
    ///////////////////////////////////////////////////////////////////////////////
    // Methods 
    ///////////////////////////////////////////////////////////////////////////////
    
    /**
     * Sets the poller type of this stats message.
     * @param _pollerType
     * @throws DcmEmsException when the poller type is not one of those specified
     * in this class!.
     */
    public void setPollerType(int _pollerType) throws DcmEmsException {
        // Only 1, 2 or 3 is accepted. The no-argument constructor leaves pollerType at 0, which
        // this setter would reject.
        if (_pollerType != POLLER_SNMP && _pollerType != POLLER_CLI 
                                        && _pollerType != POLLER_THSLD) {
            throw new DcmEmsException("Wrong pollerType: " + _pollerType);
        }
        pollerType = _pollerType;
    }
    
    /**
     * Gets the poller type of this stats message.
     * @return the poller type of this stats message.
     */
    public int getPollerType() {
        return pollerType;
    }
    
    
    
    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.cs.sysapi.ems.MsgBase#getMsgCategory()
     */
    @Override
    public Category getMsgCategory() {
        return Category.STATS;
    }

    /**
     * Sets the item values as detail; unlike the base class, the value is not
     * truncated.
     * @param _itemvalues the values of statistics items contained in a string.
     */
    @Override
    public void setDetail(String _itemvalues) {
        // Skips the MAX_SIZE_DETAIL cap of 800 in the base class; the detail length is unbounded.
        if (_itemvalues == null) {
            detail = "";
        }
        else {
            detail = _itemvalues;
        }
    }
    /**
     * 
     * Convenience for getDetail();
     * @return the values of statistics items contained in a string.
     * @see #setDetail(String _itemvalues)
     */
    public String getItemValues() {
        return getDetail();
    }
    /**
     * Convenience for {@link #setDetail(String _itemvalues)}
     * @param _itemvalues the values of statistics items contained in a string.
     */
    public void setItemValues(String _itemvalues) {
        setDetail(_itemvalues);
    }
    
    
    /**
     * 
     * @see com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase#getMsgTitles()
     */
    @Override
	public Vector<String> getMsgTitles() {
    	// The base method returns a fresh clone, so adding to it does not change the shared title
    	// list.
    	Vector<String> vecT = super.getMsgTitles();
    	vecT.add("Item-values");
    	return vecT;
	}
    
    /////////////////////////////////////////////////////////////////////////////
    /// functional testing
    /////////////////////////////////////////////////////////////////////////////
    
    /**
     * Builds a sample stats message and prints it.
     * @param args
     */
    public static void main(String[] args) {
        try {
            System.out.println("given name=" + args[0]);
            // Runs with POLLER_SNMP and the current time; the item values use semicolons, which
            // collide with DEL in toString output.
            StatsMsg stats = new StatsMsg("test", StatsMsg.POLLER_SNMP, 
                    System.currentTimeMillis(), 0, "abc", "edf", "ghi", "jkl", 
                    "test/stats; ivalue1=1234455; ivalue2=992888");
            System.out.println("the StatsMsg=" + stats);
        }
        catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
