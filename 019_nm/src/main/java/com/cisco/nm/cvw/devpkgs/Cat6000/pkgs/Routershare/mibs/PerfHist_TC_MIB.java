/*
 * Registers one MIB module with the Mib base: its name, source path, imported module and one
 * external root name. It adds a single object, perfHistTCMIB, placed under that root with
 * subidentifier 58.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class PerfHist_TC_MIB extends Mib {

    public PerfHist_TC_MIB() {
        _name         = "PerfHist-TC-MIB";
        _sourcename   = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/PerfHist-TC-MIB.my";
        _usedMibs     = new String[] {"SNMPv2-SMI"};
        _extObjRefs         = new String[] {"mib-2"};
        _numberOfObjs       = 1;

    
    }

    protected void createObjs() {
        oObj("perfHistTCMIB", -1, 58, (byte)1); 
    }
}
