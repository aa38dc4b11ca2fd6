/*
 * Gives a device context whose sysObjectID or device types are fixed at construction rather than
 * learned from the device. The DevType form prefills the device-type cache, so AdiEngine skips
 * restoring it, and both session getters return null.
 */
package com.cisco.nm.xms.xdi;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobSession;
import com.cisco.nm.xms.xdi.util.dtmatcher.DtList;

public class ExplicitDeviceContext extends DeviceContext {

  private SnmpOid _sysOid;

  public ExplicitDeviceContext(SnmpOid sysOid) {
    _sysOid = sysOid;
  }

  public ExplicitDeviceContext(DevType dt) {
    _deviceTypeCache = new DtList();
    _deviceTypeCache.app(dt);
  }

  /**
   * Needs the DevType constructor, which is the only one that creates the cache.
   */
  public void add(DevType dt) {
    _deviceTypeCache.app(dt);
  }

  protected SnmpOid retrieveSysObjectID() throws Exception {
    if(_sysOid == null)
      return super.retrieveSysObjectID();
    return _sysOid;
  }

  // no session is allowed in ExplicitDeviceContext
  public SnmpSession getSnmpSession() {
    return null;
  }

  // no shadob session is allowed in ExplicitDeviceContext
  public ShadobSession getShadobSession() {
    return null;
  }
}
