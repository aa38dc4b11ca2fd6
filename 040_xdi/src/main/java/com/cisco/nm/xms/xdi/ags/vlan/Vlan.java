/*
 * Serializable record of one VLAN: its type, name and index.
 */
package com.cisco.nm.xms.xdi.ags.vlan;

import java.io.Serializable;

public class Vlan implements Serializable {

    public VlanType vlanType;
    public String vlanName;
    public int vlanIndex;
}
