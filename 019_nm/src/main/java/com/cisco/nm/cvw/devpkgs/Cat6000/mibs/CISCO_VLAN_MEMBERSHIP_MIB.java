/*
 * Declares the object tree of CISCO-VLAN-MEMBERSHIP-MIB to the Mib base class: the constructor
 * records the MIB name, the MIBs and outside names it relies on, the object count and the table
 * index pairs, and createObjs then registers all 50 objects in one fixed order. Each call after
 * the first names its parent by that parent's creation position, counted from 0, so the order of
 * calls is part of the data. Inserting, removing or moving a call shifts every later position and
 * calls for matching changes to later parent numbers, _numberOfObjs and _objIdxs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_VLAN_MEMBERSHIP_MIB extends Mib
{
  public CISCO_VLAN_MEMBERSHIP_MIB() {
    _name = "CISCO-VLAN-MEMBERSHIP-MIB";
    _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-VLAN-MEMBERSHIP-MIB.my";
    _usedMibs = new String[] { "IF-MIB", "CISCO-SMI" };
    _extObjRefs = new String[] { "ciscoMgmt", "ifIndex" };
    // Must equal the number of oObj, tObj and iObj calls in createObjs; here they fill positions 0
    // to 49.
    _numberOfObjs = 50;
    // Each pair starts with the position of a row entry: 14 is vmVmpsEntry and 19 is
    // vmMembershipSummaryEntry, paired with their first columns at 15 and 20. vmMembershipEntry
    // (24) and vmVoiceVlanEntry (42) take -2 instead of a column of their own, and _extObjRefs
    // names ifIndex second, after ciscoMgmt.
    _objIdxs = new short[][] { { 14, 15 }, { 19, 20 }, { 24, -2 }, { 42, -2 } };
  }

  private static final SnmpType ipAddressType = SnmpType.IpAddress;

  /**
   * One shared instance serves vmVmpsPrimary, vmNotificationsEnabled and
   * vmVoiceVlanCdpVerifyEnable.
   */
  private static final SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");

  private static final SnmpType octetString128Type = new OCTET_STRING(128);

  private static final SnmpType counter32Type = SnmpType.Counter32;

  private static final SnmpType tEnd = null;

  protected void createObjs()
  {
    // The root has no parent position; -1 stands in that slot, and 68 is its sub-identifier.
    oObj("ciscoVlanMembershipMIB", -1, 68, (byte)1);

    oObj("ciscoVlanMembershipMIBObjects", 0, 1, (byte)1);

    // Parent 1 is ciscoVlanMembershipMIBObjects, so these five groups take positions 2 to 6 and
    // are the parents used below.
    oObj("vmVmps", 1, 1, (byte)1);
    oObj("vmMembership", 1, 2, (byte)1);
    oObj("vmStatistics", 1, 3, (byte)1);
    oObj("vmStatus", 1, 4, (byte)1);
    oObj("vmVoiceVlan", 1, 5, (byte)1);

    tObj("vmVmpsVQPVersion", "VLAN Query Protocol Version", 2, 1, (byte)2, SnmpType.Integer32);
    // Both ranges are closed intervals passed to the type, so retries run from 1 to 10 and the
    // reconfirm interval from 0 to 120.
    tObj("vmVmpsRetries", "Number of VQP Request Retries", 2, 2, (byte)3, new INTEGER(new Range[] { new Range(1, 10) }));
    tObj("vmVmpsReconfirmInterval", "VQP Reconfirm Interval(0..120)", 2, 3, (byte)3, new INTEGER(new Range[] { new Range(0, 120) }));
    // Called right after vmVmpsReconfirmInterval, so it must stay directly behind the object it
    // qualifies.
    units("Minutes");

    tObj("vmVmpsReconfirm", 2, 4, (byte)3, new ENUMERATED(1, "ready", 2, "execute"));

    tObj("vmVmpsReconfirmResult", "Result of Last Reconfirm Request", 2, 5, (byte)2, new ENUMERATED(1, new String[] { "other", "inProgress", "success", "noResponse", "noVmps", "noDynamicPort", "noHostConnected" }));

    tObj("vmVmpsCurrent", "Current VMPS Used", 2, 6, (byte)2, ipAddressType);

    oObj("vmVmpsTable", 2, 7, (byte)1);

    // Parent 13 is vmVmpsTable; this entry gets position 14, which is why the three columns below
    // use 14.
    iObj("vmVmpsEntry", 13, 1, (byte)1);

    tObj("vmVmpsIpAddress", "VMPS IP Address", 14, 1, (byte)2, ipAddressType);

    tObj("vmVmpsPrimary", "Primary Server", 14, 2, (byte)6, trueFalseType);
    tObj("vmVmpsRowStatus", 14, 3, (byte)6, new ENUMERATED(1, new String[] { "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy" }));

    oObj("vmMembershipSummaryTable", 3, 1, (byte)1);

    iObj("vmMembershipSummaryEntry", 18, 1, (byte)1);

    // The summary index column allows 0 to 4095 and uses byte 1, like the structural nodes rather
    // than the readable columns.
    tObj("vmMembershipSummaryVlanIndex", 19, 1, (byte)1, new Integer32(new Range[] { new Range(0, 4095) }));
    tObj("vmMembershipSummaryMemberPorts", 19, 2, (byte)2, octetString128Type);
    tObj("vmMembershipSummaryMember2kPorts", 19, 3, (byte)2, SnmpType.OCTET_STRING);

    oObj("vmMembershipTable", 3, 2, (byte)1);

    iObj("vmMembershipEntry", 23, 1, (byte)1);

    tObj("vmVlanType", "VLAN Membership Type", 24, 1, (byte)3, new ENUMERATED(1, "static", 2, "dynamic", 3, "multiVlan"));

    tObj("vmVlan", "Assigned VLAN ID", 24, 2, (byte)3, new INTEGER(new Range[] { new Range(0, 4095) }));
    tObj("vmPortStatus", "Current VLAN Status", 24, 3, (byte)2, new ENUMERATED(1, "inactive", 2, "active", 3, "shutdown"));
    tObj("vmVlans", 24, 4, (byte)3, octetString128Type);
    tObj("vmVlans2k", 24, 5, (byte)3, octetString128Type);
    tObj("vmVlans3k", 24, 6, (byte)3, octetString128Type);
    tObj("vmVlans4k", 24, 7, (byte)3, octetString128Type);
    // Parent 4 is vmStatistics; these eight counters take sub-identifiers 1 to 8 and share one
    // Counter32 type.
    tObj("vmVQPQueries", "VQP Request Count", 4, 1, (byte)2, counter32Type);
    tObj("vmVQPResponses", "VQP Response Count", 4, 2, (byte)2, counter32Type);
    tObj("vmVmpsChanges", "VMPS Change Count", 4, 3, (byte)2, counter32Type);
    tObj("vmVQPShutdown", "VQP Shutdown Count", 4, 4, (byte)2, counter32Type);
    tObj("vmVQPDenied", "VQP Denied Count", 4, 5, (byte)2, counter32Type);
    tObj("vmVQPWrongDomain", "VQP Wrong Domain Count", 4, 6, (byte)2, counter32Type);
    tObj("vmVQPWrongVersion", "VQP Wrong Version Count", 4, 7, (byte)2, counter32Type);
    tObj("vmInsufficientResources", "VQP Insufficient Resource Count", 4, 8, (byte)2, counter32Type);
    // Parent 5 is vmStatus, the only object placed under it.
    tObj("vmNotificationsEnabled", 5, 1, (byte)3, trueFalseType);

    oObj("vmVoiceVlanTable", 6, 1, (byte)1);

    iObj("vmVoiceVlanEntry", 41, 1, (byte)1);

    // This range reaches 4096, one more than the 0..4095 used by vmVlan and the summary index.
    tObj("vmVoiceVlanId", 42, 1, (byte)3, new INTEGER(new Range[] { new Range(0, 4096) }));
    tObj("vmVoiceVlanCdpVerifyEnable", 42, 2, (byte)3, trueFalseType);

    oObj("vmNotifications", 0, 2, (byte)1);
    // Parent 45 is vmNotifications, created just above, and this prefix takes sub-identifier 0.
    oObj("vmNotificationsPrefix", 45, 0, (byte)1);

    oObj("vmMIBConformance", 0, 3, (byte)1);
    oObj("vmMIBCompliances", 47, 1, (byte)1);
    oObj("vmMIBGroups", 47, 2, (byte)1);
  }
}
