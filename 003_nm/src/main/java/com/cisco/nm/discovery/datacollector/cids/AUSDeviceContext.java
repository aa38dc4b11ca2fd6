package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.xms.xdi.DeviceContext;

/**
 * The CallHome collector accepts a new device context only when it is this subclass.
 */
public class AUSDeviceContext extends DeviceContext
{
    public AUSDeviceContext(String name)
    throws Exception
    {
        super(name);
    }

    /**
     * Override this methond to avoid call to get sysObjectID
     */
    public SnmpOid retrieveSysObjectID() throws Exception
    {
        // Returns a fixed OID instead of querying the device for sysObjectID.
        return new SnmpOid("1.3.6.1.4.1.9.1.2");
    }
}
