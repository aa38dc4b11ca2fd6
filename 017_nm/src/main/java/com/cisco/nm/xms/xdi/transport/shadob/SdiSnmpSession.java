/*
 * Holds the settings of one SNMP target (host, display name, read and write communities, timeout,
 * retry count, version and port) and builds an SnmpSession on a new SnmpPeer from them. Every
 * constructor except the empty one ends by calling createSnmpSession. setHost and setPort call it
 * again and so replace the session, while the community, timeout, retry and version setters change
 * the existing session in place. The session and peer are transient, so after deserialization they
 * are null until createSnmpSession runs.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.futureapi.SnmpCommunity;
import com.cisco.nm.lib.snmp.futureapi.SnmpPeerManager;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpPeer;
import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.util.EngineOpts;

public class SdiSnmpSession extends Session
{
    public SdiSnmpSession()  {
    }

    /**
     * Copies every setting, including version and port, but not the session objects;
     * createSnmpSession then builds a separate peer and session for the copy.
     */
    public SdiSnmpSession(SdiSnmpSession cvSnmpSession)
        throws ShadobException
    {
        _host = cvSnmpSession.host();
        _hostDisplayName = cvSnmpSession.hostDisplayName();
        _rdc = cvSnmpSession.rdCommunity();
        _wrc = cvSnmpSession.wrCommunity();
        _timeout = cvSnmpSession.timeout();
        _numOfRetry = cvSnmpSession.numOfRetry();
        _version = cvSnmpSession.version();
        _port    = cvSnmpSession.port();
        createSnmpSession();
    }

    public SdiSnmpSession(String host,
                          String hostDisplayName,
                          String rdc,
                          String wrc,
                          int    timeout,
                          int    numOfRetry)
        throws ShadobException
    {
        _host = host;
        _hostDisplayName = hostDisplayName;
        _rdc = rdc;
        _wrc = wrc;
        _timeout = timeout;
        _numOfRetry = numOfRetry;
        // The port stays 161 unless EngineOpts.defaultSnmpPort is positive. For example, a default
        // of 1161 is used as given, while 0 keeps 161.
        if ( EngineOpts.defaultSnmpPort > 0 ) {
            _port = EngineOpts.defaultSnmpPort;
        }
        createSnmpSession();
    }

    public SdiSnmpSession(String host,
                          String hostDisplayName,
                          String rdc,
                          String wrc,
                          int    timeout,
                          int    numOfRetry,
                          int    portnum)
        throws ShadobException
    {
        _host = host;
        _hostDisplayName = hostDisplayName;
        _rdc = rdc;
        _wrc = wrc;
        _timeout = timeout;
        _numOfRetry = numOfRetry;
        _port    = portnum;
        createSnmpSession();
    }

    /**
     * Requires the fields to be set first. The protocol version is changed only for V2C; for V1
     * the parameters keep their initial value. It also sets the port and communities on the peer
     * SnmpPeerManager returns for _host and on that peer's session. Any failure is logged and
     * rethrown as a ShadobException that names only the display name.
     */
    public void createSnmpSession() throws ShadobException  {
        try {
            _snmpPeer    =  new SnmpPeer(_host, _port);
            _snmpSession = new SnmpSession(_snmpPeer);
            _snmpSession.setTimeout(_timeout, 0);
            _snmpSession.setMaxRetry(_numOfRetry);
            _snmpSession.setRetryPolicy(retryPolicy);

            SnmpParameters param = _snmpSession.getSnmpParam();
            if (_version == V2C)
                param.setProtocolVersion(1);
            param.setRdCommunity(_rdc);
            param.setWrCommunity(_wrc);

            SnmpPeer fpeer = SnmpPeerManager.getPeer(_host);
            fpeer.setPortNumber(_port);
            SnmpSession fsess = SnmpPeerManager.getSessionForPeer(fpeer);
            SnmpParameters fparam = fsess.getSnmpParam();
            fparam.setRdCommunity(_rdc);
            fparam.setWrCommunity(_wrc);
        } catch (Exception ex) {
            SdiEngine._Log.error(
                "Failed to create SNMP session to " + _host + "!\n" + ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_SESSION_CREATE_FAIL " + _hostDisplayName);
        }
    }

    public String toString() {
        return  "SdiSnmpSession: host=" + _host +
                ", hostDisplayName=" + _hostDisplayName +
                ", rdc=" + _rdc +
                ", wrc=" + _wrc +
                ", _timeout=" + _timeout +
                ", _numOfRetry=" + _numOfRetry
                ;
    }

    public String host() {
        return _host;
    }

    public String hostDisplayName() {
        return _hostDisplayName;
    }

    public String rdCommunity() {
        return _rdc;
    }

    public String wrCommunity() {
        return _wrc;
    }

    public int timeout() {
        return _timeout;
    }

    public int port() {
        return _port;
    }

    public int numOfRetry() {
        return _numOfRetry;
    }

    public byte version() {
        return _version;
    }

    public SnmpSession session() {
        return _snmpSession;
    }

    public SnmpPeer peer() {
        return _snmpPeer;
    }

    public SnmpParameters param() {
        return _snmpSession.getSnmpParam();
    }

    /**
     * Overrides Session.setHost so that the display name resets to the host and a new session is
     * built.
     */
    public void setHost(String host) throws ShadobException {
        _host = host;
        _hostDisplayName = _host;
        createSnmpSession();
    }

    public void setPort(int port) throws ShadobException {
        _port = port;
        createSnmpSession();
    }

    /**
     * Changes only _snmpSession's parameters, not those of the SnmpPeerManager session set in
     * createSnmpSession. Requires a session to have been built first.
     */
    public void setRdCommunity(String rdc) {
        SnmpParameters param = _snmpSession.getSnmpParam();
        _rdc = rdc;
        param.setRdCommunity(_rdc);
    }

    public void setWrCommunity(String wrc) {
        SnmpParameters param = _snmpSession.getSnmpParam();
        _wrc = wrc;
        param.setWrCommunity(_wrc);
    }

    public void setTimeout(int timeout) {
        _timeout = timeout;
        _snmpSession.setTimeout(_timeout, 0);
    }

    public void setRetry(int numOfRetry) {
        _numOfRetry = numOfRetry;
        _snmpSession.setMaxRetry(_numOfRetry);
    }

    /**
     * Unlike createSnmpSession, this sets the version in both cases: 1 for V2C and 0 for any other
     * byte, including V1.
     */
    public void setVersion(byte version) {
        if (version == V2C) {
            _snmpSession.getSnmpParam().setProtocolVersion(1);
        } else {
            _snmpSession.getSnmpParam().setProtocolVersion(0);
        }
        _version = version;
    }

    public void setSysUpTimeAlso(boolean mode) {
        _snmpSession.getSnmpOptions().getSysUpTimeAlso(mode);
    }

    transient SnmpSession _snmpSession = null;
    transient SnmpPeer _snmpPeer = null;

    byte _version = SdiSnmpSession.V1;
    int  _port = 161;

    public final static byte V1 = 1;
    public final static byte V2C = 2;

    /**
     * Shared by every session; its computeTimeout returns the initial timeout, so each retry waits
     * the same _timeout.
     */
    protected static RetryPolicy retryPolicy = new RetryPolicy();

    static {
        // Runs once, at class load, and adds one SnmpCommunity to the tree. An exception is only
        // printed to standard error, and the class still loads.
        try {
            SnmpCommunity cmty = new SnmpCommunity("0.0.0.0", "public","public",null,"4");
            SnmpCommunity.addToTree(cmty);
        }
        catch(Exception e) {
            System.err.println("EXCEPTION IN STATIC INITIALIZER.");
            System.err.println( "EXP : " + e);
        }
    }

    String _rdc;
    String _wrc;
    /**
     * Hides Session's field of the same name; this class's hostDisplayName and setHost use this
     * copy.
     */
    String _hostDisplayName;
    int    _timeout;
    int    _numOfRetry;
}
