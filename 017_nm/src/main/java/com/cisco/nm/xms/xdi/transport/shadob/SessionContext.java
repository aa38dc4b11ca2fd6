/*
 * Groups one SdiSnmpSession, a MibInfo and a table of user sessions. Only the SNMP session is
 * serialized; after reading, readObject supplies a new empty table, and _mibInfo stays null until
 * setMibInfo is called.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.util.mibservice.MibInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class SessionContext implements Serializable {

    SdiSnmpSession _cvSnmpSession;

    transient MibInfo _mibInfo;

    public SessionContext()  {}

    /**
     * The copy gets its own SdiSnmpSession, built through createSnmpSession, but shares the same
     * user table and MibInfo objects with the source.
     */
    public SessionContext( SessionContext sessionContext )
        throws ShadobException
    {
        _cvSnmpSession = new SdiSnmpSession( sessionContext.cvSnmpSession() );
        _userSessionTable = sessionContext._userSessionTable;
        _mibInfo = sessionContext._mibInfo;
    }

    public void setSdiSnmpSession(SdiSnmpSession cvSnmpSession) {
        _cvSnmpSession = cvSnmpSession;
    }

    public SdiSnmpSession cvSnmpSession() {
        return _cvSnmpSession;
    }

    public void setMibInfo( MibInfo mibInfo ) {
        _mibInfo = mibInfo;
    }

    public MibInfo mibInfo() {
        return _mibInfo;
    }

    public Enumeration userSessionList() {
        return _userSessionTable.keys();
    }

    /**
     * Requires an SdiSnmpSession to have been set.
     */
    public String toString() {
        return _cvSnmpSession.toString();
    }

    private void readObject( ObjectInputStream in )
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        _userSessionTable = new Hashtable();
    }

    /**
     * Transient like _mibInfo, so a deserialized context starts with an empty table.
     */
    transient Hashtable _userSessionTable = new Hashtable();
}
