/*
 * Declares the SNMPv2-TC module with no objects: its count is zero and createObjs defines nothing.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.Mib;

/**
 * mib SNMPv2-TC
 */
public class SNMPv2_TC extends Mib {

    public SNMPv2_TC() {
        _name = "SNMPv2-TC";
        _sourcename = "/auto/ftp/pub/mibs/v2/SNMPv2-TC.my";
        _numberOfObjs = 0;
    }

    @Override
    protected void createObjs() {
    }
}
