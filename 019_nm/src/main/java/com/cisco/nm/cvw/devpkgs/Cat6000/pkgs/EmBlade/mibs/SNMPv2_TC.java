/*
 * Registers SNMPv2-TC as a module with no objects: the count is zero and createObjs declares
 * nothing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class SNMPv2_TC extends Mib 
{
    public SNMPv2_TC()
    {
        _name = "SNMPv2-TC";
        _sourcename = "/users/mibbuilder/engine/mibs/v2/SNMPv2-TC.my";
        _numberOfObjs = 0;
    }
    
    protected void createObjs()
    {
    }
}
