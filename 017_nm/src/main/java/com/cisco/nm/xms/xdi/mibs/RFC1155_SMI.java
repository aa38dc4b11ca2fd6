/*
 * Describes the RFC1155-SMI module's six objects. Internet is defined by a full path, and the
 * other objects are placed below earlier objects by their position in createObjs.
 */
package com.cisco.nm.xms.xdi.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;

public class RFC1155_SMI
extends Mib {

  public RFC1155_SMI() {
    _name = "RFC1155-SMI";
    _sourcename = "RFC1155-SMI.my";
    // The count of 6 equals the defineObj calls in createObjs.
    _numberOfObjs = 6;
  }

  public static final OBJECT internet =
    Mib.createOBJECT("internet",   (byte)1);
  public static final OBJECT directory =
    Mib.createOBJECT("directory",   (byte)1);
  public static final OBJECT mgmt =
    Mib.createOBJECT("mgmt",   (byte)1);
  public static final OBJECT experimental =
    Mib.createOBJECT("experimental",   (byte)1);
  public static final OBJECT private_ =
    Mib.createOBJECT("private",   (byte)1);
  public static final OBJECT enterprises =
    Mib.createOBJECT("enterprises",   (byte)1);

  protected void createObjs() {
    // The path ends in 1, 3, 6, 1, the standard internet OID.
    defineObj(internet,  new int[] {-32768, 1, 3, 6, 1});
    // Position 0 is internet, so directory, mgmt, experimental and private become 1.3.6.1.1 to
    // 1.3.6.1.4.
    defineObj(directory,  0, 1);
    defineObj(mgmt,  0, 2);
    defineObj(experimental,  0, 3);
    defineObj(private_,  0, 4);
    // Position 4 is private, so enterprises becomes 1.3.6.1.4.1.
    defineObj(enterprises,  4, 1);
  }

}
