/*
 * Describes the CISCO-TC MIB module, whose single node ciscoTextualConventions is sub-identifier 1
 * under ciscoModules, a node taken from CISCO-SMI.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class CISCO_TC extends Mib
{

  public CISCO_TC()
  {
  }

  protected void createObjs()
  {
    oObj("ciscoTextualConventions", -1, 1, (byte)1);
  }

  {
    _name = "CISCO-TC";
    _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-TC.my";
    _usedMibs = new String[] { "CISCO-SMI" };
    _extObjRefs = new String[] { "ciscoModules" };
    _numberOfObjs = 1;
  }
}
