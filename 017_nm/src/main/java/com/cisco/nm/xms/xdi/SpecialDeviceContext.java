/*
 * Device context whose sysObjectID is fixed when it is built; it also keeps a base context and a
 * device identifier.
 */
package com.cisco.nm.xms.xdi;

import com.cisco.nm.lib.snmp.lib.SnmpOid;

/**
 * Extraction of Device Context
 *
 */
public class SpecialDeviceContext
extends DeviceContext
{ 
    /**
     * constructor: 
     * @param baseDC baseDC
     * @param sysObjectID sysObjectID
     * @param deviceID deviceID
     */
    public SpecialDeviceContext(DeviceContext baseDC,
                                SnmpOid sysObjectID,
                                Object deviceID)
    {
        _baseDC = baseDC;
        _sysObjectID = sysObjectID;
        _deviceID = deviceID;
    }
    
    /**
     * Returns the OID given to the constructor, so no device query is made here.
     */
    protected SnmpOid retrieveSysObjectID()
    throws Exception
    {
        return _sysObjectID;
    }
    
    public DeviceContext _baseDC;
    public SnmpOid _sysObjectID;
    public Object _deviceID;
}
