/*
 * Builds and sends GETBULK requests. start checks that the request is not already running, that
 * the parameters allow GETBULK and that the list fits the peer's varbind limit. It then stores the
 * non-repeater count, repetition hint and row size, turns off sysUpTime, too-big handling and PDU
 * fixing, installs the list and fires. constructSkeleton writes the two counts into the PDU, and
 * parseResponsePdu uses them to size the result list.
 */
package com.cisco.nm.lib.snmp.lib;

public class SnmpGetBulkRequest extends com.cisco.nm.lib.snmp.lib.SnmpRequest {

    public static final Class _Class = com.cisco.nm.lib.snmp.lib.SnmpGetBulkRequest.class$("com.cisco.nm.lib.snmp.lib.SnmpGetBulkRequest");
    int _repeaters;
    int _nonRepeaters;
    protected int _rowsize;
    static Class class$com$cisco$nm$lib$snmp$lib$SnmpGetBulkRequest;

    public SnmpGetBulkRequest(SnmpSession session, SnmpPeer peer, SnmpHandlerIf shi) throws SnmpException {
        super(session, peer, shi, (byte)-91);
    }

    public int nonRepeaters() {
        return _nonRepeaters;
    }

    public int maxRepetitionHint() {
        return _repeaters;
    }

    public int rowSize() {
        return _rowsize;
    }

    /**
     * Refused because GETBULK needs the non-repeater and repetition counts, which only the other
     * start method takes.
     */
    public void start(SnmpVarbindList list, boolean clear_cache, boolean sync) throws SnmpException {
        throw new SnmpException("Invalid method start being called to start GETBULK operation");
    }

    public void start(SnmpVarbindList list, int nonRepeaters, int maxRepetitionHint, boolean clear_cache) throws SnmpException {
        if (inProgress()) {
            throw new SnmpException("Request already in progress.");
        }
        if (!getSnmpParam().allowGetBulk()) {
            throw new SnmpException("SnmpParameters not configured for GETBULK operations.");
        }
        if (list.size() > getPeer().getVarbindLimit()) {
            throw new SnmpException("VarbindList size (" + list.size() + ") exceeds Peer limit (" + getPeer().getVarbindLimit() + ") in GetBulk operation.");
        }
	if (getSnmpParam().isv3Enabled()) {
		copyCachedParams();
	}
        _repeaters = maxRepetitionHint;
        _nonRepeaters = nonRepeaters;
        _rowsize = list.size();
        _options.getSysUpTimeAlso(false);
        _options.handleTooBig(false);
        _options.fixPduOnError(false);
        // When clear_cache is true, a copy of the list without values is sent; otherwise the
        // caller's list itself is installed.
        if (clear_cache) {
            setVarbindList(list.cloneWithoutValue());
        } else {
            setVarbindList(list);
        }
        initializeAndFire(false);
    }

    protected void constructSkeleton(SnmpConstructPdu pdu)  throws com.cisco.nm.lib.snmp.lib.SnmpException {
	if(getSnmpParam().getProtocolVersion()==3)
	{
                // For version 3, localized keys are computed once an engine ID is known and are
                // recomputed whenever _reLocalize is set, after which the flag is reset. In this
                // case the skeleton also receives this request.
                if (getSnmpEngineID() != null)
		{
			if ((isKeyCached() == false) || _reLocalize)
			{
				calcLocalizedKeys();
				_reLocalize = false;
			}
		}
		pdu.constructSkeleton(_command, getRequestId(), _nonRepeaters,_repeaters, getSnmpParam(), this);
	}
	else
		pdu.constructSkeleton(_command, getRequestId(), _nonRepeaters,_repeaters, getSnmpParam());
    }

    void parseResponsePdu(SnmpParsePdu cpdu) throws SnmpException {
        int vbsize;
        try {
            if (cpdu.getCommand() == snmpCmdReport) {
		if (SnmpDebug.trace()) {
			SnmpDebug.trace(this, "Peer, " + getPeer().getIPAddress() +
				", UniqID= " + getRequestInstanceId() +
				", RequestId= " + getRequestId() +
                ", SNMP Report message Found" );

		}
		// On a report, the list in use is saved to _bVarbindList only the first time, so repeated
		// reports do not overwrite it. The report's varbinds then replace _varbindList.
		if (_bVarbindList == null) {
			_bVarbindList = _varbindList;
		}
            	_varbindList = cpdu.parseAndGetVbList(1);
	    }
	    else {
            	// The expected size is the non-repeaters once, plus each remaining varbind
            	// repeated by the hint. For example, 5 varbinds with 2 non-repeaters and a hint of
            	// 10 give 2 + 10 * (5 - 2) = 32.
            	vbsize = (_nonRepeaters + (_repeaters * (_varbindList.size() - _nonRepeaters)));
            	com.cisco.nm.lib.snmp.lib.SnmpVarbindList vb_list = new SnmpVarbindList(vbsize);
            	cpdu.parseIntoVbList(vb_list);
            	setVarbindList(vb_list);
	    }

        } catch (com.cisco.nm.lib.snmp.lib.SnmpException sox) {
            throw sox;
        }
    }

    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
