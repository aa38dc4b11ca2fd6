/*
 * Adds an ifIndex and a physical address to the IP fields inherited from BasicIpInfo;
 * InfoOper.getIpInfo returns this type.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.xms.xdi.types.PhysAddress;

public class ExtendedIpInfo extends
        BasicIpInfo {
    public ExtendedIpInfo() {
    }

    /////////////////////////////////////////////////////////////////////////////
    // components

    public int ifIndex;

    public PhysAddress physAddr;

}
