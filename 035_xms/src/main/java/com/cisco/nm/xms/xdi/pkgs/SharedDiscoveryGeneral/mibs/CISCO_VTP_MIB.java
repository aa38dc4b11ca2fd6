/*
 * Describes the CISCO-VTP-MIB module as a Mib subclass so the shared mibservice code can work with
 * its tree of SNMP objects. Shared value types are built first, then one public static handle for
 * each MIB node, each with a name, a byte code and, for leaf columns, a syntax. The constructor
 * fills the module's metadata. createObjs then places all 161 handles into a tree by calling
 * defineObj once per node. Every number in the constructor's index and augment tables, and every
 * parent argument to defineObj, is a zero-based position in that call sequence, so the order of
 * those calls must stay fixed.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.AugmentsEntryOBJECT;
import com.cisco.nm.util.mibservice.IndexEntryOBJECT;
import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

/**
 * One shared static set of node handles serves every instance; an instance adds only the module
 * metadata that its Mib base class reads.
 */
public class CISCO_VTP_MIB extends Mib {

  /**
   * Sets only the protected metadata inherited from Mib and builds no objects itself; the node
   * tree comes from createObjs.
   */
  public CISCO_VTP_MIB() {

      // Module name, kept separate from the Java class name, which uses underscores in place of
      // hyphens.
      _name = "CISCO-VTP-MIB";
      _sourcename ="/auto/ftp/pub/mibs/v2/CISCO-VTP-MIB.my";
      // Names the other module this one imports definitions from.
      _usedMibs = new String[] {
         "CISCO-SMI"
      };
      // Lists the only symbol referenced from outside this module; the root node ciscoVtpMIB is
      // defined with parent -1 in createObjs because none of the calls here is its parent.
      _extObjRefs = new String[] {
         "ciscoMgmt"
      };
      // Must equal the number of defineObj calls in createObjs, which is 161 (positions 0 to 160);
      // a node added or removed there has to be counted here too.
      _numberOfObjs = 161;
      // Each row is {entry position, index column positions...}, counted in createObjs order. For
      // example {24,11,25} says vtpVlanEntry (call 24) is indexed by managementDomainIndex (call
      // 11) and then vtpVlanIndex (call 25). {90,91} is the only row whose index does not begin
      // with managementDomainIndex. Nine rows cover the nine IndexEntryOBJECT entries, in the same
      // order they are declared.
      _objIdxs = new short[][] {
         {10,11},{24,11,25},{46,11,25},{57,11,58},
         {90,91},{124,11},{129,11,130},{139,11,140},
         {150,11}
      };
      // Flat pairs of {augmenting entry, augmented entry} positions: vtpEditControlEntry (50) and
      // vtpStatsEntry (79) both reuse the rows and index of managementDomainEntry (10). These are
      // the only two AugmentsEntryOBJECT nodes, so the array has four values.
      _objAugs = new short[] {50,10,79,10};
   }

   /**
    * Shared syntax constants must stay declared above the static OBJECT fields that use them,
    * because Java rejects a static initializer that names a field by its simple name before its
    * declaration. The pair form of ENUMERATED spells out each value, here true as 1 and false as
    * 2.
    */
   private static final SnmpType trueFalseType =  new ENUMERATED (1, "true", 2, "false");
   /**
    * Used both by the managementDomainIndex column and by vlanTrunkPortManagementDomain, so a
    * trunk port's domain value falls in the same 1 to 255 span as the table index.
    */
   private static final SnmpType managementDomainIndexType =  new Integer32(new Range[] { new Range(1, 255)});
   private static final SnmpType localModeType =  new ENUMERATED (1, "client", 2, "server", 3, "transparent", 4, "off");
   private static final SnmpType gauge32Type =  SnmpType.Gauge32;
   private static final SnmpType ipAddressType =  SnmpType.IpAddress;
   /**
    * The array form of ENUMERATED gives the first name the leading value and numbers the rest in
    * order, so active is 1 and destroy is 6; inserting a name would shift every later value. The
    * same object serves all three row-status columns.
    */
   private static final SnmpType rowStatusType =  new ENUMERATED (1, new String[] { "active",
         "notInService",
         "notReady",
         "createAndGo",
         "createAndWait",
         "destroy"} );
   /**
    * Range 0 to 4095 is shared by VLAN indexes, ring numbers, parent VLANs, translational VLANs
    * and the native VLAN, in both the live and the edit tables.
    */
   private static final SnmpType vlanIndexType =  new Integer32(new Range[] { new Range(0, 4095)});
   private static final SnmpType vlanTypeType =  new ENUMERATED (1, new String[] { "ethernet",
         "fddi",
         "tokenRing",
         "fddiNet",
         "trNet",
         "deprecated"} );
   /**
    * Two-bound form, lengths 1 to 32, unlike managementDomainName, which builds its own
    * DisplayString from a single argument of 32.
    */
   private static final SnmpType vlanNameType =  new DisplayString(1,32);
   /**
    * Shared by vtpVlanMtu and vtpVlanEditMtu, so both accept the same 1500 to 18190 span.
    */
   private static final SnmpType vlanMtuType =  new Integer32(new Range[] { new Range(1500, 18190)});
   /**
    * With both bounds equal to 4, the value length is pinned at exactly four octets.
    */
   private static final SnmpType dot10SaidType =  new OCTET_STRING(4,4);
   private static final SnmpType bridgeNumberType =  new Integer32(new Range[] { new Range(0, 15)});
   private static final SnmpType bridgeTypeType =  new ENUMERATED (1, "srt", 2, "srb");
   private static final SnmpType hopCountType =  new Integer32(new Range[] { new Range(1, 13)});
   /**
    * Bit positions 0 to 4 are paired with the names in array order, so the name at position 3 is
    * rspan; the two arrays must stay the same length and in step.
    */
   private static final SnmpType vlanTypeExtType =  new BITS (new int[] {0, 1, 2, 3, 4},
                                                              new String[] {"vtpmanageable",
                                                              "internal",
                                                              "reserved",
                                                              "rspan",
                                                              "dynamicGvrp"});
   private static final SnmpType counter32Type =  SnmpType.Counter32;
   /**
    * Both bounds are 128, so the length is fixed at 128 octets (1024 bits). Used by the four
    * original trunk-port VLAN bitmap columns.
    */
   private static final SnmpType fixedVlanBitmapType =  new OCTET_STRING(128, 128);
   /**
    * Single-argument form, unlike the fixed form above. Shared by all twelve 2k, 3k and 4k bitmap
    * columns of the trunk-port table.
    */
   private static final SnmpType vlanBitmapType =  new OCTET_STRING(128);
   /**
    * The upper bound 4294967295 (2^32 - 1) does not fit in an int, so it needs the L suffix to
    * compile as a long literal.
    */
   private static final SnmpType unsigned32IndexType =  new Unsigned32(new Range[] { new Range(0, 4294967295L)});
   private static final SnmpType octetString64Type =  new OCTET_STRING(64);
   private static final SnmpType typeSentinel = null;

   /**
    * Every node of the module gets one handle here, but these calls only create it; its place in
    * the tree is set later by the defineObj calls in createObjs. All plain OBJECT,
    * IndexEntryOBJECT and AugmentsEntryOBJECT nodes pass byte 1, while TypeOBJECT leaves pass 1,
    * 2, 3, 5 or 6 together with a syntax.
    */
   public static final   OBJECT        ciscoVtpMIB = Mib.createOBJECT       ("ciscoVtpMIB" ,(byte)1 ); 
   public static final   OBJECT        vtpMIBObjects = Mib.createOBJECT       ( "vtpMIBObjects" ,(byte)1 ); 
   public static final   OBJECT        vtpStatus = Mib.createOBJECT       ("vtpStatus" ,(byte)1 ); 
   /**
    * Built inline, not shared: values 1 to 4, with three as 4 after none as 3.
    */
   public static final   TypeOBJECT    vtpVersion = Mib.createTypeOBJECT    ("vtpVersion" ,(byte)2 , 
            new ENUMERATED (1, "one", 2, "two", 3, "none", 4, "three") ); 
   /**
    * The only signed span here that starts below zero, running from -1 to 1023.
    */
   public static final   TypeOBJECT    vtpMaxVlanStorage = Mib.createTypeOBJECT    ("vtpMaxVlanStorage" ,(byte)2 , 
            new Integer32(new Range[] { new Range(-1, 1023)}) ); 
   public static final   TypeOBJECT    vtpNotificationsEnabled = Mib.createTypeOBJECT    ( "vtpNotificationsEnabled" ,(byte)3 , 
            trueFalseType); 
   public static final   TypeOBJECT    vtpVlanCreatedNotifEnabled = Mib.createTypeOBJECT    ( "vtpVlanCreatedNotifEnabled" ,(byte)3 , 
            trueFalseType); 
   public static final   TypeOBJECT    vtpVlanDeletedNotifEnabled = Mib.createTypeOBJECT    ( "vtpVlanDeletedNotifEnabled" ,(byte)3 , 
            trueFalseType); 
   public static final   OBJECT        vlanManagementDomains = Mib.createOBJECT       ( "vlanManagementDomains" ,(byte)1 ); 
   public static final   OBJECT        managementDomainTable = Mib.createOBJECT       ( "managementDomainTable" ,(byte)1 ); 
   /**
    * Entry handle whose index columns are given by the {10,11} row of _objIdxs in the constructor,
    * not by anything in this call.
    */
   public static final   IndexEntryOBJECT managementDomainEntry = Mib.createIndexEntryOBJECT("managementDomainEntry" ,(byte)1 ); 
   /**
    * Every table index column here (this one, vtpVlanIndex, vtpVlanEditIndex,
    * vlanTrunkPortIfIndex, vtpDiscoverResultIndex, vtpDatabaseIndex) passes byte 1 like the
    * container nodes, while the other columns pass 2, 3, 5 or 6.
    */
   public static final   TypeOBJECT    managementDomainIndex = Mib.createTypeOBJECT    ("managementDomainIndex" ,(byte)1 , 
            managementDomainIndexType  ); 
   public static final   TypeOBJECT    managementDomainName = Mib.createTypeOBJECT    ("managementDomainName" ,(byte)6 , 
            new DisplayString(32) ); 
   public static final   TypeOBJECT    managementDomainLocalMode = Mib.createTypeOBJECT    ("managementDomainLocalMode" ,(byte)6 , 
            localModeType); 
   public static final   TypeOBJECT    managementDomainConfigRevNumber = Mib.createTypeOBJECT    ("managementDomainConfigRevNumber" ,(byte)2 , 
            gauge32Type); 
   public static final   TypeOBJECT    managementDomainLastUpdater = Mib.createTypeOBJECT    ("managementDomainLastUpdater" ,(byte)2 , 
            ipAddressType); 
   public static final   TypeOBJECT    managementDomainLastChange = Mib.createTypeOBJECT    ("managementDomainLastChange" ,(byte)2 , 
            SnmpType.DateAndTime ); 
   public static final   TypeOBJECT    managementDomainRowStatus = Mib.createTypeOBJECT    ("managementDomainRowStatus" ,(byte)6 , 
            rowStatusType); 
   public static final   TypeOBJECT    managementDomainTftpServer = Mib.createTypeOBJECT    ("managementDomainTftpServer" ,(byte)6 , 
            ipAddressType); 
   public static final   TypeOBJECT    managementDomainTftpPathname = Mib.createTypeOBJECT    ("managementDomainTftpPathname" ,(byte)6 , 
            SnmpType.DisplayString ); 
   public static final   TypeOBJECT    managementDomainPruningState = Mib.createTypeOBJECT    ("managementDomainPruningState" ,(byte)6 , 
            new ENUMERATED (1, "enabled", 2, "disabled") ); 
   public static final   TypeOBJECT    managementDomainVersionInUse = Mib.createTypeOBJECT    ("managementDomainVersionInUse" ,(byte)6 , 
            new ENUMERATED (1, "version1", 2, "version2", 3, "none", 4, "version3") ); 
   public static final   OBJECT        vlanInfo = Mib.createOBJECT       ( "vlanInfo" ,(byte)1 ); 
   public static final   OBJECT        vtpVlanTable = Mib.createOBJECT       ( "vtpVlanTable" ,(byte)1 ); 
   /**
    * Indexed, by the {24,11,25} row, with the domain index first and the VLAN index second.
    */
   public static final   IndexEntryOBJECT vtpVlanEntry = Mib.createIndexEntryOBJECT("vtpVlanEntry" ,(byte)1 ); 
   public static final   TypeOBJECT    vtpVlanIndex = Mib.createTypeOBJECT    ("vtpVlanIndex" ,(byte)1 , 
            vlanIndexType); 
   /**
    * Inline four-value state, while the edit table's vtpVlanEditState below allows only
    * operational and suspended.
    */
   public static final   TypeOBJECT    vtpVlanState = Mib.createTypeOBJECT    ( "vtpVlanState" ,(byte)2 , 
            new ENUMERATED (1, "operational", 2, "suspended", 3, "mtuTooBigForDevice", 4, "mtuTooBigForTrunk") ); 
   public static final   TypeOBJECT    vtpVlanType = Mib.createTypeOBJECT    ( "vtpVlanType" ,(byte)2 , 
            vlanTypeType); 
   public static final   TypeOBJECT    vtpVlanName = Mib.createTypeOBJECT    ( "vtpVlanName" ,(byte)2 , 
            vlanNameType); 
   public static final   TypeOBJECT    vtpVlanMtu = Mib.createTypeOBJECT    ( "vtpVlanMtu" ,(byte)2 , 
            vlanMtuType); 
   public static final   TypeOBJECT    vtpVlanDot10Said = Mib.createTypeOBJECT    ( "vtpVlanDot10Said" ,(byte)2 , 
            dot10SaidType); 
   public static final   TypeOBJECT    vtpVlanRingNumber = Mib.createTypeOBJECT    ("vtpVlanRingNumber" ,(byte)2 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vtpVlanBridgeNumber = Mib.createTypeOBJECT    ("vtpVlanBridgeNumber" ,(byte)2 , 
            bridgeNumberType); 
   public static final   TypeOBJECT    vtpVlanStpType = Mib.createTypeOBJECT    ("vtpVlanStpType" ,(byte)2 , 
            new ENUMERATED (1, "ieee", 2, "ibm", 3, "hybrid") ); 
   public static final   TypeOBJECT    vtpVlanParentVlan = Mib.createTypeOBJECT    ("vtpVlanParentVlan" ,(byte)2 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vtpVlanTranslationalVlan1 = Mib.createTypeOBJECT    ("vtpVlanTranslationalVlan1" ,(byte)2 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vtpVlanTranslationalVlan2 = Mib.createTypeOBJECT    ("vtpVlanTranslationalVlan2" ,(byte)2 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vtpVlanBridgeType = Mib.createTypeOBJECT    ("vtpVlanBridgeType" ,(byte)2 , 
            bridgeTypeType); 
   public static final   TypeOBJECT    vtpVlanAreHopCount = Mib.createTypeOBJECT    ("vtpVlanAreHopCount" ,(byte)2 , 
            hopCountType); 
   public static final   TypeOBJECT    vtpVlanSteHopCount = Mib.createTypeOBJECT    ("vtpVlanSteHopCount" ,(byte)2 , 
            hopCountType); 
   public static final   TypeOBJECT    vtpVlanIsCRFBackup = Mib.createTypeOBJECT    ("vtpVlanIsCRFBackup" ,(byte)2 , 
            trueFalseType); 
   public static final   TypeOBJECT    vtpVlanTypeExt = Mib.createTypeOBJECT    ( "vtpVlanTypeExt" ,(byte)2 , 
            vlanTypeExtType); 
   /**
    * Allows 0, unlike vlanTrunkPortIfIndex further down, whose span starts at 1.
    */
   public static final   TypeOBJECT    vtpVlanIfIndex = Mib.createTypeOBJECT    ( "vtpVlanIfIndex" ,(byte)2 , 
            new Integer32(new Range[] { new Range(0, Integer.MAX_VALUE)}) ); 
   public static final   OBJECT        internalVlanInfo = Mib.createOBJECT       ( "internalVlanInfo" ,(byte)1 ); 
   public static final   TypeOBJECT    vtpInternalVlanAllocPolicy = Mib.createTypeOBJECT    ("vtpInternalVlanAllocPolicy" ,(byte)3 , 
            new ENUMERATED (1, "ascending", 2, "descending") ); 
   public static final   OBJECT        vtpInternalVlanTable = Mib.createOBJECT       ( "vtpInternalVlanTable" ,(byte)1 ); 
   public static final   IndexEntryOBJECT vtpInternalVlanEntry = Mib.createIndexEntryOBJECT("vtpInternalVlanEntry" ,(byte)1 ); 
   public static final   TypeOBJECT    vtpInternalVlanOwner = Mib.createTypeOBJECT    ("vtpInternalVlanOwner" ,(byte)2 , 
            new OCTET_STRING(255) ); 
   public static final   OBJECT        vlanEdit = Mib.createOBJECT       ( "vlanEdit" ,(byte)1 ); 
   public static final   OBJECT        vtpEditControlTable = Mib.createOBJECT       ( "vtpEditControlTable" ,(byte)1 ); 
   /**
    * Has no index row of its own; the {50,10} pair in _objAugs ties its rows to
    * managementDomainEntry.
    */
   public static final   AugmentsEntryOBJECT vtpEditControlEntry = Mib.createAugmentsEntryOBJECT("vtpEditControlEntry" ,(byte)1 ); 
   public static final   TypeOBJECT    vtpVlanEditOperation = Mib.createTypeOBJECT    ("vtpVlanEditOperation" ,(byte)6 , 
            new ENUMERATED (1, "none", 2, "copy", 3, "apply", 4, "release", 5, "restartTimer") ); 
   /**
    * Array form numbered from 1, so the ten names run from inProgress at 1 to notPrimaryServer at
    * 10.
    */
   public static final   TypeOBJECT    vtpVlanApplyStatus = Mib.createTypeOBJECT    ("vtpVlanApplyStatus" ,(byte)2 , 
            new ENUMERATED (1, new String[] {"inProgress",
                  "succeeded",
                  "configNumberError",
                  "inconsistentEdit",
                  "tooBig",
                  "localNVStoreFail",
                  "remoteNVStoreFail",
                  "editBufferEmpty",
                  "someOtherError",
                  "notPrimaryServer" }) ); 
   /**
    * Uses the unconstrained library OCTET_STRING type rather than one of the length-limited
    * constants above.
    */
   public static final   TypeOBJECT    vtpVlanEditBufferOwner = Mib.createTypeOBJECT    ("vtpVlanEditBufferOwner" ,(byte)6 , 
            SnmpType.OCTET_STRING ); 
   public static final   TypeOBJECT    vtpVlanEditConfigRevNumber = Mib.createTypeOBJECT    ("vtpVlanEditConfigRevNumber" ,(byte)6 , 
            gauge32Type); 
   public static final   TypeOBJECT    vtpVlanEditModifiedVlan = Mib.createTypeOBJECT    ("vtpVlanEditModifiedVlan" ,(byte)2 , 
            vlanIndexType); 
   public static final   OBJECT        vtpVlanEditTable = Mib.createOBJECT       ( "vtpVlanEditTable" ,(byte)1 ); 
   public static final   IndexEntryOBJECT vtpVlanEditEntry = Mib.createIndexEntryOBJECT("vtpVlanEditEntry" ,(byte)1 ); 
   public static final   TypeOBJECT    vtpVlanEditIndex = Mib.createTypeOBJECT    ("vtpVlanEditIndex" ,(byte)1 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vtpVlanEditState = Mib.createTypeOBJECT    ("vtpVlanEditState" ,(byte)6 , 
            new ENUMERATED (1, "operational", 2, "suspended") ); 
   public static final   TypeOBJECT    vtpVlanEditType = Mib.createTypeOBJECT    ("vtpVlanEditType" ,(byte)6 , 
            vlanTypeType); 
   public static final   TypeOBJECT    vtpVlanEditName = Mib.createTypeOBJECT    ("vtpVlanEditName" ,(byte)6 , 
            vlanNameType); 
   public static final   TypeOBJECT    vtpVlanEditMtu = Mib.createTypeOBJECT    ("vtpVlanEditMtu" ,(byte)6 , 
            vlanMtuType); 
   public static final   TypeOBJECT    vtpVlanEditDot10Said = Mib.createTypeOBJECT    ("vtpVlanEditDot10Said" ,(byte)6 , 
            dot10SaidType); 
   public static final   TypeOBJECT    vtpVlanEditRingNumber = Mib.createTypeOBJECT    ("vtpVlanEditRingNumber" ,(byte)6 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vtpVlanEditBridgeNumber = Mib.createTypeOBJECT    ("vtpVlanEditBridgeNumber" ,(byte)6 , 
            bridgeNumberType); 
   /**
    * Kept inline and not shared with vtpVlanStpType, because value 3 is auto here but hybrid
    * there.
    */
   public static final   TypeOBJECT    vtpVlanEditStpType = Mib.createTypeOBJECT    ("vtpVlanEditStpType" ,(byte)6 , 
            new ENUMERATED (1, "ieee", 2, "ibm", 3, "auto") ); 
   public static final   TypeOBJECT    vtpVlanEditParentVlan = Mib.createTypeOBJECT    ("vtpVlanEditParentVlan" ,(byte)6 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vtpVlanEditRowStatus = Mib.createTypeOBJECT    ("vtpVlanEditRowStatus" ,(byte)6 , 
            rowStatusType); 
   public static final   TypeOBJECT    vtpVlanEditTranslationalVlan1 = Mib.createTypeOBJECT    ("vtpVlanEditTranslationalVlan1" ,(byte)6 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vtpVlanEditTranslationalVlan2 = Mib.createTypeOBJECT    ("vtpVlanEditTranslationalVlan2" ,(byte)6 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vtpVlanEditBridgeType = Mib.createTypeOBJECT    ("vtpVlanEditBridgeType" ,(byte)6 , 
            bridgeTypeType); 
   public static final   TypeOBJECT    vtpVlanEditAreHopCount = Mib.createTypeOBJECT    ("vtpVlanEditAreHopCount" ,(byte)6 , 
            hopCountType); 
   public static final   TypeOBJECT    vtpVlanEditSteHopCount = Mib.createTypeOBJECT    ("vtpVlanEditSteHopCount" ,(byte)6 , 
            hopCountType); 
   public static final   TypeOBJECT    vtpVlanEditIsCRFBackup = Mib.createTypeOBJECT    ("vtpVlanEditIsCRFBackup" ,(byte)6 , 
            trueFalseType); 
   /**
    * Same syntax as vtpVlanEditTypeExt2 below, but with byte 2 instead of 6; the two are separate
    * columns, 18 and 19, of the edit entry.
    */
   public static final   TypeOBJECT    vtpVlanEditTypeExt = Mib.createTypeOBJECT    ( "vtpVlanEditTypeExt" ,(byte)2 , 
            vlanTypeExtType); 
   public static final   TypeOBJECT    vtpVlanEditTypeExt2 = Mib.createTypeOBJECT    ( "vtpVlanEditTypeExt2" ,(byte)6 , 
            vlanTypeExtType); 
   public static final   OBJECT        vtpStats = Mib.createOBJECT       ( "vtpStats" ,(byte)1 ); 
   public static final   OBJECT        vtpStatsTable = Mib.createOBJECT       ( "vtpStatsTable" ,(byte)1 ); 
   /**
    * Augments managementDomainEntry through the {79,10} pair, so it has one row per management
    * domain row.
    */
   public static final   AugmentsEntryOBJECT vtpStatsEntry = Mib.createAugmentsEntryOBJECT("vtpStatsEntry" ,(byte)1 ); 
   public static final   TypeOBJECT    vtpInSummaryAdverts = Mib.createTypeOBJECT    ( "vtpInSummaryAdverts" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vtpInSubsetAdverts = Mib.createTypeOBJECT    ( "vtpInSubsetAdverts" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vtpInAdvertRequests = Mib.createTypeOBJECT    ("vtpInAdvertRequests" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vtpOutSummaryAdverts = Mib.createTypeOBJECT    ("vtpOutSummaryAdverts" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vtpOutSubsetAdverts = Mib.createTypeOBJECT    ( "vtpOutSubsetAdverts" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vtpOutAdvertRequests = Mib.createTypeOBJECT    ("vtpOutAdvertRequests" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vtpConfigRevNumberErrors = Mib.createTypeOBJECT    ("vtpConfigRevNumberErrors" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vtpConfigDigestErrors = Mib.createTypeOBJECT    ("vtpConfigDigestErrors" ,(byte)2 , 
            counter32Type); 
   public static final   OBJECT        vlanTrunkPorts = Mib.createOBJECT       ( "vlanTrunkPorts" ,(byte)1 ); 
   public static final   OBJECT        vlanTrunkPortTable = Mib.createOBJECT       ( "vlanTrunkPortTable" ,(byte)1 ); 
   public static final   IndexEntryOBJECT vlanTrunkPortEntry = Mib.createIndexEntryOBJECT("vlanTrunkPortEntry" ,(byte)1 ); 
   /**
    * Lower bound 1, so an interface index of 0 is outside this column's span, unlike
    * vtpVlanIfIndex.
    */
   public static final   TypeOBJECT    vlanTrunkPortIfIndex = Mib.createTypeOBJECT    ("vlanTrunkPortIfIndex" ,(byte)1 , 
            new Integer32(new Range[] { new Range(1, Integer.MAX_VALUE)}) ); 
   public static final   TypeOBJECT    vlanTrunkPortManagementDomain = Mib.createTypeOBJECT    ("vlanTrunkPortManagementDomain" ,(byte)6 , 
            managementDomainIndexType  ); 
   public static final   TypeOBJECT    vlanTrunkPortEncapsulationType = Mib.createTypeOBJECT    ("vlanTrunkPortEncapsulationType" ,(byte)6 , 
            new ENUMERATED (1, "isl", 2, "dot10", 3, "lane", 4, "dot1Q", 5, "negotiate") ); 
   public static final   TypeOBJECT    vlanTrunkPortVlansEnabled = Mib.createTypeOBJECT    ("vlanTrunkPortVlansEnabled" ,(byte)6 , 
            fixedVlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortNativeVlan = Mib.createTypeOBJECT    ("vlanTrunkPortNativeVlan" ,(byte)6 , 
            vlanIndexType); 
   public static final   TypeOBJECT    vlanTrunkPortRowStatus = Mib.createTypeOBJECT    ("vlanTrunkPortRowStatus" ,(byte)6 , 
            rowStatusType); 
   public static final   TypeOBJECT    vlanTrunkPortInJoins = Mib.createTypeOBJECT    ("vlanTrunkPortInJoins" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vlanTrunkPortOutJoins = Mib.createTypeOBJECT    ("vlanTrunkPortOutJoins" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vlanTrunkPortOldAdverts = Mib.createTypeOBJECT    ("vlanTrunkPortOldAdverts" ,(byte)2 , 
            counter32Type); 
   public static final   TypeOBJECT    vlanTrunkPortVlansPruningEligible = Mib.createTypeOBJECT    ("vlanTrunkPortVlansPruningEligible" ,(byte)6 , 
            fixedVlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansXmitJoined = Mib.createTypeOBJECT    ("vlanTrunkPortVlansXmitJoined" ,(byte)2 , 
            fixedVlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansRcvJoined = Mib.createTypeOBJECT    ("vlanTrunkPortVlansRcvJoined" ,(byte)2 , 
            fixedVlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortDynamicState = Mib.createTypeOBJECT    ("vlanTrunkPortDynamicState" ,(byte)6 , 
            new ENUMERATED (1, "on", 2, "off", 3, "desirable", 4, "auto", 5, "onNoNegotiate") ); 
   public static final   TypeOBJECT    vlanTrunkPortDynamicStatus = Mib.createTypeOBJECT    ("vlanTrunkPortDynamicStatus" ,(byte)2 , 
            new ENUMERATED (1, "trunking", 2, "notTrunking") ); 
   public static final   TypeOBJECT    vlanTrunkPortVtpEnabled = Mib.createTypeOBJECT    ("vlanTrunkPortVtpEnabled" ,(byte)6 , 
            trueFalseType); 
   public static final   TypeOBJECT    vlanTrunkPortEncapsulationOperType = Mib.createTypeOBJECT    ("vlanTrunkPortEncapsulationOperType" ,(byte)2 , 
            new ENUMERATED (1, new String[] {"isl",
                  "dot10",
                  "lane",
                  "dot1Q",
                  "negotiating",
                  "notApplicable" }) ); 
   public static final   TypeOBJECT    vlanTrunkPortVlansEnabled2k = Mib.createTypeOBJECT    ("vlanTrunkPortVlansEnabled2k" ,(byte)6 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansEnabled3k = Mib.createTypeOBJECT    ("vlanTrunkPortVlansEnabled3k" ,(byte)6 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansEnabled4k = Mib.createTypeOBJECT    ("vlanTrunkPortVlansEnabled4k" ,(byte)6 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vtpVlansPruningEligible2k = Mib.createTypeOBJECT    ("vtpVlansPruningEligible2k" ,(byte)6 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vtpVlansPruningEligible3k = Mib.createTypeOBJECT    ("vtpVlansPruningEligible3k" ,(byte)6 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vtpVlansPruningEligible4k = Mib.createTypeOBJECT    ("vtpVlansPruningEligible4k" ,(byte)6 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansXmitJoined2k = Mib.createTypeOBJECT    ("vlanTrunkPortVlansXmitJoined2k" ,(byte)2 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansXmitJoined3k = Mib.createTypeOBJECT    ("vlanTrunkPortVlansXmitJoined3k" ,(byte)2 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansXmitJoined4k = Mib.createTypeOBJECT    ("vlanTrunkPortVlansXmitJoined4k" ,(byte)2 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansRcvJoined2k = Mib.createTypeOBJECT    ("vlanTrunkPortVlansRcvJoined2k" ,(byte)2 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansRcvJoined3k = Mib.createTypeOBJECT    ("vlanTrunkPortVlansRcvJoined3k" ,(byte)2 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortVlansRcvJoined4k = Mib.createTypeOBJECT    ("vlanTrunkPortVlansRcvJoined4k" ,(byte)2 , 
            vlanBitmapType); 
   public static final   TypeOBJECT    vlanTrunkPortDot1qTunnel = Mib.createTypeOBJECT    ("vlanTrunkPortDot1qTunnel" ,(byte)6 , 
            new ENUMERATED (1, "trunk", 2, "access", 3, "disabled") ); 
   /**
    * Uses INTEGER with a 0 to Integer.MAX_VALUE span, not Integer32 like the other ranged scalars.
    */
   public static final   TypeOBJECT    vlanTrunkPortSetSerialNo = Mib.createTypeOBJECT    ("vlanTrunkPortSetSerialNo" ,(byte)3 , 
            new INTEGER(new Range[] { new Range(0, Integer.MAX_VALUE)}) ); 
   public static final   TypeOBJECT    vlanTrunkPortsDot1qTag = Mib.createTypeOBJECT    ("vlanTrunkPortsDot1qTag" ,(byte)3 , 
            trueFalseType); 
   public static final   OBJECT        vtpDiscover = Mib.createOBJECT       ( "vtpDiscover" ,(byte)1 ); 
   public static final   OBJECT        vtpDiscoverTable = Mib.createOBJECT       ( "vtpDiscoverTable" ,(byte)1 ); 
   public static final   IndexEntryOBJECT vtpDiscoverEntry = Mib.createIndexEntryOBJECT("vtpDiscoverEntry" ,(byte)1 ); 
   public static final   TypeOBJECT    vtpDiscoverAction = Mib.createTypeOBJECT    ("vtpDiscoverAction" ,(byte)3 , 
            new ENUMERATED (1, "discover", 2, "noOperation", 3, "purgeResult") ); 
   public static final   TypeOBJECT    vtpDiscoverStatus = Mib.createTypeOBJECT    ("vtpDiscoverStatus" ,(byte)2 , 
            new ENUMERATED (1, "inProgress", 2, "succeeded", 3, "resourceUnavailable", 4, "someOtherError") ); 
   public static final   TypeOBJECT    vtpLastDiscoverTime = Mib.createTypeOBJECT    ("vtpLastDiscoverTime" ,(byte)2 , 
            SnmpType.TimeTicks ); 
   public static final   OBJECT        vtpDiscoverResultTable = Mib.createOBJECT       ( "vtpDiscoverResultTable" ,(byte)1 ); 
   public static final   IndexEntryOBJECT vtpDiscoverResultEntry = Mib.createIndexEntryOBJECT("vtpDiscoverResultEntry" ,(byte)1 ); 
   /**
    * Shares the unsigned 0 to 2^32 - 1 type with vtpDatabaseIndex; each is the second index column
    * of its table's row in _objIdxs.
    */
   public static final   TypeOBJECT    vtpDiscoverResultIndex = Mib.createTypeOBJECT    ("vtpDiscoverResultIndex" ,(byte)1 , 
            unsigned32IndexType); 
   public static final   TypeOBJECT    vtpDiscoverResultDatabaseName = Mib.createTypeOBJECT    ("vtpDiscoverResultDatabaseName" ,(byte)2 , 
            octetString64Type); 
   public static final   TypeOBJECT    vtpDiscoverResultConflicting = Mib.createTypeOBJECT    ("vtpDiscoverResultConflicting" ,(byte)2 , 
            trueFalseType); 
   public static final   TypeOBJECT    vtpDiscoverResultDeviceId = Mib.createTypeOBJECT    ("vtpDiscoverResultDeviceId" ,(byte)2 , 
            octetString64Type); 
   public static final   TypeOBJECT    vtpDiscoverResultPrimaryServer = Mib.createTypeOBJECT    ("vtpDiscoverResultPrimaryServer" ,(byte)2 , 
            octetString64Type); 
   public static final   TypeOBJECT    vtpDiscoverResultRevNumber = Mib.createTypeOBJECT    ("vtpDiscoverResultRevNumber" ,(byte)2 , 
            gauge32Type); 
   public static final   TypeOBJECT    vtpDiscoverResultSystemName = Mib.createTypeOBJECT    ("vtpDiscoverResultSystemName" ,(byte)2 , 
            octetString64Type); 
   public static final   OBJECT        vtpDatabase = Mib.createOBJECT       ( "vtpDatabase" ,(byte)1 ); 
   public static final   OBJECT        vtpDatabaseTable = Mib.createOBJECT       ( "vtpDatabaseTable" ,(byte)1 ); 
   public static final   IndexEntryOBJECT vtpDatabaseEntry = Mib.createIndexEntryOBJECT("vtpDatabaseEntry" ,(byte)1 ); 
   public static final   TypeOBJECT    vtpDatabaseIndex = Mib.createTypeOBJECT    ("vtpDatabaseIndex" ,(byte)1 , 
            unsigned32IndexType); 
   public static final   TypeOBJECT    vtpDatabaseName = Mib.createTypeOBJECT    ("vtpDatabaseName" ,(byte)2 , 
            octetString64Type); 
   public static final   TypeOBJECT    vtpDatabaseLocalMode = Mib.createTypeOBJECT    ("vtpDatabaseLocalMode" ,(byte)3 , 
            localModeType); 
   public static final   TypeOBJECT    vtpDatabaseRevNumber = Mib.createTypeOBJECT    ("vtpDatabaseRevNumber" ,(byte)2 , 
            gauge32Type); 
   public static final   TypeOBJECT    vtpDatabasePrimaryServer = Mib.createTypeOBJECT    ("vtpDatabasePrimaryServer" ,(byte)2 , 
            trueFalseType); 
   public static final   TypeOBJECT    vtpDatabasePrimaryServerId = Mib.createTypeOBJECT    ("vtpDatabasePrimaryServerId" ,(byte)2 , 
            octetString64Type); 
   public static final   TypeOBJECT    vtpDatabaseTakeOverPrimary = Mib.createTypeOBJECT    ("vtpDatabaseTakeOverPrimary" ,(byte)3 , 
            trueFalseType); 
   public static final   TypeOBJECT    vtpDatabaseTakeOverPassword = Mib.createTypeOBJECT    ("vtpDatabaseTakeOverPassword" ,(byte)3 , 
            octetString64Type); 
   public static final   OBJECT        vtpAuthentication = Mib.createOBJECT       ( "vtpAuthentication" ,(byte)1 ); 
   public static final   OBJECT        vtpAuthenticationTable = Mib.createOBJECT       ( "vtpAuthenticationTable" ,(byte)1 ); 
   public static final   IndexEntryOBJECT vtpAuthEntry = Mib.createIndexEntryOBJECT("vtpAuthEntry" ,(byte)1 ); 
   public static final   TypeOBJECT    vtpAuthPassword = Mib.createTypeOBJECT    ("vtpAuthPassword" ,(byte)3 , 
            octetString64Type); 
   public static final   TypeOBJECT    vtpAuthPasswordType = Mib.createTypeOBJECT    ("vtpAuthPasswordType" ,(byte)3 , 
            new ENUMERATED (1, "plaintext", 2, "hidden") ); 
   /**
    * Gives two separate ranges, 0 and 16, rather than one span from 0 to 16.
    */
   public static final   TypeOBJECT    vtpAuthSecretKey = Mib.createTypeOBJECT    ("vtpAuthSecretKey" ,(byte)3 , 
            new OCTET_STRING( new Range[] { new Range(0), new Range(16)}) ); 
   public static final   OBJECT        vtpNotifications = Mib.createOBJECT       ( "vtpNotifications" ,(byte)1 ); 
   /**
    * Defined with sub-identifier 0 under vtpNotifications in createObjs, the only arc 0 in the
    * module.
    */
   public static final   OBJECT        vtpNotificationsPrefix = Mib.createOBJECT       ( "vtpNotificationsPrefix" ,(byte)1 ); 
   public static final   OBJECT        vtpNotificationsObjects = Mib.createOBJECT       ( "vtpNotificationsObjects" ,(byte)1 ); 
   /**
    * The only node that passes byte 5; its span 0 to 65535 fits in 16 bits.
    */
   public static final   TypeOBJECT    vtpVlanPortLocalSegment = Mib.createTypeOBJECT    ("vtpVlanPortLocalSegment" ,(byte)5 , 
            new Integer32(new Range[] { new Range(0, 65535)}) ); 
   public static final   OBJECT        vtpMIBConformance = Mib.createOBJECT       ( "vtpMIBConformance" ,(byte)1 ); 
   public static final   OBJECT        vtpMIBCompliances = Mib.createOBJECT       ( "vtpMIBCompliances" ,(byte)1 ); 
   public static final   OBJECT        vtpMIBGroups = Mib.createOBJECT       ( "vtpMIBGroups" ,(byte)1 ); 

   /**
    * Each defineObj(handle, parent, arc) call takes the zero-based position of an earlier call as
    * its parent and the node's sub-identifier under that parent. For example managementDomainTable
    * is call 9 with parent 8 (vlanManagementDomains) and arc 1. Parents always come before their
    * children, and the constructor's _objIdxs and _objAugs count positions in this same order, so
    * reordering or inserting calls means renumbering all of them.
    */
   protected void createObjs() {
      // create all the objects, one line for every object
      defineObj(ciscoVtpMIB, -1, 46);
      // Position 1; parent 0 is the root defined just above.
      defineObj(vtpMIBObjects, 0, 1);
      defineObj(vtpStatus, 1, 1);
      defineObj(vtpVersion, 2, 1);
      defineObj(vtpMaxVlanStorage, 2, 2);
      defineObj(vtpNotificationsEnabled, 2, 3);
      defineObj(vtpVlanCreatedNotifEnabled, 2, 4);
      defineObj(vtpVlanDeletedNotifEnabled, 2, 5);
      defineObj(vlanManagementDomains, 1, 2);
      // Position 9. Calls 9 to 21 define the table, its entry at 10 and its eleven columns, whose
      // parent argument 10 points at the entry.
      defineObj(managementDomainTable, 8, 1);
      defineObj(managementDomainEntry, 9, 1);
      defineObj(managementDomainIndex, 10, 1);
      defineObj(managementDomainName, 10, 2);
      defineObj(managementDomainLocalMode, 10, 3);
      defineObj(managementDomainConfigRevNumber, 10, 4);
      defineObj(managementDomainLastUpdater, 10, 5);
      defineObj(managementDomainLastChange, 10, 6);
      defineObj(managementDomainRowStatus, 10, 7);
      defineObj(managementDomainTftpServer, 10, 8);
      defineObj(managementDomainTftpPathname, 10, 9);
      defineObj(managementDomainPruningState, 10, 10);
      defineObj(managementDomainVersionInUse, 10, 11);
      defineObj(vlanInfo, 1, 3);
      // Parent 22 is vlanInfo; the entry follows at 23 and its columns take parent 24.
      defineObj(vtpVlanTable, 22, 1);
      defineObj(vtpVlanEntry, 23, 1);
      // Position 25, the second index column named in the {24,11,25} and {46,11,25} rows, so
      // vtpInternalVlanEntry reuses this column from another table.
      defineObj(vtpVlanIndex, 24, 1);
      defineObj(vtpVlanState, 24, 2);
      defineObj(vtpVlanType, 24, 3);
      defineObj(vtpVlanName, 24, 4);
      defineObj(vtpVlanMtu, 24, 5);
      defineObj(vtpVlanDot10Said, 24, 6);
      defineObj(vtpVlanRingNumber, 24, 7);
      defineObj(vtpVlanBridgeNumber, 24, 8);
      defineObj(vtpVlanStpType, 24, 9);
      defineObj(vtpVlanParentVlan, 24, 10);
      defineObj(vtpVlanTranslationalVlan1, 24, 11);
      defineObj(vtpVlanTranslationalVlan2, 24, 12);
      defineObj(vtpVlanBridgeType, 24, 13);
      defineObj(vtpVlanAreHopCount, 24, 14);
      defineObj(vtpVlanSteHopCount, 24, 15);
      defineObj(vtpVlanIsCRFBackup, 24, 16);
      defineObj(vtpVlanTypeExt, 24, 17);
      defineObj(vtpVlanIfIndex, 24, 18);
      // A second child of vlanInfo (parent 22, arc 2), placed after all eighteen vtpVlanTable
      // columns so that their positions 25 to 42 stay unbroken.
      defineObj(internalVlanInfo, 22, 2);
      defineObj(vtpInternalVlanAllocPolicy, 43, 1);
      defineObj(vtpInternalVlanTable, 43, 2);
      defineObj(vtpInternalVlanEntry, 45, 1);
      defineObj(vtpInternalVlanOwner, 46, 1);
      defineObj(vlanEdit, 1, 4);
      defineObj(vtpEditControlTable, 48, 1);
      // Position 50, the augmenting entry in _objAugs; its five columns below take parent 50.
      defineObj(vtpEditControlEntry, 49, 1);
      defineObj(vtpVlanEditOperation, 50, 1);
      defineObj(vtpVlanApplyStatus, 50, 2);
      defineObj(vtpVlanEditBufferOwner, 50, 3);
      defineObj(vtpVlanEditConfigRevNumber, 50, 4);
      defineObj(vtpVlanEditModifiedVlan, 50, 5);
      defineObj(vtpVlanEditTable, 48, 2);
      defineObj(vtpVlanEditEntry, 56, 1);
      defineObj(vtpVlanEditIndex, 57, 1);
      defineObj(vtpVlanEditState, 57, 2);
      defineObj(vtpVlanEditType, 57, 3);
      defineObj(vtpVlanEditName, 57, 4);
      defineObj(vtpVlanEditMtu, 57, 5);
      defineObj(vtpVlanEditDot10Said, 57, 6);
      defineObj(vtpVlanEditRingNumber, 57, 7);
      defineObj(vtpVlanEditBridgeNumber, 57, 8);
      defineObj(vtpVlanEditStpType, 57, 9);
      defineObj(vtpVlanEditParentVlan, 57, 10);
      defineObj(vtpVlanEditRowStatus, 57, 11);
      defineObj(vtpVlanEditTranslationalVlan1, 57, 12);
      defineObj(vtpVlanEditTranslationalVlan2, 57, 13);
      defineObj(vtpVlanEditBridgeType, 57, 14);
      defineObj(vtpVlanEditAreHopCount, 57, 15);
      defineObj(vtpVlanEditSteHopCount, 57, 16);
      defineObj(vtpVlanEditIsCRFBackup, 57, 17);
      defineObj(vtpVlanEditTypeExt, 57, 18);
      defineObj(vtpVlanEditTypeExt2, 57, 19);
      // Position 77; the entry at 79 is the second augmenting position in _objAugs, and its eight
      // counter columns take positions 80 to 87.
      defineObj(vtpStats, 1, 5);
      defineObj(vtpStatsTable, 77, 1);
      defineObj(vtpStatsEntry, 78, 1);
      defineObj(vtpInSummaryAdverts, 79, 1);
      defineObj(vtpInSubsetAdverts, 79, 2);
      defineObj(vtpInAdvertRequests, 79, 3);
      defineObj(vtpOutSummaryAdverts, 79, 4);
      defineObj(vtpOutSubsetAdverts, 79, 5);
      defineObj(vtpOutAdvertRequests, 79, 6);
      defineObj(vtpConfigRevNumberErrors, 79, 7);
      defineObj(vtpConfigDigestErrors, 79, 8);
      defineObj(vlanTrunkPorts, 1, 6);
      defineObj(vlanTrunkPortTable, 88, 1);
      defineObj(vlanTrunkPortEntry, 89, 1);
      defineObj(vlanTrunkPortIfIndex, 90, 1);
      defineObj(vlanTrunkPortManagementDomain, 90, 2);
      defineObj(vlanTrunkPortEncapsulationType, 90, 3);
      defineObj(vlanTrunkPortVlansEnabled, 90, 4);
      defineObj(vlanTrunkPortNativeVlan, 90, 5);
      defineObj(vlanTrunkPortRowStatus, 90, 6);
      defineObj(vlanTrunkPortInJoins, 90, 7);
      defineObj(vlanTrunkPortOutJoins, 90, 8);
      defineObj(vlanTrunkPortOldAdverts, 90, 9);
      defineObj(vlanTrunkPortVlansPruningEligible, 90, 10);
      defineObj(vlanTrunkPortVlansXmitJoined, 90, 11);
      defineObj(vlanTrunkPortVlansRcvJoined, 90, 12);
      defineObj(vlanTrunkPortDynamicState, 90, 13);
      defineObj(vlanTrunkPortDynamicStatus, 90, 14);
      defineObj(vlanTrunkPortVtpEnabled, 90, 15);
      defineObj(vlanTrunkPortEncapsulationOperType, 90, 16);
      defineObj(vlanTrunkPortVlansEnabled2k, 90, 17);
      defineObj(vlanTrunkPortVlansEnabled3k, 90, 18);
      defineObj(vlanTrunkPortVlansEnabled4k, 90, 19);
      defineObj(vtpVlansPruningEligible2k, 90, 20);
      defineObj(vtpVlansPruningEligible3k, 90, 21);
      defineObj(vtpVlansPruningEligible4k, 90, 22);
      defineObj(vlanTrunkPortVlansXmitJoined2k, 90, 23);
      defineObj(vlanTrunkPortVlansXmitJoined3k, 90, 24);
      defineObj(vlanTrunkPortVlansXmitJoined4k, 90, 25);
      defineObj(vlanTrunkPortVlansRcvJoined2k, 90, 26);
      defineObj(vlanTrunkPortVlansRcvJoined3k, 90, 27);
      defineObj(vlanTrunkPortVlansRcvJoined4k, 90, 28);
      defineObj(vlanTrunkPortDot1qTunnel, 90, 29);
      // Goes back to parent 88, vlanTrunkPorts, as a scalar after the twenty-nine trunk columns at
      // positions 91 to 119, and so takes position 120.
      defineObj(vlanTrunkPortSetSerialNo, 88, 2);
      defineObj(vlanTrunkPortsDot1qTag, 88, 3);
      defineObj(vtpDiscover, 1, 7);
      defineObj(vtpDiscoverTable, 122, 1);
      defineObj(vtpDiscoverEntry, 123, 1);
      defineObj(vtpDiscoverAction, 124, 1);
      defineObj(vtpDiscoverStatus, 124, 2);
      defineObj(vtpLastDiscoverTime, 124, 3);
      defineObj(vtpDiscoverResultTable, 122, 2);
      // Position 129, the entry of the {129,11,130} row; vtpDiscoverResultIndex follows at 130.
      defineObj(vtpDiscoverResultEntry, 128, 1);
      defineObj(vtpDiscoverResultIndex, 129, 1);
      defineObj(vtpDiscoverResultDatabaseName, 129, 2);
      defineObj(vtpDiscoverResultConflicting, 129, 3);
      defineObj(vtpDiscoverResultDeviceId, 129, 4);
      defineObj(vtpDiscoverResultPrimaryServer, 129, 5);
      defineObj(vtpDiscoverResultRevNumber, 129, 6);
      defineObj(vtpDiscoverResultSystemName, 129, 7);
      defineObj(vtpDatabase, 1, 8);
      defineObj(vtpDatabaseTable, 137, 1);
      defineObj(vtpDatabaseEntry, 138, 1);
      defineObj(vtpDatabaseIndex, 139, 1);
      defineObj(vtpDatabaseName, 139, 2);
      defineObj(vtpDatabaseLocalMode, 139, 3);
      defineObj(vtpDatabaseRevNumber, 139, 4);
      defineObj(vtpDatabasePrimaryServer, 139, 5);
      defineObj(vtpDatabasePrimaryServerId, 139, 6);
      defineObj(vtpDatabaseTakeOverPrimary, 139, 7);
      defineObj(vtpDatabaseTakeOverPassword, 139, 8);
      defineObj(vtpAuthentication, 1, 9);
      defineObj(vtpAuthenticationTable, 148, 1);
      defineObj(vtpAuthEntry, 149, 1);
      defineObj(vtpAuthPassword, 150, 1);
      defineObj(vtpAuthPasswordType, 150, 2);
      defineObj(vtpAuthSecretKey, 150, 3);
      // Parent 0 again: the root has three direct children at arcs 1, 2 and 3, namely
      // vtpMIBObjects, vtpNotifications and vtpMIBConformance.
      defineObj(vtpNotifications, 0, 2);
      defineObj(vtpNotificationsPrefix, 154, 0);
      defineObj(vtpNotificationsObjects, 154, 1);
      // Parent 156 is vtpNotificationsObjects, the call two lines up, not vtpNotificationsPrefix
      // at 155.
      defineObj(vtpVlanPortLocalSegment, 156, 1);
      defineObj(vtpMIBConformance, 0, 3);
      defineObj(vtpMIBCompliances, 158, 1);
      // Last call, position 160, bringing the total to the 161 set in _numberOfObjs.
      defineObj(vtpMIBGroups, 158, 2);
   }

}
