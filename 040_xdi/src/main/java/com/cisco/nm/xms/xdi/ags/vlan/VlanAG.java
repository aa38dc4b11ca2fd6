/*
 * Carries a VTP domain name and per-interface VLAN entries, and attaches itself to a DevRepr as
 * its vlan field.
 */
package com.cisco.nm.xms.xdi.ags.vlan;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class VlanAG extends AG {

    public String vtpDomainName;

    public VlanIf[] vlanIfs;

    public void g$assignToDevRepr(DevRepr dr) {
        dr.vlan = this;
    }
}
