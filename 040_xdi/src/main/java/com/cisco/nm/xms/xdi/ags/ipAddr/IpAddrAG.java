package com.cisco.nm.xms.xdi.ags.ipAddr;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * DeviceRepr-->ipAddr of type AG
 *
 * The IP address table for this device.
 */
public class IpAddrAG extends AG {
    /**
     * Starts null; readers must handle a table that was never filled.
     */
    public IpAddrEntry[] ipTable = null;

    public void g$assignToDevRepr(DevRepr dr) {
        dr.ipAddr = this;
    }
}
