/*
 * Declares the same fifteen nodes, parents and sub-identifiers as SNMPv2_SMI, but under the module
 * name SNMPv2-SMI-v1 with its own source path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class SNMPv2_SMI_v1 extends Mib 
{
    public SNMPv2_SMI_v1()
    {
        _name = "SNMPv2-SMI-v1";
        _sourcename = "/users/mibbuilder/engine/mibs/v1/SNMPv2-SMI-V1SMI.my";
        _extObjRefs = new String[] { "iso" };
        // Fifteen, one for each oObj call below. The -1 in the first call refers to iso, the sole
        // outside name.
        _numberOfObjs = 15;
    }
    
    protected void createObjs()
    {
        oObj("org", -1, 3, (byte)0x01 );
        oObj("dod", 0, 6, (byte)0x01 );
        oObj("internet", 1, 1, (byte)0x01 );
        oObj("directory", 2, 1, (byte)0x01 );
        oObj("mgmt", 2, 2, (byte)0x01 );
        oObj("mib-2", 4, 1, (byte)0x01 );
        oObj("transmission", 5, 10, (byte)0x01 );
        oObj("experimental", 2, 3, (byte)0x01 );
        oObj("private", 2, 4, (byte)0x01 );
        oObj("enterprises", 8, 1, (byte)0x01 );
        oObj("security", 2, 5, (byte)0x01 );
        oObj("snmpV2", 2, 6, (byte)0x01 );
        oObj("snmpDomains", 11, 1, (byte)0x01 );
        oObj("snmpProxys", 11, 2, (byte)0x01 );
        oObj("snmpModules", 11, 3, (byte)0x01 );
    }
}
