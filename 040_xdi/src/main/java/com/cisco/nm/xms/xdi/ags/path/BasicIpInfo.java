/*
 * Serializable holder for an IP network address, subnet and subnet mask, each a public PhysAddress
 * field that stays null until a caller assigns it.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.xms.xdi.types.PhysAddress;

import java.io.Serializable;

/**
 * Type: BasicIpInfo
 */
public class BasicIpInfo implements Serializable {
    public BasicIpInfo() {
    }

    /////////////////////////////////////////////////////////////////////////////
    // components

    public PhysAddress ntwkAddr;

    public PhysAddress subnet;

    public PhysAddress subnetMask;

}
