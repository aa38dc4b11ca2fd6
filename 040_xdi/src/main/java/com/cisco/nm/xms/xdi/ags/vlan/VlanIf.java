/*
 * Serializable record linking an interface index to its VLAN, trunking flag and mode.
 */
package com.cisco.nm.xms.xdi.ags.vlan;

import java.io.Serializable;

public class VlanIf implements Serializable {

    public Vlan vlan;
    public int ifIndex;
    public boolean isTrunking;
    public VlanMode vlanMode;
}
