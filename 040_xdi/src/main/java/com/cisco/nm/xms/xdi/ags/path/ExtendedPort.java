/*
 * Extends BasicPort with an MTU, a speed, a TechType, a duplex flag and a MAC address;
 * InfoOper.getPort returns this type.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.xms.xdi.types.PhysAddress;

/**
 * Type: ExtendedPort
 */
public class ExtendedPort extends BasicPort {
    public ExtendedPort() {
        super();
    }

    /////////////////////////////////////////////////////////////////////////////
    // components

    public int mtu;

    public TechType technology;

    public int speed;

    public boolean isDuplex;

    public PhysAddress macAddress;
}
