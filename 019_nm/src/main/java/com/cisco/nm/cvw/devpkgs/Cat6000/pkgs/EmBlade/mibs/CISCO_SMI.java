/*
 * Describes the CISCO-SMI MIB module for the Mib base class. createObjs registers 35 nodes, and an
 * instance initializer sets the module name, source path, import, external parent and object
 * count.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class CISCO_SMI extends Mib
{

  public CISCO_SMI()
  {
  }

  protected void createObjs()
  {
    // The root has parent -1 and sub-identifier 9 under the external enterprises reference. Each
    // later parent number is the position, counted from 0, of an earlier call, so 0 means cisco.
    oObj("cisco", -1, 9, (byte)1);
    oObj("ciscoProducts", 0, 1, (byte)1);
    oObj("local", 0, 2, (byte)1);
    oObj("temporary", 0, 3, (byte)1);
    oObj("pakmon", 0, 4, (byte)1);
    oObj("workgroup", 0, 5, (byte)1);
    oObj("otherEnterprises", 0, 6, (byte)1);
    oObj("ciscoAgentCapability", 0, 7, (byte)1);
    oObj("ciscoConfig", 0, 8, (byte)1);
    oObj("ciscoMgmt", 0, 9, (byte)1);
    oObj("ciscoExperiment", 0, 10, (byte)1);
    oObj("ciscoAdmin", 0, 11, (byte)1);
    oObj("ciscoModules", 0, 12, (byte)1);
    oObj("lightstream", 0, 13, (byte)1);
    oObj("ciscoworks", 0, 14, (byte)1);
    oObj("newport", 0, 15, (byte)1);
    oObj("ciscoPartnerProducts", 0, 16, (byte)1);
    oObj("ciscoPolicy", 0, 17, (byte)1);
    oObj("ciscoPolicyAuto", 0, 18, (byte)1);
    // Parent 11 is ciscoAdmin, the twelfth call; ciscoPartyProxy then uses 19, the position of
    // ciscoProxy.
    oObj("ciscoProxy", 11, 1, (byte)1);
    oObj("ciscoPartyProxy", 19, 1, (byte)1);
    oObj("ciscoContextProxy", 19, 2, (byte)1);
    oObj("ciscoRptrGroupObjectID", 11, 2, (byte)1);
    oObj("ciscoUnknownRptrGroup", 22, 1, (byte)1);
    oObj("cisco2505RptrGroup", 22, 2, (byte)1);
    oObj("cisco2507RptrGroup", 22, 3, (byte)1);
    oObj("cisco2516RptrGroup", 22, 4, (byte)1);
    oObj("ciscoWsx5020RptrGroup", 22, 5, (byte)1);
    oObj("ciscoChipSets", 11, 3, (byte)1);
    oObj("ciscoChipSetSaint1", 28, 1, (byte)1);
    oObj("ciscoChipSetSaint2", 28, 2, (byte)1);
    oObj("ciscoChipSetSaint3", 28, 3, (byte)1);
    oObj("ciscoChipSetSaint4", 28, 4, (byte)1);
    oObj("ciscoPIB", 17, 2, (byte)1);
    oObj("ciscoPibToMib", 18, 2, (byte)1);
  }

  {
    // Java runs this instance initializer before the constructor body, so every new CISCO_SMI gets
    // these values.
    _name = "CISCO-SMI";
    _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-SMI.my";
    _usedMibs = new String[] { "SNMPv2-SMI" };
    _extObjRefs = new String[] { "enterprises" };
    // Equals the number of createObjs calls: positions 0 to 34 make 35.
    _numberOfObjs = 35;
  }
}
