package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;

/**
 * CISCO-SMI: the enterprise node (enterprises 9) and its management branch, which the package's
 * CISCO-* MIBs hang from.
 */
public class CISCO_SMI
    extends Mib
{
    public CISCO_SMI()
    {
        _name           = "CISCO-SMI";
        _sourcename     = "CISCO-SMI.my";
        _usedMibs       = new String[] { "SNMPv2-SMI" };
        _extObjRefs     = new String[] { "enterprises" };
        _numberOfObjs   = 2;
    }

    public static final OBJECT cisco = Mib.createOBJECT("cisco", (byte) 1);
    public static final OBJECT ciscoMgmt = Mib.createOBJECT("ciscoMgmt", (byte) 1);

    protected void createObjs()
    {
        // Parent -1 is the external enterprises, so cisco is 1.3.6.1.4.1.9.
        defineObj(cisco, -1, 9);
        defineObj(ciscoMgmt, 0, 9);
    }
}
