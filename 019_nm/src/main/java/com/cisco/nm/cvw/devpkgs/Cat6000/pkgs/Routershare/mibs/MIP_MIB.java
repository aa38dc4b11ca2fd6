/*
 * Describes the MIP-MIB object tree for the MIB service. The constructor records the module name,
 * source file, imported module, external root reference, object count, and which table entries are
 * indexed by which columns. createObjs then registers every node, table, entry and column in tree
 * order. Objects are referred to by their position in that registration order, counting from 0, so
 * each call's parent argument and each _objIdxs row point back at an earlier call. Shared SnmpType
 * constants are built once in static fields and reused by many columns. Inserting or removing a
 * call shifts every later index, so the parent arguments, _objIdxs and _numberOfObjs must change
 * together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class MIP_MIB extends Mib {

  /**
   * Only sets metadata fields inherited from Mib; the objects themselves are registered by
   * createObjs.
   */
  public MIP_MIB() {
    _name       = "MIP-MIB";
    _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/MIP-MIB.my";
    // SNMPv2-SMI is the only imported module and mib-2 the only external object; the root mipMIB
    // is registered with parent -1 and sub-identifier 44.
    _usedMibs = new String[] { "SNMPv2-SMI" };
    _extObjRefs = new String[] { "mib-2" };
    // 179 equals the number of oObj, iObj and tObj calls in createObjs, which fill indexes 0 to
    // 178. The _objIdxs rows below use those same indexes: for example, {20,21,22} is
    // mipSecAssocEntry keyed by mipSecPeerAddress and mipSecSPI.
    _numberOfObjs = 179;

    // Each row: table entry index followed by the indexes of its INDEX objects
    _objIdxs = new short[][] { { 20,21,22 }, { 29,30 }, { 40,41 }, { 45,46,47 }, { 65,66,67 }, { 94,95 }, { 108,109 }, { 114,115 }, { 140,141,142 }, { 150,141 } };
  }

  // Types shared by several objects of this MIB

  private static final SnmpType ipAddressType = SnmpType.IpAddress;
  private static final SnmpType counter32Type = SnmpType.Counter32;
  private static final SnmpType integer32Type = SnmpType.Integer32;
  private static final SnmpType timeTicksType = SnmpType.TimeTicks;

  /**
   * Pairs of value and name, 1 for true and 2 for false; shared by mnCurrentHA, the registration
   * acceptance flags, faIsBusy, faRegistrationRequired and two maAdv columns.
   */
  private static final SnmpType truthValueType = new ENUMERATED(1, "true", 2, "false");

  /**
   * Names are given in order after the starting value 1, so active through destroy line up with
   * the standard RowStatus values 1 to 6; used by mnHAStatus, maAdvStatus and faCOAStatus.
   */
  private static final SnmpType rowStatusType = new ENUMERATED(1,new String[] { "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy" });

  /**
   * The range 0 to 65535 spans an unsigned 16-bit field; used for the sequence number and
   * lifetimes of the last received advertisement.
   */
  private static final SnmpType uint16Type = new INTEGER(new Range[] { new Range(0,65535) });

  /**
   * Bit positions 0 to 5 name the registration flags; mnRegFlags, faVisitorRegFlags and
   * haMobilityBindingRegFlags share this one instance, so all three read the same bits.
   */
  private static final SnmpType regFlagsType = new BITS(new int[] { 0,1,2,3,4,5 }, new String[] { "vjCompression", "gre", "minEnc", "decapsulationbyMN", "broadcastDatagram", "simultaneousBindings" });

  private static final SnmpType gauge32Type = SnmpType.Gauge32;

  private static final SnmpType tEnd = null;

  /**
   * The calls must stay in this order, because each parent argument is the index of an earlier
   * call. For example, mipSecAssocEntry names parent 19, the twentieth call (mipSecAssocTable),
   * and is itself index 20.
   */
  protected void createObjs() {

    // Arguments: name, parent object index, sub-identifier, kind (and type)

    oObj("mipMIB",-1,44,(byte)1);

    // Parent 0 is mipMIB, so this node is sub-identifier 1 under the root;
    // mipMIBNotificationPrefix and mipMIBConformance later take 2 and 3 under the same parent.
    oObj("mipMIBObjects",0,1,(byte)1);

    // These six groups become indexes 2 to 7, and later calls use them as parents: parent 4 for
    // mnSystem is mipMN, and parent 7 for haRegistration is mipHA.
    oObj("mipSystem",1,1,(byte)1);
    oObj("mipSecurity",1,2,(byte)1);
    oObj("mipMN",1,3,(byte)1);
    oObj("mipMA",1,4,(byte)1);
    oObj("mipFA",1,5,(byte)1);
    oObj("mipHA",1,6,(byte)1);

    // mnSystem, mnDiscovery and mnRegistration become indexes 8, 9 and 10, the parents of the
    // mobile node scalars and tables below.
    oObj("mnSystem",4,1,(byte)1);
    oObj("mnDiscovery",4,2,(byte)1);
    oObj("mnRegistration",4,3,(byte)1);

    // Only sub-identifier 2 is registered under mipMA, becoming index 11.
    oObj("maAdvertisement",5,2,(byte)1);

    oObj("faSystem",6,1,(byte)1);
    oObj("faAdvertisement",6,2,(byte)1);
    oObj("faRegistration",6,3,(byte)1);

    oObj("haRegistration",7,3,(byte)1);

    // Scalars hang directly under mipSystem (index 2); the BITS type pairs each bit position with
    // an entity name.
    tObj("mipEntities",2,1,(byte)2, new BITS(new int[] { 0,1,2 }, new String[] { "mobileNode", "foreignAgent", "homeAgent" }));

    tObj("mipEnable",2,2,(byte)3, new ENUMERATED(1,"enabled", 2,"disabled"));

    tObj("mipEncapsulationSupported",2,3,(byte)2, new BITS(new int[] { 0,1,2,3 }, new String[] { "ipInIp", "gre", "minEnc", "other" }));

    // The table is index 19. Its entry (20) and the entry's columns (21 onward) follow
    // immediately, so their parent numbers stay correct.
    oObj("mipSecAssocTable",3,1,(byte)1);

    iObj("mipSecAssocEntry",19,1,(byte)1);

    // mipSecPeerAddress (21) and mipSecSPI (22) are the index columns named in the row {20,21,22}.
    tObj("mipSecPeerAddress",20,1,(byte)1, ipAddressType);

    // The upper bound 4294967295 does not fit in an int, hence the long literals; the range covers
    // the whole unsigned 32-bit span.
    tObj("mipSecSPI",20,2,(byte)1, new Unsigned32(new Range[] { new Range(0L,4294967295L) }));

    tObj("mipSecAlgorithmType",20,3,(byte)6, new ENUMERATED(1,"other", 2,"md5"));

    tObj("mipSecAlgorithmMode",20,4,(byte)6, new ENUMERATED(1,"other", 2,"prefixSuffix"));

    // Both size arguments are 16, so the key has the one length 16.
    tObj("mipSecKey",20,5,(byte)6, new OCTET_STRING(16,16));

    tObj("mipSecReplayMethod",20,6,(byte)6, new ENUMERATED(1,"other", 2,"timestamps", 3,"nonces"));

    // Parent 3 goes back to mipSecurity after the table's columns, so this scalar sits beside the
    // table rather than inside its entry.
    tObj("mipSecTotalViolations",3,2,(byte)2,counter32Type);

    oObj("mipSecViolationTable",3,3,(byte)1);

    // The table is 28 and this entry is 29, keyed by mipSecViolatorAddress (30) alone, per the row
    // {29,30}.
    iObj("mipSecViolationEntry",28,1,(byte)1);

    tObj("mipSecViolatorAddress",29,1,(byte)2, ipAddressType);

    tObj("mipSecViolationCounter",29,2,(byte)2,counter32Type);

    tObj("mipSecRecentViolationSPI",29,3,(byte)2,integer32Type);

    tObj("mipSecRecentViolationTime",29,4,(byte)2,timeTicksType);

    tObj("mipSecRecentViolationIDLow",29,5,(byte)2,integer32Type);

    tObj("mipSecRecentViolationIDHigh",29,6,(byte)2,integer32Type);

    tObj("mipSecRecentViolationReason",29,7,(byte)2, new ENUMERATED(1,new String[] { "noMobilitySecurityAssociation", "badAuthenticator", "badIdentifier", "badSPI", "missingSecurityExtension", "other" }));

    tObj("mnState",8,1,(byte)2, new ENUMERATED(1,"home", 2,"registered", 3,"pending", 4,"isolated", 5,"unknown"));

    tObj("mnHomeAddress",8,2,(byte)2, ipAddressType);

    oObj("mnHATable",8,3,(byte)1);

    // mnHATable is 39 and this entry is 40; the row {40,41} keys it by mnHAAddress.
    iObj("mnHAEntry",39,1,(byte)1);

    tObj("mnHAAddress",40,1,(byte)1, ipAddressType);

    tObj("mnCurrentHA",40,2,(byte)2,truthValueType);

    tObj("mnHAStatus",40,3,(byte)6,rowStatusType);

    // mnFATable (44) sits under mnDiscovery. Its entry 45 is keyed by both of its columns,
    // mnFAAddress and mnCOA, per {45,46,47}.
    oObj("mnFATable",9,1,(byte)1);

    iObj("mnFAEntry",44,1,(byte)1);

    tObj("mnFAAddress",45,1,(byte)2, ipAddressType);

    tObj("mnCOA",45,2,(byte)2, ipAddressType);

    // A plain node at index 48 that groups scalars about the last advertisement; it is not a
    // table, so it has no _objIdxs row.
    oObj("mnRecentAdvReceived",9,2,(byte)1);

    tObj("mnAdvSourceAddress",48,1,(byte)2, ipAddressType);

    tObj("mnAdvSequence",48,2,(byte)2, uint16Type);

    tObj("mnAdvFlags",48,3,(byte)2, new BITS(new int[] { 0,1,2,3,4,5,6 }, new String[] { "vjCompression", "gre", "minEnc", "foreignAgent", "homeAgent", "busy", "regRequired" }));

    tObj("mnAdvMaxRegLifetime",48,4,(byte)2, uint16Type);
    // units takes no object argument and follows the tObj call it qualifies, so it must stay
    // directly after that call.
    units("seconds");

    tObj("mnAdvMaxAdvLifetime",48,5,(byte)2, uint16Type);
    units("seconds");

    tObj("mnAdvTimeReceived",48,6,(byte)2,timeTicksType);

    tObj("mnSolicitationsSent",9,3,(byte)2,counter32Type);

    tObj("mnAdvertisementsReceived",9,4,(byte)2,counter32Type);

    tObj("mnAdvsDroppedInvalidExtension",9,5,(byte)2,counter32Type);

    tObj("mnAdvsIgnoredUnknownExtension",9,6,(byte)2,counter32Type);

    tObj("mnMoveFromHAToFA",9,7,(byte)2,counter32Type);

    tObj("mnMoveFromFAToFA",9,8,(byte)2,counter32Type);

    tObj("mnMoveFromFAToHA",9,9,(byte)2,counter32Type);

    tObj("mnGratuitousARPsSend",9,10,(byte)2,counter32Type);

    tObj("mnAgentRebootsDectected",9,11,(byte)2,counter32Type);

    // The table is 64 and its entry 65 is keyed by mnRegAgentAddress and mnRegCOA (66 and 67).
    oObj("mnRegistrationTable",10,1,(byte)1);

    iObj("mnRegistrationEntry",64,1,(byte)1);

    tObj("mnRegAgentAddress",65,1,(byte)2, ipAddressType);

    tObj("mnRegCOA",65,2,(byte)2, ipAddressType);

    tObj("mnRegFlags",65,3,(byte)2,regFlagsType);

    tObj("mnRegIDLow",65,4,(byte)2,integer32Type);

    tObj("mnRegIDHigh",65,5,(byte)2,integer32Type);

    tObj("mnRegTimeRequested",65,6,(byte)2,integer32Type);
    units("seconds");

    tObj("mnRegTimeRemaining",65,7,(byte)2,gauge32Type);
    units("seconds");

    tObj("mnRegTimeSent",65,8,(byte)2,timeTicksType);

    tObj("mnRegIsAccepted",65,9,(byte)2,truthValueType);

    tObj("mnCOAIsLocal",65,10,(byte)2,truthValueType);

    tObj("mnRegRequestsSent",10,2,(byte)2,counter32Type);

    tObj("mnDeRegRequestsSent",10,3,(byte)2,counter32Type);

    tObj("mnRegRepliesRecieved",10,4,(byte)2,counter32Type);

    tObj("mnDeRegRepliesRecieved",10,5,(byte)2,counter32Type);

    tObj("mnRepliesInvalidHomeAddress",10,6,(byte)2,counter32Type);

    tObj("mnRepliesUnknownHA",10,7,(byte)2,counter32Type);

    tObj("mnRepliesUnknownFA",10,8,(byte)2,counter32Type);

    tObj("mnRepliesInvalidID",10,9,(byte)2,counter32Type);

    tObj("mnRepliesDroppedInvalidExtension",10,10,(byte)2,counter32Type);

    tObj("mnRepliesIgnoredUnknownExtension",10,11,(byte)2,counter32Type);

    tObj("mnRepliesHAAuthenticationFailure",10,12,(byte)2,counter32Type);

    tObj("mnRepliesFAAuthenticationFailure",10,13,(byte)2,counter32Type);

    tObj("mnRegRequestsAccepted",10,14,(byte)2,counter32Type);

    tObj("mnRegRequestsDeniedByHA",10,15,(byte)2,counter32Type);

    tObj("mnRegRequestsDeniedByFA",10,16,(byte)2,counter32Type);

    tObj("mnRegRequestsDeniedByHADueToID",10,17,(byte)2,counter32Type);

    tObj("mnRegRequestsWithDirectedBroadcast",10,18,(byte)2,counter32Type);

    // The table is 93 and its entry 94 is keyed by maInterfaceAddress alone (95).
    oObj("maAdvConfigTable",11,1,(byte)1);

    iObj("maAdvConfigEntry",93,1,(byte)1);

    tObj("maInterfaceAddress",94,1,(byte)1, ipAddressType);

    // Uses Integer32 with the same 0 to 65535 bounds that uint16Type gives as INTEGER, so this
    // column's type class differs from that of mnAdvMaxRegLifetime.
    tObj("maAdvMaxRegLifetime",94,2,(byte)6, new Integer32(new Range[] { new Range(0,65535) }));
    units("seconds");

    tObj("maAdvPrefixLengthInclusion",94,3,(byte)6, truthValueType);

    tObj("maAdvAddress",94,4,(byte)6, ipAddressType);

    // The lower bound here (4) is one above that of maAdvMinInterval (3). Each range bounds only
    // its own value; nothing here compares the two.
    tObj("maAdvMaxInterval",94,5,(byte)6, new Integer32(new Range[] { new Range(4,1800) }));
    units("seconds");

    tObj("maAdvMinInterval",94,6,(byte)6, new Integer32(new Range[] { new Range(3,1800) }));
    units("seconds");

    tObj("maAdvMaxAdvLifetime",94,7,(byte)6, new Integer32(new Range[] { new Range(4,9000) }));
    units("seconds");

    tObj("maAdvResponseSolicitationOnly",94,8,(byte)6, truthValueType);

    tObj("maAdvStatus",94,9,(byte)6,rowStatusType);

    tObj("maAdvertisementsSent",11,2,(byte)2,counter32Type);

    tObj("maAdvsSentForSolicitation",11,3,(byte)2,counter32Type);

    tObj("maSolicitationsReceived",11,4,(byte)2,counter32Type);

    // The table is 107 and its entry 108 is keyed by faSupportedCOA (109).
    oObj("faCOATable",12,1,(byte)1);

    iObj("faCOAEntry",107,1,(byte)1);

    tObj("faSupportedCOA",108,1,(byte)1, ipAddressType);

    tObj("faCOAStatus",108,2,(byte)6,rowStatusType);

    tObj("faIsBusy",13,1,(byte)2,truthValueType);

    tObj("faRegistrationRequired",13,2,(byte)3,truthValueType);

    // The table is 113 and its entry 114 is keyed by faVisitorIPAddress (115).
    oObj("faVisitorTable",14,1,(byte)1);

    iObj("faVisitorEntry",113,1,(byte)1);

    tObj("faVisitorIPAddress",114,1,(byte)2, ipAddressType);

    tObj("faVisitorHomeAddress",114,2,(byte)2, ipAddressType);

    tObj("faVisitorHomeAgentAddress",114,3,(byte)2, ipAddressType);

    tObj("faVisitorTimeGranted",114,4,(byte)2,integer32Type);
    units("seconds");

    tObj("faVisitorTimeRemaining",114,5,(byte)2,gauge32Type);
    units("seconds");

    tObj("faVisitorRegFlags",114,6,(byte)2,regFlagsType);

    tObj("faVisitorRegIDLow",114,7,(byte)2,integer32Type);

    tObj("faVisitorRegIDHigh",114,8,(byte)2,integer32Type);

    tObj("faVisitorRegIsAccepted",114,9,(byte)2,truthValueType);

    tObj("faRegRequestsReceived",14,2,(byte)2,counter32Type);

    tObj("faRegRequestsRelayed",14,3,(byte)2,counter32Type);

    tObj("faReasonUnspecified",14,4,(byte)2,counter32Type);

    tObj("faAdmProhibited",14,5,(byte)2,counter32Type);

    tObj("faInsufficientResource",14,6,(byte)2,counter32Type);

    tObj("faMNAuthenticationFailure",14,7,(byte)2,counter32Type);

    tObj("faRegLifetimeTooLong",14,8,(byte)2,counter32Type);

    tObj("faPoorlyFormedRequests",14,9,(byte)2,counter32Type);

    tObj("faEncapsulationUnavailable",14,10,(byte)2,counter32Type);

    tObj("faVJCompressionUnavailable",14,11,(byte)2,counter32Type);

    tObj("faHAUnreachable",14,12,(byte)2,counter32Type);

    tObj("faRegRepliesRecieved",14,13,(byte)2,counter32Type);

    tObj("faRegRepliesRelayed",14,14,(byte)2,counter32Type);

    tObj("faHAAuthenticationFailure",14,15,(byte)2,counter32Type);

    tObj("faPoorlyFormedReplies",14,16,(byte)2,counter32Type);

    // The table is 139 and its entry 140 is keyed by haMobilityBindingMN and haMobilityBindingCOA
    // (141 and 142).
    oObj("haMobilityBindingTable",15,1,(byte)1);

    iObj("haMobilityBindingEntry",139,1,(byte)1);

    tObj("haMobilityBindingMN",140,1,(byte)2, ipAddressType);

    tObj("haMobilityBindingCOA",140,2,(byte)2, ipAddressType);

    tObj("haMobilityBindingSourceAddress",140,3,(byte)2, ipAddressType);

    tObj("haMobilityBindingRegFlags",140,4,(byte)2,regFlagsType);

    tObj("haMobilityBindingRegIDLow",140,5,(byte)2,integer32Type);

    tObj("haMobilityBindingRegIDHigh",140,6,(byte)2,integer32Type);

    tObj("haMobilityBindingTimeGranted",140,7,(byte)2,integer32Type);
    units("seconds");

    tObj("haMobilityBindingTimeRemaining",140,8,(byte)2,gauge32Type);
    units("seconds");

    // The table is 149 and its entry 150 has the row {150,141}. It is keyed by haMobilityBindingMN
    // from the binding table, and its own columns start at sub-identifier 2.
    oObj("haCounterTable",15,2,(byte)1);

    iObj("haCounterEntry",149,1,(byte)1);

    tObj("haServiceRequestsAccepted",150,2,(byte)2,counter32Type);

    tObj("haServiceRequestsDenied",150,3,(byte)2,counter32Type);

    tObj("haOverallServiceTime",150,4,(byte)2,gauge32Type);
    units("seconds");

    tObj("haRecentServiceAcceptedTime",150,5,(byte)2,timeTicksType);

    tObj("haRecentServiceDeniedTime",150,6,(byte)2,timeTicksType);

    // Going by rowStatusType, where the names count up from the first argument, these nine names
    // take the values 128 through 136.
    tObj("haRecentServiceDeniedCode",150,7,(byte)2, new ENUMERATED(128,new String[] { "reasonUnspecified", "admProhibited", "insufficientResource", "mnAuthenticationFailure", "faAuthenticationFailure", "idMismatch", "poorlyFormedRequest", "tooManyBindings", "unknownHA" }));

    tObj("haRegistrationAccepted",15,3,(byte)2,counter32Type);

    tObj("haMultiBindingUnsupported",15,4,(byte)2,counter32Type);

    tObj("haReasonUnspecified",15,5,(byte)2,counter32Type);

    tObj("haAdmProhibited",15,6,(byte)2,counter32Type);

    tObj("haInsufficientResource",15,7,(byte)2,counter32Type);

    tObj("haMNAuthenticationFailure",15,8,(byte)2,counter32Type);

    tObj("haFAAuthenticationFailure",15,9,(byte)2,counter32Type);

    tObj("haIDMismatch",15,10,(byte)2,counter32Type);

    tObj("haPoorlyFormedRequest",15,11,(byte)2,counter32Type);

    tObj("haTooManyBindings",15,12,(byte)2,counter32Type);

    tObj("haUnknownHA",15,13,(byte)2,counter32Type);

    tObj("haGratuitiousARPsSent",15,14,(byte)2,counter32Type);

    tObj("haProxyARPsSent",15,15,(byte)2,counter32Type);

    tObj("haRegRequestsReceived",15,16,(byte)2,counter32Type);

    tObj("haDeRegRequestsReceived",15,17,(byte)2,counter32Type);

    tObj("haRegRepliesSent",15,18,(byte)2,counter32Type);

    tObj("haDeRegRepliesSent",15,19,(byte)2,counter32Type);

    // This node is index 174; the next call names 174 as parent, placing mipMIBNotifications at
    // sub-identifier 0 beneath it.
    oObj("mipMIBNotificationPrefix",0,2,(byte)1);

    oObj("mipMIBNotifications",174,0,(byte)1);

    // mipMIBConformance is 176, the parent of mipGroups (177) and mipCompliances (178). 178 is the
    // last index, which is why _numberOfObjs is 179.
    oObj("mipMIBConformance",0,3,(byte)1);

    oObj("mipGroups",176,1,(byte)1);

    oObj("mipCompliances",176,2,(byte)1);

  }

}
