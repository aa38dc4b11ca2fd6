/*
 * Serializable route record holding an index, destination and next-hop addresses, and a RouteType;
 * its fields are public and assigned directly by callers.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.xms.xdi.types.PhysAddress;

import java.io.Serializable;

/**
 * Type: BasicRoute
 */
public class BasicRoute implements Serializable {
    public BasicRoute() {
    }

    /////////////////////////////////////////////////////////////////////////////
    // components

    public int index;

    public PhysAddress destination;

    public PhysAddress nextHop;

    public RouteType type;

}
