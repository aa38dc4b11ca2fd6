/*
 * Describes the SNMPv2-SMI module: fifteen typeless node objects from org down to snmpModules,
 * placed under the single external node iso. createObjs links them by call position in the same
 * way as SNMPv2_MIB, and SNMPv2_MIB refers to this module's snmpModules and mib-2 nodes by name.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;

/**
 * mib SNMPv2-SMI
 */
public class SNMPv2_SMI extends Mib {

    public SNMPv2_SMI() {
        _name = "SNMPv2-SMI";
        _sourcename = "/auto/ftp/pub/mibs/v2/SNMPv2-SMI.my";
        // iso is the node that parent -1 refers to in createObjs, so org becomes iso.3.
        _extObjRefs = new String[] { "iso" };
        // Matches the fifteen defineObj calls, positions 0 through 14.
        _numberOfObjs = 15;
    }


    /**
     * object org
     */
    public static final OBJECT org = Mib.createOBJECT("org", (byte)1);


    /**
     * object dod
     */
    public static final OBJECT dod = Mib.createOBJECT("dod", (byte)1);


    /**
     * object internet
     */
    public static final OBJECT internet = Mib.createOBJECT("internet", (byte)1);

    /**
     * object directory
     */
    public static final OBJECT directory = Mib.createOBJECT("directory", (byte)1);

    /**
     * object mgmt
     */
    public static final OBJECT mgmt = Mib.createOBJECT("mgmt", (byte)1);

    /**
     * object mib-2
     */
    public static final OBJECT mib_2 = Mib.createOBJECT("mib-2", (byte)1);

    /**
     * object transmission
     */
    public static final OBJECT transmission = Mib.createOBJECT("transmission", (byte)1);


    /**
     * object experimental
     */
    public static final OBJECT experimental = Mib.createOBJECT("experimental", (byte)1);

    /**
     * object private
     */
    public static final OBJECT private_ = Mib.createOBJECT("private", (byte)1);

    /**
     * object enterprises
     */
    public static final OBJECT enterprises = Mib.createOBJECT("enterprises", (byte)1);

    /**
     * object security
     */
    public static final OBJECT security = Mib.createOBJECT("security", (byte)1);


    /**
     * object snmpV2
     */
    public static final OBJECT snmpV2 = Mib.createOBJECT("snmpV2", (byte)1);

    /**
     * object snmpDomains
     */
    public static final OBJECT snmpDomains = Mib.createOBJECT("snmpDomains", (byte)1);


    /**
     * object snmpProxys
     */
    public static final OBJECT snmpProxys = Mib.createOBJECT("snmpProxys", (byte)1);


    /**
     * object snmpModules
     */
    public static final OBJECT snmpModules = Mib.createOBJECT("snmpModules", (byte)1);

    /**
     * Parents are the zero-based positions of earlier calls: 2 is internet, 4 is mgmt, 8 is
     * private_ and 11 is snmpV2.
     */
    @Override
    protected void createObjs() {
        defineObj(org, -1, 3);

        defineObj(dod, 0, 6);

        defineObj(internet, 1, 1);

        defineObj(directory, 2, 1);

        defineObj(mgmt, 2, 2);

        // mgmt is position 4, so mib-2 is mgmt.1, and transmission then uses mib-2's position, 5.
        defineObj(mib_2, 4, 1);

        defineObj(transmission, 5, 10);

        defineObj(experimental, 2, 3);

        defineObj(private_, 2, 4);

        // Parent 8 is private_, so enterprises is private.1.
        defineObj(enterprises, 8, 1);

        defineObj(security, 2, 5);

        defineObj(snmpV2, 2, 6);

        // Parent 11 is snmpV2, and snmpModules, at position 14, is the node that SNMPv2_MIB hangs
        // snmpMIB from.
        defineObj(snmpDomains, 11, 1);

        defineObj(snmpProxys, 11, 2);

        defineObj(snmpModules, 11, 3);
    }
}
