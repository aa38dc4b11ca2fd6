/*
 * Describes the CISCO-VTP-MIB module for the Mib base class. createObjs registers 122 nodes in a
 * fixed order, and each call's parent number is the position of an earlier call. Inserting or
 * moving a call therefore shifts every later parent number and every position used in the
 * constructor. The constructor records which entries are indexed by which columns and which
 * entries are paired with another, again by position. The instance initializer names the module,
 * its CISCO-SMI import and the ciscoMgmt node it hangs from.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_VTP_MIB extends Mib
{

  public CISCO_VTP_MIB()
  {
    // Each row is an iObj entry position followed by its index column positions.
    // managementDomainEntry (8) is indexed by managementDomainIndex (9), and vlanTrunkPortEntry
    // (83) by vlanTrunkPortIfIndex (84). vtpVlanEntry (22) and vtpVlanEditEntry (50) take
    // managementDomainIndex plus their own index, 23 and 51.
    _objIdxs = new short[][] { { 8, 9 }, { 22, 9, 23 }, { 50, 9, 51 }, { 83, 84 } };

    // Read as pairs: vtpEditControlEntry (43) and vtpStatsEntry (72), the two aObj entries, are
    // each paired with managementDomainEntry (8), and neither has a row in _objIdxs.
    _objAugs = new short[] { 43, 8, 72, 8 };
  }

  protected void createObjs()
  {
    // Position 0, the module root: parent -1 places it under the external ciscoMgmt reference with
    // sub-identifier 46.
    oObj("ciscoVtpMIB", -1, 46, (byte)1);
    oObj("vtpMIBObjects", 0, 1, (byte)1);
    oObj("vtpStatus", 1, 1, (byte)1);
    // This tObj overload takes a second, readable string after the MIB name; calls without one
    // pass only the name.
    tObj("vtpVersion", "VTP Version In Use", 2, 1, (byte)2, new ENUMERATED(1, "one", 2, "two", 3, "none"));

    tObj("vtpMaxVlanStorage", "Maximum VLANs in Storage", 2, 2, (byte)2, new Integer32(new Range[] { new Range(-1, 1023) }));

    // t1 and the other t-constants are static, so they are built at class initialization and are
    // ready here, although declared at the bottom.
    tObj("vtpNotificationsEnabled", "VTP Notifications", 2, 3, (byte)3, t1);
    oObj("vlanManagementDomains", 1, 2, (byte)1);
    oObj("managementDomainTable", 6, 1, (byte)1);
    // Position 8; columns 9 to 19 name it as parent, and both _objIdxs and _objAugs refer back to
    // it.
    iObj("managementDomainEntry", 7, 1, (byte)1);
    // Shares t2 (1 to 255) with vlanTrunkPortManagementDomain, so both hold the same range.
    tObj("managementDomainIndex", 8, 1, (byte)1, t2);
    tObj("managementDomainName", 8, 2, (byte)6, new DisplayString(32));

    tObj("managementDomainLocalMode", 8, 3, (byte)6, new ENUMERATED(1, "client", 2, "server", 3, "transparent", 4, "off"));

    tObj("managementDomainConfigRevNumber", "Configuration Revision Number", 8, 4, (byte)2, t3);

    tObj("managementDomainLastUpdater", 8, 5, (byte)2, t4);
    tObj("managementDomainLastChange", 8, 6, (byte)2, SnmpType.DateAndTime);

    tObj("managementDomainRowStatus", 8, 7, (byte)6, t5);
    tObj("managementDomainTftpServer", 8, 8, (byte)6, t4);

    tObj("managementDomainTftpPathname", 8, 9, (byte)6, SnmpType.DisplayString);

    tObj("managementDomainPruningState", 8, 10, (byte)6, new ENUMERATED(1, "enabled", 2, "disabled"));

    tObj("managementDomainVersionInUse", 8, 11, (byte)6, new ENUMERATED(1, "version1", 2, "version2", 3, "none", 4, "version3"));

    oObj("vlanInfo", 1, 3, (byte)1);
    oObj("vtpVlanTable", 20, 1, (byte)1);
    iObj("vtpVlanEntry", 21, 1, (byte)1);
    // t6 (0 to 4095) is shared by the index, ring, parent and translational columns here and in
    // the edit table, and by the native-VLAN and modified-VLAN columns.
    tObj("vtpVlanIndex", "VLAN Number", 22, 1, (byte)1, t6);
    tObj("vtpVlanState", "VLAN State", 22, 2, (byte)2, new ENUMERATED(1, "operational", 2, "suspended", 3, "mtuTooBigForDevice", 4, "mtuTooBigForTrunk"));

    tObj("vtpVlanType", "VLAN Type", 22, 3, (byte)2, t7);
    tObj("vtpVlanName", "VLAN Name", 22, 4, (byte)2, t8);

    tObj("vtpVlanMtu", 22, 5, (byte)2, t9);
    tObj("vtpVlanDot10Said", 22, 6, (byte)2, t10);

    tObj("vtpVlanRingNumber", 22, 7, (byte)2, t6);
    tObj("vtpVlanBridgeNumber", 22, 8, (byte)2, t11);

    tObj("vtpVlanStpType", 22, 9, (byte)2, new ENUMERATED(1, "ieee", 2, "ibm", 3, "hybrid"));

    tObj("vtpVlanParentVlan", 22, 10, (byte)2, t6);
    tObj("vtpVlanTranslationalVlan1", 22, 11, (byte)2, t6);

    tObj("vtpVlanTranslationalVlan2", 22, 12, (byte)2, t6);
    tObj("vtpVlanBridgeType", 22, 13, (byte)2, t12);

    tObj("vtpVlanAreHopCount", 22, 14, (byte)2, t13);
    tObj("vtpVlanSteHopCount", 22, 15, (byte)2, t13);

    tObj("vtpVlanIsCRFBackup", 22, 16, (byte)2, t1);
    tObj("vtpVlanTypeExt", 22, 17, (byte)2, t14);

    // Position 40, the last column of vtpVlanEntry (22); vlanEdit at 41 starts the next subtree.
    tObj("vtpVlanIfIndex", 22, 18, (byte)2, new Integer32(new Range[] { new Range(0, 2147483647) }));

    oObj("vlanEdit", 1, 4, (byte)1);
    oObj("vtpEditControlTable", 41, 1, (byte)1);
    // Registered with aObj instead of iObj: position 43 has no _objIdxs row and is paired with 8
    // in _objAugs.
    aObj("vtpEditControlEntry", 42, 1, (byte)1);

    tObj("vtpVlanEditOperation", 43, 1, (byte)6, new ENUMERATED(1, "none", 2, "copy", 3, "apply", 4, "release", 5, "restartTimer"));

    tObj("vtpVlanApplyStatus", 43, 2, (byte)2, new ENUMERATED(1, new String[] { "inProgress", "succeeded", "configNumberError", "inconsistentEdit", "tooBig", "localNVStoreFail", "remoteNVStoreFail", "editBufferEmpty", "someOtherError" }));

    tObj("vtpVlanEditBufferOwner", 43, 3, (byte)6, SnmpType.OCTET_STRING);
    tObj("vtpVlanEditConfigRevNumber", 43, 4, (byte)6, t3);

    tObj("vtpVlanEditModifiedVlan", 43, 5, (byte)2, t6);
    oObj("vtpVlanEditTable", 41, 2, (byte)1);

    // Position 50 mirrors vtpVlanEntry, and its columns reuse the same t-constants, with 6 in the
    // byte argument where the status table has 2, except for vtpVlanEditTypeExt.
    iObj("vtpVlanEditEntry", 49, 1, (byte)1);
    tObj("vtpVlanEditIndex", 50, 1, (byte)1, t6);

    tObj("vtpVlanEditState", 50, 2, (byte)6, new ENUMERATED(1, "operational", 2, "suspended"));

    tObj("vtpVlanEditType", 50, 3, (byte)6, t7);
    tObj("vtpVlanEditName", 50, 4, (byte)6, t8);

    tObj("vtpVlanEditMtu", 50, 5, (byte)6, t9);
    tObj("vtpVlanEditDot10Said", 50, 6, (byte)6, t10);

    tObj("vtpVlanEditRingNumber", 50, 7, (byte)6, t6);
    tObj("vtpVlanEditBridgeNumber", 50, 8, (byte)6, t11);

    tObj("vtpVlanEditStpType", 50, 9, (byte)6, new ENUMERATED(1, "ieee", 2, "ibm", 3, "auto"));

    tObj("vtpVlanEditParentVlan", 50, 10, (byte)6, t6);
    tObj("vtpVlanEditRowStatus", 50, 11, (byte)6, t5);

    tObj("vtpVlanEditTranslationalVlan1", 50, 12, (byte)6, t6);
    tObj("vtpVlanEditTranslationalVlan2", 50, 13, (byte)6, t6);

    tObj("vtpVlanEditBridgeType", 50, 14, (byte)6, t12);
    tObj("vtpVlanEditAreHopCount", 50, 15, (byte)6, t13);

    tObj("vtpVlanEditSteHopCount", 50, 16, (byte)6, t13);
    tObj("vtpVlanEditIsCRFBackup", 50, 17, (byte)6, t1);

    tObj("vtpVlanEditTypeExt", 50, 18, (byte)2, t14);
    tObj("vtpVlanEditTypeExt2", 50, 19, (byte)6, t14);

    oObj("vtpStats", 1, 5, (byte)1);
    oObj("vtpStatsTable", 70, 1, (byte)1);
    aObj("vtpStatsEntry", 71, 1, (byte)1);
    // Eight counters, positions 73 to 80, all Counter32 through t15, under the aObj entry at 72.
    tObj("vtpInSummaryAdverts", 72, 1, (byte)2, t15);
    tObj("vtpInSubsetAdverts", 72, 2, (byte)2, t15);
    tObj("vtpInAdvertRequests", 72, 3, (byte)2, t15);
    tObj("vtpOutSummaryAdverts", 72, 4, (byte)2, t15);
    tObj("vtpOutSubsetAdverts", 72, 5, (byte)2, t15);
    tObj("vtpOutAdvertRequests", 72, 6, (byte)2, t15);
    tObj("vtpConfigRevNumberErrors", 72, 7, (byte)2, t15);
    tObj("vtpConfigDigestErrors", 72, 8, (byte)2, t15);

    oObj("vlanTrunkPorts", 1, 6, (byte)1);
    oObj("vlanTrunkPortTable", 81, 1, (byte)1);
    iObj("vlanTrunkPortEntry", 82, 1, (byte)1);
    // Position 84, the sole index column of vlanTrunkPortEntry in _objIdxs; its range starts at 1,
    // whereas vtpVlanIfIndex starts at 0.
    tObj("vlanTrunkPortIfIndex", 83, 1, (byte)1, new Integer32(new Range[] { new Range(1, 2147483647) }));

    tObj("vlanTrunkPortManagementDomain", "VTP Management Domain Index", 83, 2, (byte)6, t2);

    tObj("vlanTrunkPortEncapsulationType", "Desired VLAN Encapsulation Type", 83, 3, (byte)6, new ENUMERATED(1, "isl", 2, "dot10", 3, "lane", 4, "dot1Q", 5, "negotiate"));

    tObj("vlanTrunkPortVlansEnabled", "Allowed VLANs", 83, 4, (byte)6, t16);
    tObj("vlanTrunkPortNativeVlan", "VLAN Index of Native Frames", 83, 5, (byte)6, t6);

    tObj("vlanTrunkPortRowStatus", "VLAN Trunk Port Row Status", 83, 6, (byte)6, t5);

    tObj("vlanTrunkPortInJoins", "VTP Join Messages Received", 83, 7, (byte)2, t15);
    tObj("vlanTrunkPortOutJoins", "VTP Join Messages Transmitted", 83, 8, (byte)2, t15);
    tObj("vlanTrunkPortOldAdverts", "Unsupported VTP Messages Received", 83, 9, (byte)2, t15);

    tObj("vlanTrunkPortVlansPruningEligible", "Pruning Eligible VLANs", 83, 10, (byte)6, t16);

    tObj("vlanTrunkPortVlansXmitJoined", "Pruning Requested VLANs", 83, 11, (byte)2, t16);

    tObj("vlanTrunkPortVlansRcvJoined", "Active VLANs", 83, 12, (byte)2, t16);

    tObj("vlanTrunkPortDynamicState", "Trunking Administrative Status", 83, 13, (byte)6, new ENUMERATED(1, "on", 2, "off", 3, "desirable", 4, "auto", 5, "onNoNegotiate"));

    tObj("vlanTrunkPortDynamicStatus", "Trunking Operational Status", 83, 14, (byte)2, new ENUMERATED(1, "trunking", 2, "notTrunking"));

    tObj("vlanTrunkPortVtpEnabled", 83, 15, (byte)6, t1);

    tObj("vlanTrunkPortEncapsulationOperType", "Active VLAN Encapsulation Type", 83, 16, (byte)2, new ENUMERATED(1, new String[] { "isl", "dot10", "lane", "dot1Q", "negotiating", "notApplicable" }));

    // Positions 100 to 111 use t17, the one-argument form, where the columns at 87 and 93 to 95
    // use the two-argument t16.
    tObj("vlanTrunkPortVlansEnabled2k", 83, 17, (byte)6, t17);
    tObj("vlanTrunkPortVlansEnabled3k", 83, 18, (byte)6, t17);
    tObj("vlanTrunkPortVlansEnabled4k", 83, 19, (byte)6, t17);
    tObj("vtpVlansPruningEligible2k", 83, 20, (byte)6, t17);
    tObj("vtpVlansPruningEligible3k", 83, 21, (byte)6, t17);
    tObj("vtpVlansPruningEligible4k", 83, 22, (byte)6, t17);
    tObj("vlanTrunkPortVlansXmitJoined2k", 83, 23, (byte)2, t17);
    tObj("vlanTrunkPortVlansXmitJoined3k", 83, 24, (byte)2, t17);
    tObj("vlanTrunkPortVlansXmitJoined4k", 83, 25, (byte)2, t17);
    tObj("vlanTrunkPortVlansRcvJoined2k", 83, 26, (byte)2, t17);
    tObj("vlanTrunkPortVlansRcvJoined3k", 83, 27, (byte)2, t17);
    tObj("vlanTrunkPortVlansRcvJoined4k", 83, 28, (byte)2, t17);
    tObj("vlanTrunkPortDot1qTunnel", 83, 29, (byte)6, new ENUMERATED(1, "trunk", 2, "access", 3, "disabled"));

    // Parent 81 is vlanTrunkPorts rather than its entry, so this object and the next sit beside
    // the table instead of under vlanTrunkPortEntry.
    tObj("vlanTrunkPortSetSerialNo", "Advisory Lock for SNMPv2 Set", 81, 2, (byte)3, new INTEGER(new Range[] { new Range(0, 2147483647) }));

    tObj("vlanTrunkPortsDot1qTag", 81, 3, (byte)3, t1);

    // Back to parent 0: positions 115 to 121 cover the notification and conformance subtrees, and
    // position 118 hangs under vtpNotificationsObjects (117).
    oObj("vtpNotifications", 0, 2, (byte)1);
    oObj("vtpNotificationsPrefix", 115, 0, (byte)1);
    oObj("vtpNotificationsObjects", 115, 1, (byte)1);
    tObj("vtpVlanPortLocalSegment", 117, 1, (byte)2, new Integer32(new Range[] { new Range(0, 65535) }));

    oObj("vtpMIBConformance", 0, 3, (byte)1);
    oObj("vtpMIBCompliances", 119, 1, (byte)1);
    oObj("vtpMIBGroups", 119, 2, (byte)1);
  }

  {
    // Java runs this instance initializer before the constructor body. The count of 122 equals the
    // createObjs calls, positions 0 to 121.
    _name = "CISCO-VTP-MIB";
    _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-VTP-MIB.my";
    _usedMibs = new String[] { "CISCO-SMI" };
    _extObjRefs = new String[] { "ciscoMgmt" };
    _numberOfObjs = 122;
  }

  /**
   * Built once at class initialization, before any instance exists, and reused by every tObj call
   * that names the constant.
   */
  private static final SnmpType t1 = new ENUMERATED(1, "true", 2, "false");

  private static final SnmpType t2 = new Integer32(new Range[] { new Range(1, 255) });
  private static final SnmpType t3 = SnmpType.Gauge32;
  private static final SnmpType t4 = SnmpType.IpAddress;
  private static final SnmpType t5 = new ENUMERATED(1, new String[] { "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy" });

  private static final SnmpType t6 = new Integer32(new Range[] { new Range(0, 4095) });
  private static final SnmpType t7 = new ENUMERATED(1, new String[] { "ethernet", "fddi", "tokenRing", "fddiNet", "trNet", "deprecated" });

  private static final SnmpType t8 = new DisplayString(1, 32);
  private static final SnmpType t9 = new Integer32(new Range[] { new Range(1500, 18190) });

  private static final SnmpType t10 = new OCTET_STRING(4, 4);
  private static final SnmpType t11 = new Integer32(new Range[] { new Range(0, 15) });

  private static final SnmpType t12 = new ENUMERATED(1, "srt", 2, "srb");
  private static final SnmpType t13 = new Integer32(new Range[] { new Range(1, 13) });

  /**
   * Pairs bit numbers 0 to 3 with names; shared by vtpVlanTypeExt and both TypeExt columns of the
   * edit table.
   */
  private static final SnmpType t14 = new BITS(new int[] { 0, 1, 2, 3 }, new String[] { "vtpmanageable", "internal", "reserved", "rspan" });

  private static final SnmpType t15 = SnmpType.Counter32;
  private static final SnmpType t16 = new OCTET_STRING(128, 128);
  private static final SnmpType t17 = new OCTET_STRING(128);
  private static final SnmpType tEnd = null;
}
