/*
 * Describes the SNMPv2-SMI module's fifteen objects, from org down to snmpModules, rooted at the
 * external iso reference. Each object is defined below an earlier one, and the pairs in createObjs
 * match the standard SNMPv2-SMI OID tree.
 */
package com.cisco.nm.xms.xdi.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;

public class SNMPv2_SMI
extends Mib {

  public SNMPv2_SMI() {
    _name = "SNMPv2-SMI";
    _sourcename = "/auto/ftp/pub/mibs/v2/SNMPv2-SMI.my";
    String [] extObjRefs = { "iso" };
    _extObjRefs = extObjRefs;
    // The count of 15 equals the defineObj calls in createObjs.
    _numberOfObjs = 15;
  }

  public static final OBJECT org =
    Mib.createOBJECT("org",   (byte)1);
  public static final OBJECT dod =
    Mib.createOBJECT("dod",   (byte)1);
  public static final OBJECT internet =
    Mib.createOBJECT("internet",   (byte)1);
  public static final OBJECT directory =
    Mib.createOBJECT("directory",   (byte)1);
  public static final OBJECT mgmt =
    Mib.createOBJECT("mgmt",   (byte)1);
  public static final OBJECT mib_2 =
    Mib.createOBJECT("mib-2",   (byte)1);
  public static final OBJECT transmission =
    Mib.createOBJECT("transmission",   (byte)1);
  public static final OBJECT experimental =
    Mib.createOBJECT("experimental",   (byte)1);
  public static final OBJECT private_ =
    Mib.createOBJECT("private",   (byte)1);
  public static final OBJECT enterprises =
    Mib.createOBJECT("enterprises",   (byte)1);
  public static final OBJECT security =
    Mib.createOBJECT("security",   (byte)1);
  public static final OBJECT snmpV2 =
    Mib.createOBJECT("snmpV2",   (byte)1);
  public static final OBJECT snmpDomains =
    Mib.createOBJECT("snmpDomains",   (byte)1);
  public static final OBJECT snmpProxys =
    Mib.createOBJECT("snmpProxys",   (byte)1);
  public static final OBJECT snmpModules =
    Mib.createOBJECT("snmpModules",   (byte)1);

  protected void createObjs() {
    // Org has no parent in this list and sits under the external iso as arc 3. Each later
    // non-negative first number is the call position of the standard parent, e.g. dod is 0 and 6,
    // giving org.6, which is 1.3.6.
    defineObj(org,  -1, 3);
    defineObj(dod,  0, 6);
    defineObj(internet,  1, 1);
    defineObj(directory,  2, 1);
    defineObj(mgmt,  2, 2);
    // Position 4 is mgmt, so mib-2 becomes 1.3.6.1.2.1, and transmission, under position 5,
    // becomes mib-2.10.
    defineObj(mib_2,  4, 1);
    defineObj(transmission,  5, 10);
    defineObj(experimental,  2, 3);
    defineObj(private_,  2, 4);
    // Position 8 is private, so enterprises becomes 1.3.6.1.4.1.
    defineObj(enterprises,  8, 1);
    defineObj(security,  2, 5);
    defineObj(snmpV2,  2, 6);
    // Position 11 is snmpV2, 1.3.6.1.6, so the three modules below take arcs 1 to 3 under it.
    defineObj(snmpDomains,  11, 1);
    defineObj(snmpProxys,  11, 2);
    defineObj(snmpModules,  11, 3);
  }

}
