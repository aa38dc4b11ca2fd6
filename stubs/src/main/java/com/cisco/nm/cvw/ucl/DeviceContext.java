package com.cisco.nm.cvw.ucl;

import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.xms.xdi.transport.shadob.ObjectDesignator;
import com.cisco.nm.xms.xdi.transport.shadob.SdiSnmpSession;
import com.cisco.nm.xms.xdi.transport.shadob.SessionContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObjectGroup;

import java.io.Serializable;
import java.util.Vector;

/**
 * Stand-in for the device-view host program: one open device's SNMP session. Shadow objects come
 * from 017's shadob: immediate ones are loaded when made; the others join the current polling
 * group, which the host loads before it reads a view or dialog and saves after a write. The host
 * starts a new group for each dialog it opens (newGroup).
 */
public class DeviceContext implements Serializable {

    transient SessionContext _session;
    transient ShadowObjectGroup _immediate;
    transient ShadowObjectGroup _polling;
    transient MibInfo _mibInfo;
    int _pollInterval;
    transient Vector _loaded = new Vector();

    /** SNMP v2c to host:port with the read and write communities; names resolve in mibInfo. */
    public DeviceContext(String host, int port, String rdCommunity, String wrCommunity, MibInfo mibInfo)
            throws ShadobException {
        SdiSnmpSession s = new SdiSnmpSession(host, host, rdCommunity, wrCommunity, 5, 1, port);
        s.setVersion(SdiSnmpSession.V2C);
        init(s, mibInfo);
    }

    private void init(SdiSnmpSession s, MibInfo mibInfo) {
        _session = new SessionContext();
        _session.setSdiSnmpSession(s);
        _session.setMibInfo(mibInfo);
        _mibInfo = mibInfo;
        _immediate = new ShadowObjectGroup(_session, ShadowObjectGroup.EAGER_OPER_MODE);
        _polling = new ShadowObjectGroup(_session, ShadowObjectGroup.LAZY_OPER_MODE);
    }

    public ShadowObject createImmediateSO(ObjectDesignator d) throws ShadobException {
        return _immediate.createShadowObject(d);
    }

    public ShadowObject createSO(ObjectDesignator d) throws ShadobException {
        return _polling.createShadowObject(d);
    }

    /**
     * Loads the current polling group and starts a new one for what is made from now on; the
     * loaded groups are kept, so that reload reads them all again.
     */
    public ShadowObjectGroup loadGroup() throws ShadobException {
        ShadowObjectGroup g = _polling;
        g.load();
        _loaded.addElement(g);
        newGroup();
        return g;
    }

    /** Reads every group loadGroup loaded again. */
    public void reload() throws ShadobException {
        for (int i = 0; i < _loaded.size(); i++)
            ((ShadowObjectGroup) _loaded.elementAt(i)).load();
    }

    /** The communities of the subdevice at ipAddress: this session's own, where it is that device. */
    public String[] subDevCommStr(String ipAddress) {
        return ipAddress.equals(ipAddress()) ? new String[] {rdCommunity(), wrCommunity()} : null;
    }

    /** Starts a polling group of its own for what is made from now on, and returns it. */
    public ShadowObjectGroup newGroup() {
        return _polling = new ShadowObjectGroup(_session, ShadowObjectGroup.LAZY_OPER_MODE);
    }

    /** The same device in a session of its own, whose communities may be changed. */
    public DeviceContext newSession() throws ShadobException {
        DeviceContext dc = new DeviceContext(ipAddress(), session().port(), rdCommunity(), wrCommunity(), _mibInfo);
        dc._pollInterval = _pollInterval;
        return dc;
    }

    /** The device at another address (a module's own agent), with this one's communities. */
    public DeviceContext newSession(String ipAddress) throws ShadobException {
        return newSession(ipAddress, rdCommunity(), wrCommunity());
    }

    /** The device at another address (a module's own agent), with its communities. */
    public DeviceContext newSession(String ipAddress, String rdCommunity, String wrCommunity) throws ShadobException {
        return new DeviceContext(ipAddress, session().port(), rdCommunity, wrCommunity, _mibInfo);
    }

    public DeviceContext setSnmpVersionV2c() {
        session().setVersion(SdiSnmpSession.V2C);
        return this;
    }

    /** SNMP timeout in seconds. */
    public DeviceContext setTimeout(int seconds) {
        session().setTimeout(seconds);
        return this;
    }

    public DeviceContext setRdCommunity(String c) {
        session().setRdCommunity(c);
        return this;
    }

    public DeviceContext setWrCommunity(String c) {
        session().setWrCommunity(c);
        return this;
    }

    /** Seconds between the host's polls of this session's views. */
    public DeviceContext setPollInterval(int seconds) {
        _pollInterval = seconds;
        return this;
    }

    public String ipAddress() {
        return session().host();
    }

    public String rdCommunity() {
        return session().rdCommunity();
    }

    public String wrCommunity() {
        return session().wrCommunity();
    }

    public SdiSnmpSession session() {
        return _session.cvSnmpSession();
    }

    public MibInfo mibInfo() {
        return _mibInfo;
    }
}
