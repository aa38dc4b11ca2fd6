package com.cisco.nm.xms.xdi;

import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpVarFuture;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;
import com.cisco.nm.xms.xdi.daa.DAA;
import com.cisco.nm.xms.xdi.daa.DAARepositoryIf;
import com.cisco.nm.xms.xdi.daa.DAAType;
import com.cisco.nm.xms.xdi.interfaces.PersistorArgIf;
import com.cisco.nm.xms.xdi.transport.cmdsvc.CmdSvcAdapter;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobSession;
import com.cisco.nm.xms.xdi.util.dtmatcher.DtList;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Hashtable;

/**
   A device context manages a network connection to a device and its device
   data through the connection. The device data may be System OID,
   Device Access Attributes(DAA), or any data obtained by accessing a device,
   such Shadob object values..
   A device context defines:
   1. how a client operates on a Device, its system OID and shadob session;
   2. how sysObjectID, singleton DAA and shadob session are cached;
   3. how device data can be stored and restored.
*/

public class DeviceContext implements Serializable, PersistorArgIf {

  public static DAARepositoryIf _DAARepository;

  /**
   * Skips the repository check; subclasses such as ExplicitDeviceContext rely on this.
   */
  protected DeviceContext() {}

  /**
   * Copied from the static field when the instance is created; changing the static later does not
   * affect existing contexts.
   */
  protected DAARepositoryIf _daaRepository = _DAARepository;
  protected String _deviceID;

  DeviceContext _parentDC;

  /**
   * Created on first put and not serialized, so custom arguments are lost when the context is
   * serialized.
   */
  private transient Hashtable _customArgTab;

  // PersistorArgIf serialization support
  transient DtList _deviceTypeCache;
  /**
   * Not serialized, so a deserialized context always restores its device type again.
   */
  transient Exception _exception;

  /**
     Sets DAA repository instance and drops the DAA cache.
  */
  public void setDAARepository(DAARepositoryIf r) {
    _daaRepository = r;
    _daaCache = null;
  }

  /**
     Creates a DeviceContext instance for getting access to a device
     given its IP address.
     @param deviceID IP address in string format.
     @exception Exception if the Device Access Attribute Repository is not set
  */
  public DeviceContext(String deviceID) throws Exception {
    // Only the public constructor requires the static repository to be set.
    if(_DAARepository == null)
      throw new Exception("Device Access Attribute Repository not set");
    _deviceID = deviceID;
  }

  /**
     Obtains the IP address of the associated device.
     @return IP address in string format.
  */
  public String getIpAddress() {
    return _deviceID;
  }

  public String toString() {
    return _deviceID;
  }

  /**
     Sets parent device context.
     @param dc a reference to the parent device context, which may be null.
  */
  public void setParentDC(DeviceContext dc) {
    _parentDC = dc;
  }

  /**
     Gets the parent device context if it is set.
     @return the parent device context, which may be null.
  */
  public DeviceContext getParentDC() {
    return _parentDC;
  }

  /**
     Stores an argument keyed by the specified key string name.
     @param key  the argument key.
     @param value  the custom argument value.
     @return  the previous value of the specified argument key, or null if it did not have one.
  */
  public Object putCustomArg(String key,
                             Object value) {
    if(_customArgTab == null)
      _customArgTab = new Hashtable();
    return _customArgTab.put(key, value);
  }

  /**
     Obtains the value of the specified argument.
     @param key  the name of the key.
     @return  the value to which this argument key is mapped,
     or null if there is no mapping.
  */
  public Object getCustomArg(String key) {
    if(_customArgTab == null)
      return null;
    return _customArgTab.get(key);
  }

  // PersistorArgIf interface --------------------------------------------

  public int getId() {
    return 0;
  }

  public String getName() {
    //    this name shall be unique in device scope.
    return "DEVTYPE";
  }

  public byte[] getData() throws Exception {
    return SdiEngine._sdiEngine._prMgr._extLoader.serialize(_deviceTypeCache);
  }

  public void setData(byte[] data) {
    try {
      _deviceTypeCache =
          (DtList)SdiEngine._sdiEngine._prMgr._extLoader.deserialize(data);
      //      If this operation succeeds, then clear the previous exception.
      _exception = null;
    } catch(Exception ex) {
      ex.printStackTrace();
      setException(ex);
    }
  }

  public void setException(Exception ex) {
    _exception = ex;
  }

  // utils -----------------------------------------------------------------

  protected transient Hashtable _daaCache = new Hashtable();
  private SnmpOid _sysObjectID;
  protected transient SnmpSession _snmpSession;
  protected transient ShadobSession _shadobSession;

  public DAA getDAA(DAAType type) {
    if(_daaCache != null) {
      DAA daa = (DAA)_daaCache.get(type);
      // A missing attribute is looked up again on every call because null results are not cached.
      if(daa == null) {
        daa = _daaRepository.getAttr(this, type);
        if(daa != null) // null results are not cached
          _daaCache.put(type, daa);
      }
      return daa;
    }
    //   daa cache not used
    return _daaRepository.getAttr(this, type);
  }

  public String getCredential(DAAType type) {
    DAA daa = getDAA(type);
    return daa == null ? null : daa._value;
  }

  public DAA[] getCredentials() {
    return _daaRepository.getAttrs(this);
  }

  public String getSnmpReadCommunity() {
    return getCredential(DAAType.SNMP_V2_RO_COMM_STRING);
  }

  public String getSnmpWriteCommunity() {
    return getCredential(DAAType.SNMP_V2_RW_COMM_STRING);
  }

  /**
   * The credential must be present and numeric; parseInt throws otherwise.
   */
  public int getSnmpTimeout() {
    return Integer.parseInt(getCredential(DAAType.SNMP_TIMEOUT));
  }

  public int getSnmpMaxRetries() {
    return Integer.parseInt(getCredential(DAAType.SNMP_RETRIES));
  }

  /**
   * Cached after the first successful retrieval; the field is serialized with the context.
   */
  public SnmpOid getSysObjectID() throws Exception {
    if(_sysObjectID == null) {
      _sysObjectID = retrieveSysObjectID();
    }
    return _sysObjectID;
  }

  protected void setSysObjectID(SnmpOid sysObjectID) {
    _sysObjectID = sysObjectID;
  }

  //   This method can be overriden by a subclass for other sysOID retrieval mechanism
  protected SnmpOid retrieveSysObjectID() throws Exception {
    try {
      SnmpVarFuture future = new SnmpVarFuture();
      SnmpCommand cmd = new SnmpCommand(
          -96, // SNMP GET request PDU type
          future,
          _deviceID,
          new SnmpVarbindList(".1.3.6.1.2.1.1.2.0"),
          getSnmpParams());
      cmd.setSession(getSnmpSession());
      cmd.send();
      SnmpVar queryVal = (SnmpVar)future.value();
      return queryVal.getSnmpOid();
    } catch(SnmpException e) {
      throw new DeviceAccessException(e);
    }
  }

  /**
   * Uses SNMPv3 when a v3 user id is configured, otherwise the v2 community strings.
   */
  public SnmpParameters getSnmpParams() throws Exception {
    String user = getCredential(DAAType.SNMP_V3_USER_ID);
    if(user == null) {
      SnmpParameters params = new SnmpParameters(getSnmpReadCommunity(),
                                                 getSnmpWriteCommunity());
      // Integer division of the stored timeout, so 2500 becomes 2 here while the session receives
      // 2500.
      params.setTimeout(getSnmpTimeout() / 1000);
      params.setRtry(getSnmpMaxRetries());
      return params;
    } else {
      Snmpv3Param param = new Snmpv3Param();
      param.setUserName(user);
      param.setMode(2);
      param.setAuthPass(getCredential(DAAType.SNMP_V3_PASSWORD));
      param.setAuthProto(getCredential(DAAType.SNMP_V3_AUTH_ALGORITHM));
      SnmpParameters params = new SnmpParameters(param, param);
      params.setTimeout(getSnmpTimeout() / 1000);
      params.setRtry(getSnmpMaxRetries());
      return params;
    }
  }

  /**
   * Created once per context with the parameters current at that time; later credential changes do
   * not reach it.
   */
  public SnmpSession getSnmpSession() throws Exception {
    if(_snmpSession == null) {
      _snmpSession = new SnmpSession(_deviceID);
      _snmpSession.setSnmpParam(getSnmpParams());
      _snmpSession.setTimeout(0, getSnmpTimeout());
      _snmpSession.setMaxRetry(getSnmpMaxRetries());
    }
    return _snmpSession;
  }

  /**
   * Returns null instead of throwing when the session cannot be created.
   */
  public ShadobSession getShadobSession() throws Exception {
    try {
      if(_shadobSession == null) {
        _shadobSession = new ShadobSession(_deviceID, getSnmpSession());
      }
      return _shadobSession;
    }
    catch(Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Builds a new command service on each call.
   */
  public CmdSvc getCmdSvc(String protocol, String platform)
      throws Exception {
    CmdSvc cs = CmdSvcFactory.create(protocol,
                                     InetAddress.getByName(getIpAddress()),
                                     0, platform);
    cs.setDAARepository(new CmdSvcAdapter(this));
    return cs;
  }
}
