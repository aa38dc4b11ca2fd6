/*
 * Describes the SNMPv2-SMI module as fifteen untyped nodes hanging from the single outside name
 * iso, declared in createObjs in the order their parent positions rely on.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class SNMPv2_SMI extends Mib 
{
    public SNMPv2_SMI()
    {
        _name = "SNMPv2-SMI";
        _sourcename = "/users/mibbuilder/engine/mibs/v2/SNMPv2-SMI.my";
        _extObjRefs = new String[] { "iso" };
        _numberOfObjs = 15;
    }
    
    protected void createObjs()
    {
        // -1 points at iso. Later second arguments are zero-based positions here, e.g. mib-2 names
        // 4 (mgmt) and enterprises names 8 (private).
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
