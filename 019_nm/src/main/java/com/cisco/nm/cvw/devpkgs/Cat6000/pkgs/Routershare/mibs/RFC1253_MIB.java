/*
 * Describes the OSPF objects of RFC1253-MIB as a flat, ordered list of nodes for the Mib base
 * class. The constructor records the MIB's name, source file, dependency, external name, object
 * count and index groups, and createObjs registers each object. An object's place in that call
 * order is the number that later objects use to name it as parent, and the number the index groups
 * refer to. Shared static types, several of them value ranges or enumerations, are reused across
 * tables so that columns with the same meaning carry the same type.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * RFC1253&#45;MIB (OSPF) definitions.
 */
public class RFC1253_MIB extends Mib
{
   /**
    * Creates RFC1253&#45;MIB
    */
   public RFC1253_MIB()
   {
      _name = "RFC1253-MIB";
      _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/RFC1253-MIB.my";
      _usedMibs = new String[]{"RFC1213-MIB"};
      _extObjRefs = new String[]{"mib-2"};
      // Matches the 107 calls in createObjs, which take positions 0 to 106. The count and every
      // position below shift together when objects are added or removed.
      _numberOfObjs = 107;
      // Each group is an entry's position followed by its first one to four columns. For example,
      // {23,24,25} is ospfStubAreaEntry with ospfStubAreaID and ospfStubTOS, and {69,70,71,72} is
      // ospfIfMetricEntry with its address, address-less interface and TOS columns.
      _objIdxs = new short[][]{{13,14},{23,24,25},{29,30,31,32,33},{39,40,41},{45,46,47},{51,52,53},{69,70,71,72},{76,77,78},{88,89,90},{99,100,101}};
   }
   //---------------------
   // SNMP types used by the objects
   //---------------------
   private final static SnmpType ipAddressType = SnmpType.IpAddress;
   /**
    * In this pair form, value 1 is enabled and 2 is disabled; the same type serves both the global
    * and the per-interface admin status.
    */
   private final static SnmpType enabledType = new ENUMERATED(1, "enabled", 2, "disabled");
   private final static SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");
   private final static SnmpType gaugeType = SnmpType.Gauge;
   private final static SnmpType intType = SnmpType.INTEGER;
   private final static SnmpType counterType = SnmpType.Counter;
   /**
    * Limits type of service values to 0 through 31; the stub, host and interface metric tables
    * share it.
    */
   private final static SnmpType tosType = new INTEGER(new Range[] {new Range(0, 31)});
   private final static SnmpType validityType = new ENUMERATED(1, "valid", 2, "invalid");
   private final static SnmpType octetStringType = SnmpType.OCTET_STRING;
   /**
    * Range 1 to 65535, used for host and interface metrics and for hello intervals.
    */
   private final static SnmpType uint16Type = new INTEGER(new Range[] {new Range(1, 65535)});
   private final static SnmpType priorityType = new INTEGER(new Range[] {new Range(0, 255)});
   /**
    * Range 1 to 3600, used for transit delay and retransmit intervals.
    */
   private final static SnmpType intervalType = new INTEGER(new Range[] {new Range(1, 3600)});
   /**
    * The upper bound 4294967295 is above Integer.MAX_VALUE, so both bounds are written as long
    * literals; an int literal this large would not compile.
    */
   private final static SnmpType longIntervalType = new INTEGER(new Range[] {new Range(1L, 4294967295L)});
   /**
    * ospfNbrState and ospfVirtNbrState share these states. This form takes a starting value and an
    * ordered list of labels.
    */
   private final static SnmpType nbrStateType = new ENUMERATED(1, new String[]{"down", "attempt", "init",
                      "twoWay", "exchangeStart", "exchange", "loading", "full"});
   private final static SnmpType tEnd = null;
   //---------------------
   // Create MIB objects,
   //---------------------
   protected void createObjs()
   {
      // The root has parent -1, and every other object names an earlier position as parent:
      // ospfGeneralGroup names 0, and its scalars name 1.
      oObj("ospf", -1, 14, (byte) 1);
      oObj("ospfGeneralGroup", 0, 1, (byte) 1);
      // Scalars of the general group sit directly under position 1, with no entry object between
      // them and their group.
      tObj("ospfRouterId", 1, 1, (byte) 3, ipAddressType);
      tObj("ospfAdminStat", 1, 2, (byte) 3, enabledType);
      // A single-value enumeration: only value 2, labeled version2, is defined.
      tObj("ospfVersionNumber", 1, 3, (byte) 2, new ENUMERATED(2, "version2"));
      tObj("ospfAreaBdrRtrStatus", 1, 4, (byte) 2, trueFalseType);
      tObj("ospfASBdrRtrStatus", 1, 5, (byte) 3, trueFalseType);
      tObj("ospfExternLSACount", 1, 6, (byte) 2, gaugeType);
      tObj("ospfExternLSACksumSum", 1, 7, (byte) 2, intType);
      tObj("ospfTOSSupport", 1, 8, (byte) 3, trueFalseType);
      tObj("ospfOriginateNewLSAs", 1, 9, (byte) 2, counterType);
      tObj("ospfRxNewLSAs", 1, 10, (byte) 2, counterType);
      oObj("ospfAreaTable", 0, 2, (byte) 1);
      // Ten scalars fill positions 2 to 11, so the area table lands at 12, its entry at 13 and the
      // area columns at 14 to 21.
      iObj("ospfAreaEntry", 12, 1, (byte) 1);
      tObj("ospfAreaId", 13, 1, (byte) 3, ipAddressType);
      tObj("ospfAuthType", 13, 2, (byte) 3, intType);
      tObj("ospfImportASExtern", 13, 3, (byte) 3, trueFalseType);
      tObj("ospfSpfRuns", 13, 4, (byte) 2, counterType);
      tObj("ospfAreaBdrRtrCount", 13, 5, (byte) 2, gaugeType);
      tObj("ospfASBdrRtrCount", 13, 6, (byte) 2, gaugeType);
      tObj("ospfAreaLSACount", 13, 7, (byte) 2, gaugeType);
      tObj("ospfAreaLSACksumSum", 13, 8, (byte) 2, intType);
      oObj("ospfStubAreaTable", 0, 3, (byte) 1);
      iObj("ospfStubAreaEntry", 22, 1, (byte) 1);
      tObj("ospfStubAreaID", 23, 1, (byte) 3, ipAddressType);
      tObj("ospfStubTOS", 23, 2, (byte) 3, tosType);
      // This inline range of 1 to 16777215 is used only by this column, so it is not one of the
      // shared constants.
      tObj("ospfStubMetric", 23, 3, (byte) 3, new INTEGER(new Range[]{new Range(1, 16777215)}));
      tObj("ospfStubStatus", 23, 4, (byte) 3, validityType);
      oObj("ospfLsdbTable", 0, 4, (byte) 1);
      iObj("ospfLsdbEntry", 28, 1, (byte) 1);
      tObj("ospfLsdbAreaId", 29, 1, (byte) 2, ipAddressType);
      // The pair form numbers these LSA types 1 through 5, in order.
      tObj("ospfLsdbType", 29, 2, (byte) 2, new ENUMERATED(1, "routerLink", 2, "networkLink", 3, "summaryLink", 4, "asSummaryLink", 5, "asExternalLink"));
      tObj("ospfLsdbLSID", 29, 3, (byte) 2, ipAddressType);
      tObj("ospfLsdbRouterId", 29, 4, (byte) 2, ipAddressType);
      tObj("ospfLsdbSequence", 29, 5, (byte) 2, intType);
      tObj("ospfLsdbAge", 29, 6, (byte) 2, intType);
      tObj("ospfLsdbChecksum", 29, 7, (byte) 2, intType);
      tObj("ospfLsdbAdvertisement", 29, 8, (byte) 2, octetStringType);
      oObj("ospfAreaRangeTable", 0, 5, (byte) 1);
      iObj("ospfAreaRangeEntry", 38, 1, (byte) 1);
      tObj("ospfAreaRangeAreaID", 39, 1, (byte) 3, ipAddressType);
      tObj("ospfAreaRangeNet", 39, 2, (byte) 3, ipAddressType);
      tObj("ospfAreaRangeMask", 39, 3, (byte) 3, ipAddressType);
      tObj("ospfAreaRangeStatus", 39, 4, (byte) 3, validityType);
      oObj("ospfHostTable", 0, 6, (byte) 1);
      iObj("ospfHostEntry", 44, 1, (byte) 1);
      tObj("ospfHostIpAddress", 45, 1, (byte) 3, ipAddressType);
      tObj("ospfHostTOS", 45, 2, (byte) 3, tosType);
      tObj("ospfHostMetric", 45, 3, (byte) 3, uint16Type);
      tObj("ospfHostStatus", 45, 4, (byte) 3, validityType);
      oObj("ospfIfTable", 0, 7, (byte) 1);
      iObj("ospfIfEntry", 50, 1, (byte) 1);
      // Position 51 is ospfIfEntry. Its sixteen columns run from 52 to 67, which pushes the metric
      // table to 68.
      tObj("ospfIfIpAddress", 51, 1, (byte) 3, ipAddressType);
      tObj("ospfAddressLessIf", 51, 2, (byte) 3, intType);
      tObj("ospfIfAreaId", 51, 3, (byte) 3, ipAddressType);
      tObj("ospfIfType", 51, 4, (byte) 3, new ENUMERATED(1, "broadcast", 2, "nbma", 3, "pointToPoint"));
      tObj("ospfIfAdminStat", 51, 5, (byte) 3, enabledType);
      tObj("ospfIfRtrPriority", 51, 6, (byte) 3, priorityType);
      tObj("ospfIfTransitDelay", 51, 7, (byte) 3, intervalType);
      tObj("ospfIfRetransInterval", 51, 8, (byte) 3, intervalType);
      tObj("ospfIfHelloInterval", 51, 9, (byte) 3, uint16Type);
      tObj("ospfIfRtrDeadInterval", 51, 10, (byte) 3, longIntervalType);
      tObj("ospfIfPollInterval", 51, 11, (byte) 3, longIntervalType);
      // The array form lists seven states from a start value of 1.
      tObj("ospfIfState", 51, 12, (byte) 2, new ENUMERATED(1, new String[]{"down", "loopback", "waiting",
                      "pointToPoint", "designatedRouter", "backupDesignatedRouter",
                      "otherDesignatedRouter"}));
      tObj("ospfIfDesignatedRouter", 51, 13, (byte) 2, ipAddressType);
      tObj("ospfIfBackupDesignatedRouter", 51, 14, (byte) 2, ipAddressType);
      tObj("ospfIfEvents", 51, 15, (byte) 2, counterType);
      tObj("ospfIfAuthKey", 51, 16, (byte) 3, octetStringType);
      oObj("ospfIfMetricTable", 0, 8, (byte) 1);
      iObj("ospfIfMetricEntry", 68, 1, (byte) 1);
      tObj("ospfIfMetricIpAddress", 69, 1, (byte) 3, ipAddressType);
      tObj("ospfIfMetricAddressLessIf", 69, 2, (byte) 3, intType);
      tObj("ospfIfMetricTOS", 69, 3, (byte) 3, tosType);
      tObj("ospfIfMetricMetric", 69, 4, (byte) 3, uint16Type);
      tObj("ospfIfMetricStatus", 69, 5, (byte) 3, validityType);
      oObj("ospfVirtIfTable", 0, 9, (byte) 1);
      iObj("ospfVirtIfEntry", 75, 1, (byte) 1);
      tObj("ospfVirtIfAreaID", 76, 1, (byte) 3, ipAddressType);
      tObj("ospfVirtIfNeighbor", 76, 2, (byte) 3, ipAddressType);
      tObj("ospfVirtIfTransitDelay", 76, 3, (byte) 3, intervalType);
      tObj("ospfVirtIfRetransInterval", 76, 4, (byte) 3, intervalType);
      tObj("ospfVirtIfHelloInterval", 76, 5, (byte) 3, uint16Type);
      tObj("ospfVirtIfRtrDeadInterval", 76, 6, (byte) 3, longIntervalType);
      // Only values 1 and 4 are defined here, with 2 and 3 left out; the pair form allows such
      // gaps.
      tObj("ospfVirtIfState", 76, 7, (byte) 2, new ENUMERATED(1, "down", 4, "pointToPoint"));
      tObj("ospfVirtIfEvents", 76, 8, (byte) 2, counterType);
      tObj("ospfVirtIfAuthKey", 76, 9, (byte) 3, octetStringType);
      tObj("ospfVirtIfStatus", 76, 10, (byte) 3, validityType);
      // ospfVirtIfStatus ends at 86, so the neighbor table takes 87, its entry takes 88 and its
      // columns take 89 to 97.
      oObj("ospfNbrTable", 0, 10, (byte) 1);
      iObj("ospfNbrEntry", 87, 1, (byte) 1);
      tObj("ospfNbrIpAddr", 88, 1, (byte) 3, ipAddressType);
      tObj("ospfNbrAddressLessIndex", 88, 2, (byte) 3, intType);
      tObj("ospfNbrRtrId", 88, 3, (byte) 2, ipAddressType);
      tObj("ospfNbrOptions", 88, 4, (byte) 2, intType);
      tObj("ospfNbrPriority", 88, 5, (byte) 3, priorityType);
      tObj("ospfNbrState", 88, 6, (byte) 2, nbrStateType);
      tObj("ospfNbrEvents", 88, 7, (byte) 2, counterType);
      tObj("ospfNbrLSRetransQLen", 88, 8, (byte) 2, gaugeType);
      tObj("ospfNBMANbrStatus", 88, 9, (byte) 3, validityType);
      // The last table: its entry is at 99 and its columns run from 100 to 106, the final position
      // counted by _numberOfObjs.
      oObj("ospfVirtNbrTable", 0, 11, (byte) 1);
      iObj("ospfVirtNbrEntry", 98, 1, (byte) 1);
      tObj("ospfVirtNbrArea", 99, 1, (byte) 2, ipAddressType);
      tObj("ospfVirtNbrRtrId", 99, 2, (byte) 2, ipAddressType);
      tObj("ospfVirtNbrIpAddr", 99, 3, (byte) 2, ipAddressType);
      tObj("ospfVirtNbrOptions", 99, 4, (byte) 2, intType);
      tObj("ospfVirtNbrState", 99, 5, (byte) 2, nbrStateType);
      tObj("ospfVirtNbrEvents", 99, 6, (byte) 2, counterType);
      tObj("ospfVirtNbrLSRetransQLen", 99, 7, (byte) 2, gaugeType);
   }
}
