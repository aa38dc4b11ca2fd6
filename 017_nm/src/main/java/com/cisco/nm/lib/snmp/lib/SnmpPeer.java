package com.cisco.nm.lib.snmp.lib;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

/**
 * This class represents the snmp agent host.
 * peer is defined by IPAddress or hostname and udp port.
 * for the snmp requests like get/getNext/set , user can pass an instance
 * of this class to template API.
 * <P>
 * <hr>
 * <P><font color="red" size="4">
 *     Exception Summary</font><br>
 *       UnknownHostException<br>
*/
public class SnmpPeer {
    private volatile SnmpReqDispatcher _reqDispatcher;
    private volatile SnmpEventDispatcher _evtDispatcher;
    private InetAddress _devAddr = null;
    SnmpPeerStats _stats;
    /**
     * Copied from the static default when the peer is built, so a later setDefaultPort does not
     * change existing peers.
     */
    private int _port = SnmpPeer._DefaultPort;
    private int _maxVarbindLimit = SnmpConst.MAX_VARBIND_LIMIT;
    private int _maxSnmpPacketSize = SnmpConst.defaultSnmpRequestPktSize;
    /**
     * Also copied at construction; setMaxOutReq affects only peers created afterwards.
     */
    int _maxOutstandingReq = SnmpPeer._DefaultmaxOutstandingReq;

    static int _DefaultPort = 161;

    public static int getDefaultPort()
    {
    	return _DefaultPort;
    }
    
/** 
* Helper method to set the default port number
* # parm : devPort int value of port number
**/
    public static void setDefaultPort(int devPort)
    {
    	// Only peers created after this call use the new port; existing peers keep the value they
    	// copied.
    	_DefaultPort = devPort;
    }
    
    private SnmpSession _DefaultSnmpSession = null;
    static int _DefaultmaxOutstandingReq = 1;
    private byte[] _engineID = null,
                   _authRKey = null,
                   _authWKey = null;

    private int _engineTime = 0,
                _engineBoots = 0;

    private long _systemTime = 0L;
    
    public static final Class _Class = SnmpPeer.class;
    
    /**
     * Taken from the static flag when the peer is built; enableMultiCredMode does not change
     * existing peers, only setMultipleCommunity does.
     */
    private boolean _enableMultiple = SnmpPeer._isMultiCred;
   static boolean _isMultiCred = false;

    public static void enableMultiCredMode(boolean b) {
        SnmpPeer._isMultiCred = b;
    }

    public static void setMaxOutReq(int paramInt)
    {
    	_DefaultmaxOutstandingReq = paramInt;
    }
    
    public SnmpPeer(String hostname) throws UnknownHostException
    {
        // The default port, 161 unless setDefaultPort (snmp.defaultReqAgentPort) changed it.
        this(hostname, _DefaultPort);
    }

    /**
     * No name lookup is done, and the port stays at the default copied at construction.
     */
    public SnmpPeer(InetAddress addr)
    {
        this._devAddr = addr;
    }

    public SnmpPeer(String hostname, int port) throws UnknownHostException
    {
        // The name is resolved before the port is set, so an UnknownHostException means no peer is
        // created.
        useIPAddress(hostname);
        _port = port;
    }

/** 
* Helper method to resolve ip address given name.
* # parm : name to resolve
* # return InetAddress internet addres of provided name
**/
    public static InetAddress resolveAddr(String s) throws UnknownHostException {
        return InetAddress.getByName(s);
    }

/** 
* Method to set ip address from hostname
* # parm : name host name
* # return void
**/
    public void useIPAddress(String s) throws UnknownHostException {
        this._devAddr = resolveAddr(s);
    }

/** 
* To set udp port number
* # parm : port port int value
* # return void
**/
    public void setPortNumber(int port) {
        this._port = port;
    }

/** 
* Method to get ip address..formatted into ip address specific format
* # return String
**/
    public String ipAddressInUse() {
        // Only the first four bytes are read; & 0xFF turns a signed byte into 0-255, e.g. byte -64
        // prints as 192.
        byte[] addr = this._devAddr.getAddress();
        return new String(new StringBuffer().append(addr[0] & 0xFF).append(".").append(addr[1] & 0xFF).append(".").append(addr[2] & 0xFF).append(".").append(addr[3] & 0xFF).toString());
    }

/** 
* Factory method to get snmp socket associated with this peer/remote host
* # return SnmpSocket
**/
    public SnmpSocket getSocket() {
        return SnmpMain.getSocketMgr().getSocket(this);
    }

/** 
* Standard equals method implementation to compare two objects of this class.
* # parm obj object against which comparison needs to be performed
* # return true if equal else false
**/
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj instanceof SnmpPeer)) {
            SnmpPeer snmppeer = (SnmpPeer)obj;
            // Peers are equal when address and port match; dispatchers, stats, keys and engine
            // data are not compared. This peer's address must not be null.
            if ((this._devAddr.equals(snmppeer.getDestAddr())) && (this._port == snmppeer._port))
                return true;
        }
        return false;
    }

    public int hashCode() {
        return (this._devAddr == null ? 0 : this._devAddr.hashCode()) * 31 + this._port;
    }

/** 
* Method to get destination address of remote host from this peer
* # return InetAddress
**/
    public InetAddress getDestAddr() {
        return this._devAddr;
    }

/** 
* Method to get the ip address of the remote host as text
* # return String
**/
    public String getIPAddress() {
        return this._devAddr.getHostAddress();
    }

/** 
* Method to get port id 
* # return port number 
**/
    public int getDestPort() {
        return this._port;
    }

    public String getName() {
        return this._devAddr.getHostName();
    }

    public String getDevName() {
        return this._devAddr.getHostName();
    }

    public String toString() {
        return new StringBuffer().append("Peer/Port : ").append(getIPAddress()).append("/").append(this._port).toString();
    }

/** 
* Method to check whether multiplex mode is enabled for this peer
* # return true or false
**/
    public boolean isMultiplexEnabled() {
        // This call creates the request dispatcher if it does not exist yet.
        return getReqDispatcher().allowMultiplex();
    }

/** 
* Method to turn on/off multiplex mode
* # parm : flag
* # return void
**/
    public void enableMultiplex(boolean flag) {
        getReqDispatcher().allowMultiplex(flag);
    }

    /**
     * Before the dispatcher exists the peer field holds the limit; after that the dispatcher's
     * throttler holds it.
     */
    public int getMaxOutstandingReq() {
        if (_reqDispatcher != null)
            return _reqDispatcher.getMaxOutstandingReq();
        else
            return _maxOutstandingReq;
    }

    public void setMaxOutstandingReq(int i) {
        // Kept on the peer as well, so a dispatcher created later starts with this limit.
        _maxOutstandingReq = i;
        if (_reqDispatcher != null)
            _reqDispatcher.setMaxOutstandingReq(_maxOutstandingReq);
    }

/** 
* Method to get the maximum varbind limit
* # return int varbind limit
**/
    public int getVarbindLimit() {
        return _maxVarbindLimit;
    }

/** 
* Method to set the maximum varbind limit - default value is set to MAX_VARBIND_LIMIT
* # parm : i varbind limit value
**/
    public void setVarbindLimit(int i) {
        _maxVarbindLimit = i;
    }

/** 
* Method to set the maximum snmp packet size
* # parm : i packet size value
**/
    public void setMaxSnmpPktSize(int i) {
        _maxSnmpPacketSize = i;
    }

    public int getMaxSnmpPktSize() {
        return _maxSnmpPacketSize;
    }
    
//=======================================================================================================                     
    public SnmpReqDispatcher getReqDispatcher() {
        // Created on first use. The lock keeps two threads from building separate dispatchers for
        // one peer. It is always a multiplex dispatcher seeded with the current
        // outstanding-request limit.
        if (_reqDispatcher == null) {
            synchronized (this) {
                if (_reqDispatcher == null) 
                    _reqDispatcher = new SnmpMultiplexReqDispatcher(this, this._maxOutstandingReq);
            }
        }
        return _reqDispatcher;
    }

//=======================================================================================================
/**
* Handle a snmp response event sent by snmp response parser.
* user can register a listener to get snmp Response or Pdu Failure events
* See Also : SnmpEventListener
* See Also : SnmpEvent
* # parm : l listener object
* # parm: e event object
*/
    public void handleSnmpEvent(SnmpEventListener l, SnmpEvent e) {
        // Created lazily under the same lock as the request dispatcher, so all events for this
        // peer go through one dispatcher.
        if (_evtDispatcher == null) {
            synchronized (this) {
                if (_evtDispatcher == null)
                    _evtDispatcher = new SnmpEventDispatcher();
            }
        }
        _evtDispatcher.sendEvent(l, e);
    }

    void updateStats(int updtypeId, int cntValue) {
        // Stats are created on the first update, so the first update also creates them.
        if (_stats == null) {
            synchronized (this) {
                if (_stats == null)
                    _stats = new SnmpPeerStats(this);
            }
        }
        _stats.update(updtypeId, cntValue);
    }

    public String getStatistics() {
        // _stats is created only in updateStats, so this needs at least one earlier update.
        return _stats.toString();
    }

    private void init() {
        _reqDispatcher = new SnmpMultiplexReqDispatcher(this, _maxOutstandingReq);
        _evtDispatcher = new SnmpEventDispatcher();
        _stats = new SnmpPeerStats(this);
    }

/** 
* Default snmp session object data... If user doesn't pass this session store
* then library will use peer object as its internal store for snmp session.
* # return SnmpSession
**/
    public SnmpSession getDefaultSession()
    {
        // Built on first call and reused after that; setDefaultSession replaces it.
        if (this._DefaultSnmpSession == null)
        {
            _DefaultSnmpSession = new SnmpSession(this);
        }
        return _DefaultSnmpSession;
    }

/** 
* To set the default session.
* # parm session for this peer 
**/
    public void setDefaultSession(SnmpSession paramSnmpSession)
    {
        _DefaultSnmpSession = paramSnmpSession;
    }

    protected void setEngineID(byte[] paramArrayOfByte)
    {
        //Makesure engine id has not been set yet
        if (getEID() == null)
        {
            // A new array is made only when none exists or the length differs. Otherwise the
            // current array is overwritten in place, so anyone holding the array from getEID sees
            // the new bytes.
            _engineID = new byte[paramArrayOfByte.length];
        } 
        else if (getEID().length != paramArrayOfByte.length) {
            _engineID = new byte[paramArrayOfByte.length];
        }

        System.arraycopy(paramArrayOfByte, 0, getEID(), 0, paramArrayOfByte.length);
    }

/** 
* Method to set engine ID. This method takes the string format of engine ID.
* # parm engineId format should be a hex string separated by colon. e.g. 11:aa:dd 
*/
    public synchronized void setEngineID(String engineId) throws SnmpException, Exception
    {
        if (engineId == null)
        {
            throw new SnmpException("engineID should not be null");
        } 
        if ((engineId = engineId.trim()).length() == 0) {
            throw new SnmpException("engineID should not be empty");
        } 
        
        String str = ":";
	// Each colon-separated token is parsed as hex, e.g. "80:00:1f" gives bytes 0x80, 0x00, 0x1F.
	// StringTokenizer skips empty tokens, so "80::1f" gives two bytes.
	StringTokenizer st = new StringTokenizer(engineId, str);

        //first check length for max length

        if (getEID() == null)
        {
            // Capped at SnmpConst.engineIDLength; any extra tokens are ignored by the loop below.
            int len = st.countTokens() > SnmpConst.engineIDLength ? SnmpConst.engineIDLength : st.countTokens();
            _engineID = new byte[len];
        }
        else if (getEID().length != st.countTokens())
        {
            int len = st.countTokens() > SnmpConst.engineIDLength ? SnmpConst.engineIDLength : st.countTokens();
            _engineID = new byte[len];
        }
        
	int i;
        for (i=0; st.hasMoreTokens() &&
                        i < SnmpConst.engineIDLength; i++) {
	    // A token that is not hex throws NumberFormatException. Only the low byte is kept, e.g.
	    // "1ff" stores 0xFF.
	    _engineID[i] = (byte)(Integer.parseInt(st.nextToken(), 16) & 0x000000FF);
	}	
        
        // This check runs after the bytes are stored, so a too-short ID stays in _engineID when
        // the exception is thrown.
        if (i < SnmpConst.engineIDMinLength)
        {
            throw new SnmpException(_Class +
                            " EngineID length should be " +
                            SnmpConst.engineIDMinLength + 
                            "-" + SnmpConst.engineIDLength + " bytes");
        }

    }

    public synchronized void setEngineTime(int time) {
        _engineTime = time;
    }

    public synchronized void setEngineBoots(int boot) {
        _engineBoots = boot;
    }

    protected byte[] getEID() {
        return this._engineID;
    }

    public String getEngineID() {
        StringBuffer sb = null;
        if (getEID() != null)
        {
            int i;
            sb = new StringBuffer();
            for (i=0; i < getEID().length; i++)
            {
                // Hex is not zero-padded, e.g. bytes 0x80, 0x0A print as "80:a"; setEngineID still
                // parses that back to the same bytes.
                sb.append(Integer.toHexString((int)getEID()[i] & 0xFF));
                if (i != getEID().length-1)
                    sb.append(":");
                
            }
            return sb.toString();
        }
        // Returns null when no engine ID has been set.
        return null;
    }

    public int getEngineTime() {
        return _engineTime;
    }

    public int getEngineBoots() {
        return _engineBoots;
    }
    
    public void setSystemTime(long time) {
        _systemTime = time;
    }

    public long getSystemTime() {
        return _systemTime;
    }

/**
* This method copies the cached read key into the given buffer, if one is cached.
* See Also : SnmpAuthenticationV1 
* See Also : SnmpAuthenticationV2
*/
    public final synchronized void getLocalizedKey(byte[] b) throws Exception {
        // b must be at least as long as the cached read key. When no key is cached, the caller's
        // buffer is left unchanged.
        if (b != null)
        {
            if (_authRKey != null)
            {
                System.arraycopy(_authRKey, 0, b, 0, _authRKey.length);
            }
            else b = null;
        }
        else {
            throw new SnmpException("get : authKey should not be null"); 
        }
    }

    public final synchronized void setLocalizedKey(byte[] b) {
        if (b != null)
        {
            // Existing arrays are reused when their length matches b; otherwise new arrays are
            // made.
            if (_authRKey == null || _authRKey.length != b.length) {
                _authRKey = new byte[b.length];
            }
            if (_authWKey == null || _authWKey.length != b.length) {
                _authWKey = new byte[b.length];
            }
            System.arraycopy(b, 0, _authRKey, 0, b.length);

            System.arraycopy(b, 0, _authWKey, 0, b.length);
        }
        else {
            // A null key clears both cached keys.
            _authRKey = null;
            _authWKey = null;
        }
    }

    protected final synchronized void setRKey(byte[] b) {
        // Stores the given array itself, unlike setLocalizedKey, which copies into its own arrays.
        _authRKey = b;
    }

    protected final synchronized byte[] getRKey() {
        return this._authRKey;
    }

    protected final synchronized void setWKey(byte[] b) {
        this._authWKey = b;
    }

    protected final synchronized byte[] getWKey() {
        return this._authWKey;
    }

    protected final synchronized boolean isRKeyCached() {
        return (this._authRKey != null);
    }

    protected final synchronized boolean isWKeyCached() {
        return (this._authWKey != null);
    }

    public static final InetAddress getSourceIpAddress() throws UnknownHostException {
        return InetAddress.getLocalHost();
    }

/**
* This method is user to find whether user is using multiple community v1/v2.
*/
    public final boolean isMultipleCommunity() {
        return _enableMultiple;
    }

/**
* This method is used by the application to use a peer object for both v1 and v2.
* # param b is boolean value to set/unset multiple community
*/
    public final void setMultipleCommunity(boolean b) {
        this._enableMultiple = b;
    }
	        
}
