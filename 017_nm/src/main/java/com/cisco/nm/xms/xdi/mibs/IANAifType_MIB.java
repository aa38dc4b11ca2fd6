/*
 * Describes the IANAifType-MIB module, which uses SNMPv2-SMI, refers to its external mib-2 object,
 * and defines one object.
 */
package com.cisco.nm.xms.xdi.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;

public class IANAifType_MIB
extends Mib {

  public IANAifType_MIB() {
    _name = "IANAifType-MIB";
    _sourcename = "/auto/ftp/pub/mibs/v2/IANAifType-MIB.my";
    String [] usedMibs = { "SNMPv2-SMI" };
    _usedMibs = usedMibs;
    String [] extObjRefs = { "mib-2" };
    _extObjRefs = extObjRefs;
    _numberOfObjs = 1;
  }

  public static final OBJECT ianaifType =
    Mib.createOBJECT("ianaifType",   (byte)1);

  protected void createObjs() {
    // Arc 30 under mib-2 matches the standard OID of ianaifType, mib-2.30.
    defineObj(ianaifType,  -1, 30);
  }

}
