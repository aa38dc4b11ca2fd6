/*
 * Registers INET-ADDRESS-MIB with the Mib base class as one node, inetAddressMIB, numbered 76
 * under mib-2, with no types or tables.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class INET_ADDRESS_MIB extends Mib
{
    public INET_ADDRESS_MIB()
    {
        super();
        _name = "INET-ADDRESS-MIB";
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/INET-ADDRESS-MIB.my";
        _usedMibs = new String[] { "SNMPv2-SMI" };
        _extObjRefs = new String[] { "mib-2" };
        _numberOfObjs = 1;
    }

    // ----- object type definitions
    protected void createObjs()
    {
        // Parent -1 lines up with the only external reference, mib-2.
        oObj("inetAddressMIB", -1, 76, (byte) 1);
    }
}
