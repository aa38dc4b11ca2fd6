/*
 * Describes one MIB module to the Mib base class: the constructor records its name, source path,
 * required module and external reference, and createObjs registers its single object node.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;

/**
 * Mib definition module for HCNUM-TC
 */

public class
HCNUM_TC extends Mib
{
    public HCNUM_TC()
    {
        _name                           = "HCNUM-TC";
        _sourcename                     = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/HCNUM-TC.my";
        _usedMibs                       = new String[] {"SNMPv2-SMI"};
        _extObjRefs                     = new String[] {"mib-2"};
        // Matches the one oObj call made in createObjs below.
        _numberOfObjs                   = 1;
    }


    protected void  createObjs ()
    {	
	oObj ("hcnumTC", /*voof:oid*/-1, /*voof:dpid*/78, /*voof:t*/(byte)1);
	
    }
}
