/*
 * Serializable port record with an index, a name, an AStatus admin status, an OStatus operational
 * status, and a network address and mask; all fields are public and set directly.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.xms.xdi.types.PhysAddress;

import java.io.Serializable;

public class BasicPort implements Serializable {
    public BasicPort() {
    }

    /////////////////////////////////////////////////////////////////////////////
    // components

    public int index;

    public String name;

    public AStatus adminStatus;

    public OStatus operStatus;

    public PhysAddress ntwkAddr;
    public PhysAddress ntwkMask;

}
