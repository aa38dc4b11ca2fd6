/*
 * Loads four MIB modules into the given MibInfo, with SNMPv2-SMI ahead of IANAifType-MIB, which
 * lists it as used and refers to its mib-2.
 */
package com.cisco.nm.xms.xdi.mibs;

import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs.RFC1213_MIB;

public class Descr {


  static public void addMibs(MibInfo mibinfo) throws Exception {


    mibinfo.load(new SNMPv2_SMI());
    mibinfo.load(new RFC1213_MIB());
    mibinfo.load(new RFC1155_SMI());
    mibinfo.load(new IANAifType_MIB()); /* needs SNMPv2-SMI */

  }
  

}
