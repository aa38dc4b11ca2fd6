package com.cisco.nm.lib.snmp.lib;

/**
 * This class contains all the Snmp Messaging details.
 *
 * This class implements Snmp Request Processing and listens for
 *   asynchronous notification of the processed request and determines
 *   how to handle them.
 */
public class SnmpRequest extends Request implements SnmpStatusEnums, SnmpEventListener
{
    public static final Class _Class = SnmpRequest.class;

    //
    // Snmp Request variables
    //
    protected SnmpVarbindList _varbindList = null;
    /**
     * Holds the caller's VarbindList while discovery or report varbinds occupy _varbindList.
     * initializeAndFire restores it and clears this field.
     */
    protected SnmpVarbindList _bVarbindList = null;
    protected boolean _priority = false;
    protected SnmpHandlerIf _callback = null;
    private SnmpProxyServiceIf _proxyServer;
    private String _reason = null;

    /**
     * Shared by all requests. The extended handler exists only when multiple community was enabled
     * at class load; handleSnmpEvent chooses between the two per request.
     */
    private static SnmpReqEventHandler _DefaultHdlr = new SnmpReqEventHandler();
    private static SnmpReqEventHandler _ExtDefaultHdlr =
        (SnmpMain.isMultipleCommunity() ? new SnmpExtendedReqEventHandler() : null);

    //
    // Snmpv3 stuff
    //

    //--------------------------------------------
    // The field msgFlags is a bit field.  This field is for clarity:
    //
    // |   bit     |                    meaning                  |
    // |-----------+---------------------------------------------|
    // |     0     | authFlag.  authFlag set to 1 indicates that |
    // |           | authentication is to be performed on this  |
    // |           | message. When authFlag is set to 0  and     |
    // |           | privFlag is set to 0, no authentication     |
    // |           | is to be performed on this message.         |
    // |-----------+---------------------------------------------|
    // |     1     | privFlag.  privFlag set to 1 indicates that |
    // |           | privacy is to be performed on this message. |
    // |           | When privFlag is set to 0  and authFlag is  |
    // |           | set to 0, no authentication or privacy is   |
    // |           | to be performed on this message.            |
    // |-----------+---------------------------------------------|
    // |     2     | a reportable flag.  when set to 1 then the  |
    // |           | receiving engine issues a report for the    |
    // |           | error condition on this message as defined  |
    // |           | in msgFlags definition.                    |
    // |-----------+---------------------------------------------|
    // |    3-7    | reserved for future use.  These bits must   |
    // |           | have the value 0.                           |
    //--------------------------------------------
    private byte _msgFlags  =  0;
    protected byte[] _engineID = null;
    protected int _engineTime = 0;
    protected int _engineBoots = 0;
    private byte[] _signature = null;
    private byte[] _authkey = null;
    private byte[] _authkey1 = null;
    private byte[] _authkey2 = null;
    private byte[] _privkey = null;
    protected boolean _reLocalize = false;
    /**
     * Equals 2147483647, the same as Integer.MAX_VALUE.
     */
    public final int MaxEngineBoots = (new Double(Math.pow(2.0,31) -1)).intValue();
    /**
     * Offset of the engine time tag in the output stream, written by encodeEngineParameters and
     * read by updateEngineTime.
     */
    private int _posEngineTime = 0;

    /**
     * SnmpRequest contructor.
     *
     * Creates a new SnmpRequest.
     * @param session  the SnmpSession to use for transporting the messages
     * @param peer     the SnmpPeer of the Agent
     * @param callback the reference to the object that will receive the
     *                 result of the operation.
     *                 This object must implement the SnmpHandlerIf interface
     *                 which defines the following methods:
     *                 processSnmpPollData, processSnmpPollTimeout, processSnmpError,
     *                 processSnmpInternalError
     * @param command  the command type of the request.
     *
     * @see SnmpHandlerIf
     *
     */

    public SnmpRequest(SnmpSession session, SnmpPeer peer, SnmpHandlerIf callback, byte command)
        throws SnmpException
    {
        super(peer, session, command);
        _callback = callback;

    }

    /*
     * Overrides the Object.toString method to provide a concise information
     * on the request operations like command type, request id, peer, status etc.
     */

    public String toString(){
        return(toString(new StringBuffer(80))).toString();
    }

    /**
     * Appends only a concise information on the request operations
     * like command type, requset id, status etc to the supplied StringBuffer.
     * @param strbuf StringBuffer to append information to.
     * @return a StringBuffer containing the concise information.
     */

    public synchronized StringBuffer toString(StringBuffer strbuf){
        // The proxy name is appended only while a proxy is attached.
        if(_proxyServer != null) {
            super.toString(strbuf);
            strbuf.append(", " + _proxyServer.getName());
        } else {
            super.toString(strbuf);
        }

        return(strbuf);
    }

    /**
     * Starts the SnmpRequest.
     *
     * @param varbindlist the VarbindList to start the request with.
     * @param clone       create a copy of the VarbindList for use in the request.
     * @param priority    the priority to send the request with.
     *
     * @exception SnmpException
     */
    public void start(SnmpVarbindList varbindlist, boolean clone, boolean priority)
        throws SnmpException
    {
        // A second start while the request runs is rejected before any state is changed.
        if(inProgress()){
            throw(new SnmpException("Request already in progress.",170));
        }

        if(getSnmpParam().isv3Enabled() == true) {

            if(SnmpDebug.trace()) {
                SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", SNMPv3 is enabled");
            }
            copyCachedParams();
        }
        //
        // Do a pre-emptive check if vblist size > maxvb
        //
        if(varbindlist.size() > getPeer().getVarbindLimit() && ! fixTooBigError()) {
            // An oversized list is only allowed when FixTooBigError can split it later in
            // createExecRecord.
            throw(new SnmpException("VarbindList size (" + (varbindlist.size()) + ") exceeds Peer limit (" +
                                    getPeer().getVarbindLimit() + ") but option FixTooBigError is disabled.",
                                    168));
        }

        switch(getCommand()) {
        // For these commands a clone drops values because only OIDs are sent; the snmpCmdSet branch
        // clones with values.
        case snmpCmdGet:
        case snmpCmdGetNext:
        case snmpCmdWalk:
            if(clone) {
                setVarbindList(varbindlist.cloneWithoutValue());
            } else {
                setVarbindList(varbindlist);
            }
            break;
        case snmpCmdSet:
            _options.clear();
            if(clone) {
                setVarbindList((SnmpVarbindList)varbindlist.clone());
            } else {
                setVarbindList(varbindlist);
            }
            break;
        // Other commands fail with 228 before anything is sent.
        default:
            throw(new SnmpException("Unsupported Command : " + getCommand(), 228));
        }
        initializeAndFire(priority);
    }
    /**
     * Resets the request state and sends it, sending a discovery request
     * first when the SNMPv3 engine parameters are not yet known.
     * @param priority  the priority to send the request with.
     */
    protected synchronized void initializeAndFire(boolean priority)
    {
        // A previous proxy is dropped and the error status reset before each send.
        _proxyServer = null;
        // resets the error status & error index
        setErrorStatusAndIndex(snmpRspNoError,0);

        // synchronization variables..
        super.initReq();
        if(SnmpDebug.trace())
        {
            StringBuffer str = new StringBuffer(80);
            toString(str).append(", VarbindList = " + _varbindList.size());
            str.append("\n");
            _varbindList.toString(str);
            SnmpDebug.trace(this,str.toString());
        }

        // After a discovery or report round the caller's list saved in _bVarbindList is put back,
        // so the resend carries the original varbinds.
        if(_bVarbindList != null)
        {
            setVarbindList(_bVarbindList);
            _bVarbindList = null;
            _priority = priority;
        }

        //
        // check for availability of engineID,engineTime,engineBoots
        //
        if(getSnmpParam().isv3Enabled())
        {
            // Discovery is sent when the engine ID is missing, the engine time is 0, or the ID
            // length is outside engineIDMinLength to engineIDLength. Otherwise the real request is
            // sent.
            if(getSnmpEngineID() ==  null || getSnmpEngineTime() == 0 ||
                    ((getSnmpEngineID() != null) ?
                     ((getSnmpEngineID().length < SnmpConst.engineIDMinLength) ||
                      (getSnmpEngineID().length > SnmpConst.engineIDLength)):false))
            {
                if(SnmpDebug.trace())
                {
                    SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() +
                                    ", Sending discovery PDU");
                }
                sendDiscoveryReq(priority);
                return;
            }

        }
        // Reached only when the engine parameters are usable or SNMPv3 is off.
        super.send(priority);
    }
    /**
     * Loads engine parameters and an auth key cached on the peer by earlier requests, so this
     * request can skip discovery and key localization.
     */
    void copyCachedParams() throws SnmpException
    {
        //
        // If SNMP cache parameters are available get those information into
        // execution record.
        //

        if(getPeer().getEID() != null)
        {
            if(SnmpDebug.trace()){
                SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() +
                            ", contains the Snmp Engine parameter information");
            }
            // The existing array is reused only when its length matches the cached ID.
            if(_engineID == null)
                _engineID = new byte[getPeer().getEID().length];
            else if(_engineID.length != getPeer().getEID().length)
                _engineID = new byte[getPeer().getEID().length];

            System.arraycopy(getPeer().getEID(),0,_engineID,0,getPeer().getEID().length);
            _engineTime = getPeer().getEngineTime();
            _engineBoots = getPeer().getEngineBoots();
            if(SnmpDebug.trace())
            {
                StringBuffer str = new StringBuffer(80);
                for(int i = 0; i < _engineID.length; i++)
                    str.append(_engineID[i] + (i != (_engineID.length -1) ? ":" : ""));
                SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", EngineID : " +
                                str + ", EngineTime : " + getSnmpEngineTime() + ", EngineBoots : "
                                + getSnmpEngineBoots());

            }
        }
        else
        {
            if(SnmpDebug.trace())
                SnmpDebug.trace(this,"snmpEngine Parameters are not available in the peer, " +
                                getPeer().getIPAddress() + ", cache");
        }

        //
        // Send the credentials information from cache if valid
        // in the request.
        //

        if(isReqCredChd()) {
            // clear the appropriate keys, this request has all to be new.....
            if(getCommand() == snmpCmdSet)
                getPeer().setWKey(null);
            else
                getPeer().setRKey(null);

            // setting a temp variable, that during execution time
            // we need to relocalize as if engineID have already been
            // discovered.....
            _reLocalize = true;
            // Returning here skips the cached keys. constructSkeleton then localizes fresh keys
            // from the changed credentials.
            return;
        }
        else if(getCommand() != snmpCmdSet &&
                getPeer().isRKeyCached() && _authkey == null)
        {
            if(SnmpDebug.trace())
            {
                SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() +
                                ", Getting cached keys for read operation");
            }

            // This branch runs only while _authkey is null, so a key the request already holds is
            // kept. The subkey buffers are 64 bytes each.
            _authkey = (_authkey == null ? new byte[getPeer().getRKey().length] : _authkey);
            System.arraycopy(getPeer().getRKey(),0,_authkey,0,getPeer().getRKey().length);
            if(_authkey1 == null || _authkey2 == null)
            {
                _authkey1 = new byte[64];
                _authkey2 = new byte[64];
            }

            SnmpCrypto.makeSubKeys(_authkey,_authkey1,_authkey2);
        }
        else if(getCommand() == snmpCmdSet && getPeer().isWKeyCached() &&
                _authkey == null)
        {
            if(SnmpDebug.trace())
            {
                SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", Getting cached "
                                + "keys for write operation");
            }

            _authkey = (_authkey == null ? new byte[getPeer().getWKey().length] : _authkey);
            System.arraycopy(getPeer().getWKey(),0,_authkey,0,getPeer().getWKey().length);
            if(_authkey1 == null || _authkey2 == null)
            {
                _authkey1 = new byte[64];
                _authkey2 = new byte[64];
            }

            SnmpCrypto.makeSubKeys(_authkey,_authkey1,_authkey2);
        }
        else
        {
            if(SnmpDebug.trace())
            {
                if ( getCommand() == snmpCmdSet)
                {
                    SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", Key is not "
                                    + "available in the peer cache for write operation");
                }
                else
                {
                    SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", Key is not "
                                    + "available in the peer cache for read operation");
                }
            }
        }
    }
    /*
     * Verifies whether the read/write credentials of the request is changed or not ?
     */
    private boolean isReqCredChd()
    {
        if((((getSnmpParam().getRdCred() != null) && (getSnmpParam().isRdCredChd() ||
                ((Snmpv3Param)getSnmpParam().getRdCred()).isCredChd())) ||
                ((getSnmpParam().getWrCred() != null) &&
                 (getSnmpParam().isWrCredChd() || ((Snmpv3Param)
                                                   getSnmpParam().getWrCred()).isCredChd())
                )))
        {
            return(true);
        }

        return(false);

    }
    /*
     * Set the appropriate credential chd flag
     */
    private void setCredFlags()
    {
        // Clears at most one flag per call: the param-level flag if set, otherwise the
        // credential's own flag. If both are set, the second stays set for the next start. Command
        // snmpCmdSet touches write credentials; other commands touch read credentials.
        if(getCommand() == snmpCmdSet) {
            if ( getSnmpParam().isWrCredChd() == true) {
                getSnmpParam().setWrCredChd(false);
            } else if(getSnmpParam().getWrCred() != null &&
                      ((Snmpv3Param)getSnmpParam().getWrCred()).isCredChd()) {
                ((Snmpv3Param)getSnmpParam().getWrCred()).setCredChd(false);
            }
        }
        else
        {
            if ( getSnmpParam().isRdCredChd() == true) {
                getSnmpParam().setRdCredChd(false);
            } else if(getSnmpParam().getRdCred() != null &&
                      ((Snmpv3Param)getSnmpParam().getRdCred()).isCredChd()) {
                ((Snmpv3Param)getSnmpParam().getRdCred()).setCredChd(false);
            }
        }
    }
    /**
     * Sends the discovery request, keeping the current VarbindList aside
     * until the engine parameters are known.
     *
     * @param priority  the priority to send the request with.
     */
    private void sendDiscoveryReq(boolean priority)
    {
        // The list is saved only when nothing is saved yet. A repeated discovery round therefore
        // cannot replace the caller's list with discovery varbinds.
        if(_bVarbindList == null)
        {
            _bVarbindList = getVarbindList();
        }
        super.send(priority);
    }
    /**
     * Caches the snmpEngine parameters received in response to a Discover Pdu.
     *
     * @param pdu  the SnmpParsePdu object received in response to Discover Pdu.
     *
     * @exception NONE
     */
    protected void setEngineParam(SnmpParsePdu pdu)
    {
        if(SnmpDebug.trace())
        {
            SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", Caching SNMP engine " +
                            "Parameters and updating peer with that information");
        }

        //
        // store the information received in response to the
        // discovery pdu into this SnmpRequest object as well
        // as into the peer.
        //
        if(getSnmpEngineID() == null)
            _engineID = new byte[((SnmpV3ParsePdu)pdu).getSnmpEngineID().length];
        else if(getSnmpEngineID().length != ((SnmpV3ParsePdu)pdu).getSnmpEngineID().length)
            _engineID = new byte[((SnmpV3ParsePdu)pdu).getSnmpEngineID().length];

        // The array sized just above receives the ID. The peer is updated too, so later requests
        // to it can take these values in copyCachedParams.
        System.arraycopy(((SnmpV3ParsePdu)pdu).getSnmpEngineID(),0,getSnmpEngineID(),0,
                         ((SnmpV3ParsePdu)pdu).getSnmpEngineID().length);
        _engineTime =  ((SnmpV3ParsePdu)pdu).getSnmpEngineTime();
        _engineBoots = ((SnmpV3ParsePdu)pdu).getSnmpEngineBoots();

        //
        // cache the information.
        //
        getPeer().setEngineID(((SnmpV3ParsePdu)pdu).getSnmpEngineID());
        getPeer().setEngineTime(((SnmpV3ParsePdu)pdu).getSnmpEngineTime());
        getPeer().setEngineBoots(((SnmpV3ParsePdu)pdu).getSnmpEngineBoots());
        getPeer().setSystemTime(pdu.getSystemTime()/1000L);

        // The key is stored on the peer only when none of that kind (write for snmpCmdSet, read
        // otherwise) is cached there yet.
        if(getCommand() != snmpCmdSet && getPeer().isRKeyCached() == false) {
            getPeer().setRKey(_authkey);
        } else if(getCommand() == snmpCmdSet && getPeer().isWKeyCached() == false) {
            getPeer().setWKey(_authkey);
        }
    }
    /**
     * Copies the snmpEngine parameters of another request.
     *
     * @param snmpRequest  the SnmpRequest to copy the engine parameters from.
     *
     * @exception NONE
     */
    protected void setEngineParam(SnmpRequest snmpRequest)
    {
        if(getSnmpEngineID() == null)
            _engineID = new byte[snmpRequest.getSnmpEngineID().length];
        else if(getSnmpEngineID().length != snmpRequest.getSnmpEngineID().length)
            _engineID = new byte[snmpRequest.getSnmpEngineID().length];

        System.arraycopy(snmpRequest.getSnmpEngineID(),0,getSnmpEngineID(),0,
                         snmpRequest.getSnmpEngineID().length);

        _engineTime = snmpRequest.getSnmpEngineTime();
        _engineBoots = snmpRequest.getSnmpEngineBoots();
    }
    private void setEngineParam(SnmpPeer peer)
    {
        if(getSnmpEngineID() == null)
            _engineID = new byte[getPeer().getEID().length];
        else if(getSnmpEngineID().length != getPeer().getEID().length)
            _engineID = new byte[getPeer().getEID().length];

        System.arraycopy(getPeer().getEID(),0,getSnmpEngineID(),0,
                         getPeer().getEID().length);
        _engineTime = getPeer().getEngineTime();
        _engineBoots = getPeer().getEngineBoots();
    }
    /**
     * Resets the snmpEngine parameters (received in response to a Discover Pdu)
     *
     * @param pdu  the SnmpParsePdu object received in response to Discover Pdu.
     *
     * @exception NONE
     */
    protected void reInitEngineParam(SnmpParsePdu pdu)
    {
        setEngineParam(pdu);
        // Dropping the peer's key and setting _reLocalize makes the next constructSkeleton
        // localize keys against the newly reported engine ID.
        if(getCommand() != snmpCmdSet) {
            // for re-localization
            getPeer().setRKey(null);
        } else {
            // for re-localization
            getPeer().setWKey(null);
        }

        _reLocalize = true;
    }
    /*
     * getSnmpEngineID : returns the snmpEngineID. Used to implement
     *                   SnmpEngine Protocol.
     */
    protected byte[] getSnmpEngineID()
    {
        return(_engineID);
    }
    /*
     * getSnmpEngineTime : returns the snmpEngineTime. Used to
     *                     implement SnmpEngine Protocol.
     */
    protected int getSnmpEngineTime()
    {
        return(_engineTime);
    }
    /*
     * getSnmpEngineBoots : returns the snmpEngineBoots. Used to
     *                      implement SnmpEngine Protocol.
     */
    protected int getSnmpEngineBoots()
    {
        return(_engineBoots);
    }

    /*
     * GetMsgFlags : returns the snmpv3 msgFlags. Used to
     *               contruct the global data.
     * returns byte
     */
    protected byte getMsgFlags()
    {
        Snmpv3Param param = null;

        // The reportable bit (4) is always set and the auth bit is added when an auth password
        // exists; the privacy bit is never set here. Example: with a password the flags are 5,
        // without one 4.
        _msgFlags = 4;

        if(getCommand() == snmpCmdSet)
            param = (Snmpv3Param)(getSnmpParam().getWrCred());
        else
            param = (Snmpv3Param)getSnmpParam().getRdCred();

        if(param.getAuthPass() != null)
            _msgFlags |= 0x01;

        if(SnmpDebug.trace())
            SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", SNMPv3 message flag is " + _msgFlags);

        return(_msgFlags);
    }
    /*
     * isSameEngineID : Compares whether the given engine id is same as that of
     *                  of the snmp request engine id.
     */
    protected boolean isSameEngineID(byte[] engineid)
    {
        int j = 0;
        // Both IDs must be non-null. IDs of different lengths are never equal.
        int len = getSnmpEngineID().length;
        int len1 = engineid.length;
        byte[] engid = getSnmpEngineID();

        if(len != len1)
            return(false);

        for(j  = 0; j < len; j++)
            if(engid[j] != engineid[j])
                break;

        if(j == len)
        {
            return(true);
        }

        return(false);

    }
    /*
     * encodeEngineParameters : This method encodes the Engine parameters to
     *                          the buffer.
     */
    protected void encodeEngineParameters(int command, SnmpOutputStream os)
        throws SnmpException
    {
        int len = 0;
        int posEnd = 0;
        byte[] b = null;
        byte[] b1 = null;

        if(getSnmpEngineID() != null)
            os.asnBuildOctet((byte)4,getSnmpEngineID());
        else
            os.asnBuildHeader((byte)4,0);

        os.asnBuildInteger(getSnmpEngineBoots());

        // the length of the remaining will be updated after calculating it.
        _posEngineTime = os.getCurrPosition();

        // The offset of the engine time tag is kept in _posEngineTime so updateEngineTime can
        // rewrite the field in place; the byte after the tag is the value length.
        os.asnBuildInteger(getSnmpEngineTime());
        posEnd = os.getCurrPosition();
        os.setCurrPosition(_posEngineTime);
        len = os.getBuffer()[_posEngineTime +1];
        os.setCurrPosition(posEnd);


        // Zero bytes are written after the value until it spans four bytes, and the length byte is
        // then set to 4, so the engine time field keeps a fixed size. Example: a one-byte time
        // gets three zero bytes and length 4.
        b1 = new byte[1];
        b = new byte[1];
        b1[0] = 0;
        b[0] = (byte)4;

        int i = 0;

        // pad the engine time to a fixed length of four bytes
        while(len++ < 4)
        {
            os.setCurrPosition(posEnd+i);
            os.concat(b1,1);
            i++;
        }

        os.setCurrPosition(_posEngineTime+1);
        os.concat(b,1);
        os.setCurrPosition(posEnd+i);

    }
    /*
     * encodeInitialParameters : This method encodes the context engine id
     *                           and the context name to the buffer.
     */
    protected void encodeInitialParameters(int command, SnmpOutputStream os)
        throws SnmpException
    {
        // Context engine ID preference: the write credential's for snmpCmdSet, then the read
        // credential's, then the request's engine ID. An empty octet string is used when no engine
        // ID is known. The context name follows the same write-then-read order.
        if(getSnmpEngineID() != null) {
            if(command == snmpCmdSet &&
               (((Snmpv3Param)getSnmpParam().getWrCred()).getCxtEid() != null))
                os.asnBuildOctet((byte)4,((Snmpv3Param)
                                                               getSnmpParam().getWrCred()).getcxtEID());
            else if((((Snmpv3Param)getSnmpParam().getRdCred()).getCxtEid() != null))
                os.asnBuildOctet((byte)4,((Snmpv3Param)
                                                               getSnmpParam().getRdCred()).getcxtEID());
            else
                os.asnBuildOctet((byte)4,getSnmpEngineID());
        }
        else
            os.asnBuildHeader((byte)4,0);

        if(command == snmpCmdSet &&
           (((Snmpv3Param)getSnmpParam().getWrCred()).getCxtName() != null))
            os.asnBuildString(((Snmpv3Param)getSnmpParam().getWrCred()).getCxtName());
        else if(((Snmpv3Param)getSnmpParam().getRdCred()).getCxtName() != null)
            os.asnBuildString(((Snmpv3Param)getSnmpParam().getRdCred()).getCxtName());
        else
            os.asnBuildHeader((byte)4,0);
    }
    /*
     * calcFingerPrint : This method calculates the Fingerprint for the
     *                   given buffer.
     */
    protected byte[] calcFingerPrint(int command, Object o) throws SnmpException
    {
        byte[] fingerprint = null;
        SnmpOutputStream os = null;
        SnmpInputStream is = null;

        if(o instanceof SnmpOutputStream)
            os = (SnmpOutputStream)o;
        else
            is = (SnmpInputStream)o;

        // The MAC covers the stream buffer from offset 0 up to its current position. Command snmpCmdSet
        // uses the write credential's auth protocol; all other commands use the read credential's.
        if(getCommand() ==  snmpCmdSet)
        {
            fingerprint = SnmpCrypto.getFingerPrint(_authkey1,_authkey2, (os != null ?
                                                    os.getBuffer() : is.getBuffer()),(os != null ? os.getCurrPosition(): is.getCurrPosition()),
                                                    ((Snmpv3Param)(getSnmpParam().getWrCred())).getAuthProto());
        }
        else
        {
            fingerprint = SnmpCrypto.getFingerPrint(_authkey1,_authkey2, (os != null ?
                                                    os.getBuffer() : is.getBuffer()),(os != null ? os.getCurrPosition(): is.getCurrPosition()),
                                                    ((Snmpv3Param) getSnmpParam().getRdCred()).getAuthProto());
        }

        // Only the first 12 bytes of the fingerprint are kept, so getFingerPrint must return at
        // least 12 bytes. The same array is reused, and a later call overwrites what an earlier
        // call returned.
        _signature = (_signature != null ? _signature : new byte[12]);
        System.arraycopy(fingerprint,0,_signature,0,12);

        if(SnmpDebug.trace())
        {
            StringBuffer stb = new StringBuffer(80);
            for(int i = 0 ; i < _signature.length; i++)
            {
                stb.append(_signature[i] + ((i != (_signature.length -1)) ? " " : ""));
            }
            if(os != null)
                SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", MAC for incoming SNMPv3 message : " + stb);
            else
                SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", MAC for outgoing SNMPv3 message : " + stb);
        }

        return(_signature);
    }
    /*
     * updateEngineTime : This method re-encodes the local notion of
     *                    snmpEngineTime in place, padded to four bytes.
     */
    protected void updateEngineTime(int command, SnmpOutputStream os) throws SnmpException
    {
        byte[] buffer = null;
        byte[] buffer1 = null;
        byte[] sub = null;
        int i = 0;
        int j = 0;
        int len1 = 0;
        int len2 = 0;
        int incr = 0;
        int posEnd = os.getCurrPosition();

        // _posEngineTime must have been set by encodeEngineParameters on this same stream; the
        // time is re-encoded over the old value starting at its tag.
        os.setCurrPosition(_posEngineTime);

        long timeElapsed =  (System.currentTimeMillis()/1000 - getPeer().getSystemTime());
        // If the clock reads earlier than the cached system time, the span would be negative;
        // clamping keeps engine time from dropping below the cached value.
        if(timeElapsed < 0)
            timeElapsed = 0;

        // The local notion of engine time is the peer's cached engine time plus whole seconds
        // since the cache was filled. setEngineParam stores the peer system time in seconds to
        // match currentTimeMillis()/1000.
        _engineTime = getPeer().getEngineTime() + ((int)(timeElapsed & 0xFFFFFFFF));
        os.asnBuildInteger(getSnmpEngineTime());

        len2 =  os.getCurrPosition();
        len1 = os.getBuffer()[_posEngineTime + 1];
        os.setCurrPosition(len2);

        //
        // store it into actual buffer

        sub = new byte[len1]; // to store the newly encoded value bytes
        buffer  = new byte[1];
        buffer1 = new byte[1];

        buffer1[0] = 0;
        buffer[0] = (byte)4;

        for( i=0; i < len1; i++)
        {
            sub[i] = os.getBuffer()[_posEngineTime +2 +i];
        }

        incr = 4 - len1;

        // Widens the re-encoded value back to the four-byte slot: 4 - len1 zero bytes are written
        // where the value starts, the saved value bytes follow them, and the length byte is set to
        // 4. Example: an engine time of 300 encodes as 01 2C with length 2 and is rewritten as 00
        // 00 01 2C with length 4.
        for(i = 0, j = 0; j < incr; j++)
        {
            os.setCurrPosition((_posEngineTime+2) +j);
            os.concat(buffer1,1);
            i++;
        }

        os.setCurrPosition((_posEngineTime+2)+i);
        os.concat(sub,sub.length);
        os.setCurrPosition(_posEngineTime+1);
        os.concat(buffer,1);
        os.setCurrPosition(posEnd);

        if(SnmpDebug.trace())
        {
            SnmpDebug.trace(this,"Local notion of snmpEngineTime : " + getSnmpEngineTime());
        }
    }
    /*
     * getFingerPrint : This method returns the previously calculated fingerprint
     */
    protected byte[] getFingerPrint()
    {
        return(_signature);
    }
    protected final void calcLocalizedKeys() throws SnmpException
    {
        Snmpv3Param p = null;
        byte[] key = null;

        if(getCommand() == snmpCmdSet)
            p = (Snmpv3Param)getSnmpParam().getWrCred();
        else
            p = (Snmpv3Param)getSnmpParam().getRdCred();

        // Without an auth password or an engine ID nothing changes, and any previous keys stay in
        // use.
        if(p.getAuthPass() != null && getSnmpEngineID() != null)
        {
            key = SnmpCrypto.passwordToKey(p.getAuthPass(), p.getAuthProto());
            _authkey = SnmpCrypto.calcLocalizedKey(key,getSnmpEngineID(), p.getAuthProto() );
            if(_authkey1 == null || _authkey2 == null)
            {
                _authkey1 = new byte[64];
                _authkey2 = new byte[64];
            }
            SnmpCrypto.makeSubKeys(_authkey, _authkey1, _authkey2);
        }
    }
    protected final void getCachedKeys(byte[] authkey, byte[] authkey1, byte[] authkey2)
    {
        authkey1 = _authkey1;
        authkey2 = _authkey2;
    }
    protected final boolean isKeyCached()
    {
        if(_authkey != null)
            return(true);

        return(false);
    }
    protected boolean isAuthentic(SnmpParsePdu pdu)
    {
        // Time window check on a received message. Every message is rejected once local boots
        // equal MaxEngineBoots, before engine time is compared.
        int diff = 0;

        if(SnmpDebug.trace())
        {
            SnmpDebug.trace(this,"Checking whether the received message is within the TimeWindow");
        }
        //
        // diff = receivedEngineTime - (local notion of snmpEngineTime, updated on every send)
        //

        // Check whether boots has reached maximum, if so then no need to check engineTime
        if(getSnmpEngineBoots() == MaxEngineBoots)
            return(false);

        // diff is the received engine time minus the local notion; the window is inclusive, from
        // -defaultSnmpUsmTimeWindow to +defaultSnmpUsmTimeWindow.
        diff = ((SnmpV3ParsePdu)pdu).getSnmpEngineTime() - getSnmpEngineTime();

        // Same engine ID: boots must match exactly and diff must be inside the window.
        if(isSameEngineID(((SnmpV3ParsePdu)pdu).getSnmpEngineID()))
        {
            if((diff < -SnmpConst.defaultSnmpUsmTimeWindow || diff > SnmpConst.defaultSnmpUsmTimeWindow ) ||
               (getSnmpEngineBoots() != ((SnmpV3ParsePdu)pdu).getSnmpEngineBoots()))
            {
                return(false);
            }
            else
            {
                return(true);
            }
        }
        else
        {
            // Different engine ID: rejected when local boots are ahead, or when boots are equal
            // and diff is outside the window. && binds tighter than ||, so the window only matters
            // for equal boots. Received boots ahead of local are accepted.
            if((getSnmpEngineBoots() > ((SnmpV3ParsePdu)pdu).getSnmpEngineBoots()) ||
               (getSnmpEngineBoots() == ((SnmpV3ParsePdu)pdu).getSnmpEngineBoots()) &&
               (diff < -SnmpConst.defaultSnmpUsmTimeWindow || diff > SnmpConst.defaultSnmpUsmTimeWindow))
                return(false);

            return(true);
        }
    }
    protected boolean isDigestEqual(SnmpParsePdu pdu)
    {
        byte[] digest = ((SnmpV3ParsePdu)pdu).getSnmpRespFingerPrint();
        byte[] digest1 = ((SnmpV3ParsePdu)pdu).getSnmpAuthParam();

        if(digest == null || digest1 == null)
            return(false);

        int len0 = digest.length;
        int len1 = digest1.length;

        // Null digests, unequal lengths or fewer than 12 bytes never match; only the first 12
        // bytes are compared.
        if(len0 != len1 || len0 < 12)
            return(false);

        int result = 0;
        // Differences are ORed over all 12 bytes instead of stopping at the first mismatch, so the
        // loop does the same work wherever the digests differ.
        for(int i = 0 ; i < 12 ; i++)
        {
            result |= (digest[i] ^ digest1[i]);
        }

        return(result == 0);
    }
    protected boolean getPriority()
    {
        return(_priority);
    }

    /**
     * Gets the Varbindlist object associated with this SnmpRequest.
     * The reference to the VarbindList is valid only until the request is executed.
     * After a successful execution, it points to the VarbindList with data elements.
     * If some error occurs during execution, it will points to the VarbindList
     * that was passed in the start method().
     * @return    VarbindList object associated with this SnmpRequest.
     */
    public SnmpVarbindList getVarbindList()
    {
        return(_varbindList);
    }

    /**
     * Cancels a pending or in Progress SnmpRequest.
     * It is a noop if the request not in progress.
     * @exception none
     */
    public final void cancel()
    {
        // A request that is not running gets no callback; only a status of 256 is changed to 32.
        if(inProgress() == false)
        {
            if(getRequestStatus() == 256)
                setRequestStatus(32);
            return;
        }

        super.cancel();
        // A proxy handling the request is cancelled as well and detached.
        if(_proxyServer != null){
            _proxyServer.cancel(this);
            _proxyServer = null;
        }
        if(SnmpDebug.trace())
            SnmpDebug.trace(this,toString());

        // always notify the client
        notifyClient();
    }
    /**
     * Default event handler for handling snmp error responses.
     *
     */
    public void handleSnmpEvent(SnmpEvent event)
    {
        // The handler is chosen per request from its param's multiple community setting.
        if(getSnmpParam().isMultipleCommunity() == false)
            _DefaultHdlr.handleSnmpEvent(this,event);
        else
            _ExtDefaultHdlr.handleSnmpEvent(this,event);
    }

    /**
     * Returns without calling back when the request is no longer in progress, so a late response
     * after cancel or timeout is not delivered. Status 256 goes to poll data, 64 to timeout,
     * Integer.MIN_VALUE to error, and anything else to internal error with _reason.
     */
    protected void executeUserCallback(int status)
    {
        // doesn't reset to success after cancelled/timeout

        if(inProgress() == false){
            return;
        }

        setRequestStatus(status);
        if(SnmpDebug.trace())
            SnmpDebug.trace(this,toString() + " Invoke user callback...");

        if(_callback != null)
        {
            // Exceptions thrown by the client callback are printed and swallowed so they do not
            // propagate from the response path.
            try
            {
                switch(status){
                case 256:
                    _callback.processSnmpPollData(this,getErrorStatus(),getErrorIndex(),
                                                  getVarbindList());
                    break;
                case 64:
                    _callback.processSnmpPollTimeout(this);
                    break;
                case Integer.MIN_VALUE:
                    _callback.processSnmpError(this);
                    break;
                default:
                    _callback.processSnmpInternalError(this,_reason);
                    break;
                }
            }
            catch(Exception e)
            {
                System.err.println("Exception generated by user callback.");
                e.printStackTrace();
            }
        }
    }
    /**
     * Handle successful transactions.
     *
     */
    protected synchronized void handleSuccess()
    {
        setErrorStatusAndIndex(snmpRspNoError,0);
        executeUserCallback(256);
    }
    /**
     * Handle request timeout and cleanup request.
     *
     */
    protected synchronized void handleTimeout()
    {
        // A timeout records error status 161 with index -1 before the callback.
        setErrorStatusAndIndex(snmpReqTimeout,-1);
        executeUserCallback(64);
    }
    /**
     * Handle internal and snmp error.
     *
     * @param cause internal error status.
     * @param errIdx error index.
     *
     */
    protected synchronized void handleError(int cause, int errIdx)
    {
        // resets the error status & error index
        if(cause >= 224)
        {
            // Causes of 224 and above are reported as internal errors (128).
            setErrorStatusAndIndex(cause, -1);
            executeUserCallback(128);
        }
        else if(cause >= 208 &&
                cause <= 214)
        {
            // Causes 208 to 214 go to processSnmpError.
            setErrorStatusAndIndex(cause, -1);
            executeUserCallback(Integer.MIN_VALUE);
        }
        else if(cause >= 160 && cause < 208)
        {
            // Causes 160 to 207 are reported as internal errors (128).
            setErrorStatusAndIndex(cause, -1);
            executeUserCallback(128);
        }
        else
        {
            // Everything else, including 215 to 223 and anything below 160, reaches
            // processSnmpPollData with the given error index.
            setErrorStatusAndIndex(cause, errIdx);
            executeUserCallback(256);
        }
    }

    /*
     * Appends the sysUpTime oid to the encoded varbinds: sysUpTime.0
     * for command snmpCmdGet, sysUpTime for commands snmpCmdGetNext and snmpCmdWalk.
     */
    void addSysUpTime(SnmpConstructPdu pdu) throws SnmpException
    {
        // Other commands append nothing.
        switch(getCommand())
        {
        case snmpCmdGet:
            pdu.encodeOidWithNull(SnmpOid.SysUpTimeOid0);
            break;

        case snmpCmdGetNext:
        case snmpCmdWalk:

            pdu.encodeOidWithNull(SnmpOid.SysUpTimeOid);
            break;
        }
    }
    protected void constructSkeleton(SnmpConstructPdu pdu) throws SnmpException
    {
        if(getSnmpParam().getProtocolVersion() ==  3 )
        {
            // Keys are localized only once an engine ID is known, and again after _reLocalize. The
            // credential flags are then cleared so the same change is not acted on twice.
            if(getSnmpEngineID() != null &&
               (isKeyCached() == false || _reLocalize == true))
            {
                calcLocalizedKeys();
                _reLocalize = false;
                setCredFlags();
            }

            ((SnmpV3ConstructPdu)pdu).constructSkeleton(_command,getRequestId(),0,
                    0,getSnmpParam(),this);
        }
        else
            pdu.constructSkeleton(_command,getRequestId(),0,0,getSnmpParam());
    }
    /**
     * Returns null whenever nothing is to be sent: the request was cancelled, the list was too
     * big, or encoding failed. In each failure case the client is notified through the handlers.
     */
    public SnmpReqExecRec createExecRecord()
    {
        //
        // Check if Cancelled then return null (reqExeRec)
        //
        if(inProgress() == false){
            return(null);
        }

        //
        // PreEmptive check for maxvb limit for peer
        //
        if(_varbindList.size() > getPeer().getVarbindLimit()){
            if(SnmpDebug.trace()){
                StringBuffer buf = new StringBuffer(80);
                toString(buf);
                buf.append("Vblist exceeds max allowed for peer. ");
                buf.append("Actual = " + _varbindList.size() + " Allowed = " + getPeer().getVarbindLimit());
                SnmpDebug.trace(this,buf.toString());
            }
            // An oversized list is split or failed here; null tells the caller to send nothing.
            handleTooBigError();
            return(null);
        }

        //
        // Check and update the engine parameters
        //
        if(getSnmpEngineID() == null && getPeer().getEID() != null)
        {
            // Fills engine parameters from the peer cache when another request has already learned
            // them.
            setEngineParam(getPeer());
        }

        SnmpOutputStream os =
            SnmpOutputStream.Create(getPeer().getMaxSnmpPktSize());
        SnmpConstructPdu pdu = null;

        try
        {
            pdu = SnmpConstructPdu.Create(getSnmpParam().getProtocolVersion(),os);
            constructSkeleton(pdu);

            pdu.encodeVarbinds(_varbindList);
            if (_options.getSysUpTimeAlso())
            {
                addSysUpTime(pdu);
            }
            if(getSnmpParam().getProtocolVersion() == 3)
            {
                pdu.makePduReady(this);
            }
            else
            {
                pdu.makePduReady();
            }
            if(SnmpDebug.debugPkt())
            {
                StringBuffer buf = new StringBuffer(80);
                toString(buf).append("\n").append("PacketDump :");
                os.dumpBuffer(buf, 0);
                SnmpDebug.debug(this,buf.toString());
            }
            return( new SnmpReqExecRec(this, os, getMaxRetry(), getTimeoutInMillis()));
        }
        catch (SnmpException e)
        {
            e.printStackTrace();
            _reason = e.getMessage();
            if(SnmpDebug.trace())
            {
                StringBuffer buf = new StringBuffer(80);
                toString(buf).append("\n").append("Unable to create Pdu :" + _reason);
                SnmpDebug.trace(this, buf.toString());
            }

            // The stream is recycled before the error is reported. An error status of 164 from the
            // pdu is handled as too big.
            os.recycle();

            // When Create itself failed there is no pdu, so status 163 is reported instead.
            if(pdu != null)
            {
                if(pdu.getErrorStatus() == 164)
                {
                    handleTooBigError();
                } else
                    handleError(pdu.getErrorStatus(), pdu.getErrorIndex());
            }
            else
                handleError(163,-1);
        }
        return(null);
    }
    void handleNoSuchName(int errStatus, int errIndex)
    {
        // With FixPduOnError, the failing varbind is marked. The request is resent at priority
        // while unspecified values remain; otherwise it completes as success. If marking fails,
        // the error becomes 232.
        if(fixPduOnError()){
            if(fixVarbindList(_varbindList,errIndex)){
                if(_varbindList.checkForUnspecifiedValue()){
                    // job not done, resend it
                    initializeAndFire(true);
                } else {
                    handleSuccess();
                }
                return;
            }
            errStatus = 232;
        }
        handleError(errStatus, errIndex);
    }

    long extractSysUpTime(SnmpParsePdu pdu) throws SnmpException
    {
        //
        // parse and retrieve the sysUpTime field
        //

        long time;
        SnmpVar var = null;

        var = pdu.parseAndGetSnmpVar();

        // Returns -1 for a varbind exception or a value that is not TimeTicks.
        if(var.hasVbException())
            return(-1);
        try {
            time = var.getTimeTicks().getLongValue();
        } catch(SnmpValueException vbe) {
            return(-1) ;
        }
        return(time);
    }
    void parseResponsePdu(SnmpParsePdu pdu) throws SnmpException
    {
        try
        {
            switch(_command)
            {
            case snmpCmdGet:
            case snmpCmdGetNext:
            case snmpCmdWalk:
                if(isReportPdu(pdu)){
                    parseReportPdu(pdu);
                }
                else
                {
                    pdu.parseVarbindList(getCommand(), _varbindList);
                    // sysUpTime is parsed after the varbinds because addSysUpTime appends it last.
                    if (_options.getSysUpTimeAlso())
                    {
                        long tmp = extractSysUpTime(pdu);

                        // A missing or non-TimeTicks sysUpTime gives timestamp 0 instead of
                        // failing the response.
                        if(tmp == -1)
                            tmp = 0;
                        _varbindList.setTimestamp(new Timestamp (tmp));
                    }
                    if(SnmpDebug.trace())
                        SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", UniqID= " + getRequestInstanceId()
                                        + ", RequestId= " + getRequestId() + ", Normal SNMP message received");
                }
                break;
            default:
                if(isReportPdu(pdu)){
                    parseReportPdu(pdu);
                }
                else
                {
                    pdu.parseVarbindList(getCommand(), _varbindList);
                    // Other commands are timestamped with the local time of receipt.
                    _varbindList.setTimestamp(new Timestamp());

                    if(SnmpDebug.trace())
                        SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", UniqID= " + getRequestInstanceId()
                                        + ", RequestId= " + getRequestId() + ", Other SNMP message received");
                }
                break;
            }
        }
        catch (SnmpException ex)
        {
            throw ex;
        }
    }
    protected boolean isReportPdu(SnmpParsePdu pdu)
    {
        // A response with command snmpCmdReport is handled as a report rather than as data.
        if(pdu.getCommand() == snmpCmdReport)
            return(true);
        return(false);
    }
    protected void parseReportPdu(SnmpParsePdu pdu) throws SnmpException
    {
        if(SnmpDebug.trace())
            SnmpDebug.trace(this,"Peer, " + getPeer().getIPAddress() + ", UniqID= " + getRequestInstanceId()
                            + ", RequestId= " + getRequestId() + ", SNMP Report message Found");

        // Same rule as in sendDiscoveryReq: the caller's list is saved only once per round.
        if(_bVarbindList == null)
        {
            _bVarbindList = _varbindList;
        }

        // Report varbinds replace _varbindList. The caller's list stays in _bVarbindList until
        // initializeAndFire restores it.
        _varbindList = pdu.parseAndGetVbList(1);
    }
    public boolean internalRequest()
    {
        // A request whose callback is a proxy service counts as internal.
        if (_callback != null && (_callback instanceof SnmpProxyServiceIf) ){
            return true;
        }
        return false;
    }
    final void setVarbindList(SnmpVarbindList varbindList)
    {
        _varbindList = varbindList;
    }
    protected boolean handleTooBigError()
    {
        // With the option off, cause 1 falls into handleError's last branch and the client gets
        // poll data with error status 1.
        if(fixTooBigError() == false){
            handleError(1, -1);
            return(false);
        }
        // A single varbind cannot be split further.
        if(_varbindList.size() < 2){
            _reason = "TooBig handler: VarbindList size < 2.  Cannot split any further....";
            handleError(168, 0);
            return(false);
        }
        try{
            // Any exception from the splitter is reported as 225, which handleError treats as an
            // internal error.
            SnmpTooBig handler = new SnmpTooBig(this, _varbindList);
            handler.execute();
            return(true);
        }catch(Exception ex){
            _reason = ex.getMessage();
            handleError(225, 0);
            return(false);
        }
    }
    /**
     * Maps an index counted only among varbinds with unspecified values to an index in the full
     * list. Example: with unspecified values at positions 1 and 3, idx 1 gives 3. If there are too
     * few unspecified varbinds, idx is returned unchanged.
     */
    int translateErrorIndex(int idx)
    {
        int shadowIndex = idx;
        int count = _varbindList.size();

        for(int i = 0; i < count; i++){
            if(_varbindList.unspecifiedValueAt(i) == false){
                continue;
            }
            if((--shadowIndex) < 0){
                idx = i;
                break;
            }
        }
        return(idx);
    }

    boolean fixVarbindList(SnmpVarbindList vbl, int idx)
    {
        // An index past the end cannot be fixed. Commands other than snmpCmdGetNext, snmpCmdWalk and snmpCmdGet are never
        // fixed either.
        if(idx >= vbl.size()){
            _reason = "Out Of bounds Index " + idx + " :: Can't fix varbind with idx = " + idx;
            System.err.println(toString() + _reason);
            return(false);
        }

        SnmpVar var = vbl.getSnmpVarAt(idx);
        switch(getCommand()){
        case snmpCmdGetNext:
        case snmpCmdWalk:
            var.setValueEndOfMibView();
            break;

        case snmpCmdGet:
            var.setValueNoSuchInstance();
            break;

        default:
            return(false);
        }

        return(true);
    }

    SnmpProxyServiceIf getProxyServer()
    {
        return(_proxyServer);
    }
    void setProxyServer(SnmpProxyServiceIf psrv)
    {
        // Status 17 is set before the proxy is attached.
        setRequestStatus(17);
        _proxyServer = psrv;
    }
}
