/*
 * Describes the SRP MIB module as data for the Mib base class. The constructor sets the module
 * name, source file, imported modules, external object names, object count and table-index layout.
 * createObjs makes 182 calls, one per object, passing for each its parent's position, its own
 * sub-identifier and a one-byte code, plus an SNMP type for columns. Positions count from 0 in the
 * order of those calls. Because the constructor's arrays and every parent argument refer to those
 * positions, the call order in createObjs is part of the data. The static type constants at the
 * end are shared by many columns.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

/**
 * MibDTD class CISCO-SRP-MIB
 * Compiled from /vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-SRP-MIB.my
 */
public class CISCO_SRP_MIB
    extends Mib
{
  public CISCO_SRP_MIB()
  {
    super();
    _name = "CISCO-SRP-MIB";
    _sourcename ="/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-SRP-MIB.my";
    // The two names in _extObjRefs are the only objects referred to from outside this module.
    // Their use lines up with negative positions: -1 is the parent given for the root object and
    // -2 appears as an index part in every table.
    _usedMibs = new String[] {"RFC1213-MIB", "CISCO-SMI"};
    _extObjRefs = new String[] {"ciscoExperiment", "ifIndex"};
    // Equals the number of oObj, iObj and tObj calls in createObjs (positions 0 to 181), so it
    // must change whenever an object is added or removed.
    _numberOfObjs = 182;
    // Each inner array holds an entry's position followed by its index parts in order. For
    // example, {21,-2,22} is srpMACSideEntry at position 21, indexed by ifIndex (-2) and then by
    // srpMACInterfaceSide at position 22. {11,-2} means srpIfEntry is indexed by ifIndex alone.
    // Inserting an object anywhere shifts every later position, so these numbers would all need
    // renumbering.
    _objIdxs = new short[][] {{11,-2}, {21,-2,22}, {36,-2,37}, {42,-2}, {56,-2,57}, {75,-2,76,77}, {96,-2,97}, {115,-2,116,117}, {135,-2,136}, {147,-2,148,149}, {160,-2,161}, {171,-2,172,173}};

  }

  /**
   * The second argument is the parent's position among earlier calls, and the third is the
   * sub-identifier under that parent. For example, srpTrapsNotifications names parent 5, which is
   * the sixth call, srpTrapsNotificationsPrefix, and takes sub-identifier 0 beneath it.
   */
  protected void createObjs()
  {
// The root is the only object with a negative parent, -1, which lines up with ciscoExperiment, the
// first name in _extObjRefs; its sub-identifier is 60.
oObj("ciscosrpMIB",  -1, 60, (byte)1);
oObj("srpMAC",       0, 1, (byte)1);
oObj("srpRingCounters", 0, 2, (byte)1);
oObj("srpHostCounters", 0, 3, (byte)1);
oObj("srpErrorsCounters", 0, 4, (byte)1);
oObj("srpTrapsNotificationsPrefix", 0, 5, (byte)1);
oObj("srpTrapsNotifications", 5, 0, (byte)1);
oObj("srpConformance", 0, 6, (byte)1);
// srpGroups and srpCompliances both name parent 7, the position of srpConformance.
oObj("srpGroups",    7, 1, (byte)1);
oObj("srpCompliances", 7, 2, (byte)1);
// The table pattern is table, then entry, then columns. srpIfTable sits at position 10 under
// srpMAC (position 1), its entry at 11 names 10 as parent, and every column names 11.
oObj("srpIfTable",   1, 1, (byte)1);
iObj("srpIfEntry",   10, 1, (byte)1);
// The byte argument is 1 for every group, table, entry and index column in this file, and is 2 or
// 3 for the other columns.
tObj("srpMACAddress", 11, 1, (byte)2, macAddressType);
tObj("srpPriorityThreshold", 11, 2, (byte)3, new Integer32(new Range[] {new Range(0,7)}));
tObj("srpNodesOnTheRing", 11, 3, (byte)2, new Integer32(new Range[] {new Range(0,128)}));
tObj("srpIpsState",  11, 4, (byte)2, new ENUMERATED(1, "idle", 2, "passThrough", 3, "wrapped"));
tObj("srpIpsLockedOut", 11, 5, (byte)3, booleanType);
// units is called right after the tObj it belongs to, so the pair must stay together if lines are
// reordered.
tObj("srpIpsWaitToRestoreTimer", 11, 6, (byte)3, new Integer32(new Range[] {new Range(10,600)})); units("seconds");
tObj("srpIfTimeElapsed", 11, 7, (byte)2, new Integer32(new Range[] {new Range(1,900)})); units("seconds");
// The upper bound of 96 matches the 1 to 96 range of ringNumberType, which indexes the interval
// tables.
tObj("srpIfValidIntervals", 11, 8, (byte)2, new Integer32(new Range[] {new Range(0,96)}));
oObj("srpMACSideTable", 1, 2, (byte)1);
iObj("srpMACSideEntry", 20, 1, (byte)1);
// Position 22 is the second index part of srpMACSideEntry in _objIdxs, so this column and the
// entry's other columns share one row per interface and side.
tObj("srpMACInterfaceSide", 21, 1, (byte)1, sideType);
tObj("srpMACNeighborAddress", 21, 2, (byte)2, macAddressType);
tObj("srpMACSideWrapped", 21, 3, (byte)2, booleanType);
tObj("srpMACIpsMgmtRequestedMode", 21, 4, (byte)3, ipsModeType);
tObj("srpMACIpsAutoDetectMode", 21, 5, (byte)2, ipsModeType);
tObj("srpMACIpsRemoteMode", 21, 6, (byte)2, ipsModeType);
tObj("srpMACIpsRemoteType", 21, 7, (byte)2, new ENUMERATED(1, "shortPath", 2, "longPath"));
tObj("srpMACIpsActiveMode", 21, 8, (byte)2, ipsModeType);
tObj("srpMACIpsWrapCounter", 21, 9, (byte)2, counter32Type);
tObj("srpMACIpsLastWrapTimeStamp", 21, 10, (byte)2, timeTicksType);
tObj("srpMACIpsLastUnWrapTimeStamp", 21, 11, (byte)2, timeTicksType);
tObj("srpMACClockSourceMode", 21, 12, (byte)3, new ENUMERATED(1, "internal", 2, "line"));
tObj("srpMACTopologyTimer", 21, 13, (byte)3, new Integer32(new Range[] {new Range(1,600)}));
oObj("srpRingTopologyMapTable", 1, 3, (byte)1);
// The entry lands at position 36, matching the first element of {36,-2,37}.
iObj("srpRingTopologyMapEntry", 35, 1, (byte)1);
// Position 37 is this table's second index after ifIndex, so the hop count (0 to 128) picks a row.
tObj("srpNodeHopsNumber", 36, 1, (byte)1, new Unsigned32(new Range[] {new Range(0,128)}));
tObj("srpNodeMACAddress", 36, 2, (byte)2, macAddressType);
tObj("srpNodeWrapped", 36, 3, (byte)2, booleanType);
tObj("srpNodeName",  36, 4, (byte)2, SnmpType.DisplayString);
// Sub-identifier 6 under srpMAC follows 3 with nothing registered at 4 or 5. The entry at 42 is
// indexed by ifIndex alone ({42,-2}), so there is one row per interface.
oObj("srpMACCountersTable", 1, 6, (byte)1);
iObj("srpMACCountersEntry", 41, 1, (byte)1);
tObj("srpMACCountPktsBySourceFlag", 42, 1, (byte)3, booleanType);
tObj("srpMACCountPktsBySourceAddress", 42, 2, (byte)3, macAddressType);
tObj("srpMACSourceDiscontTimeStamp", 42, 3, (byte)2, timeTicksType);
tObj("srpMACCountPktsBySource", 42, 4, (byte)2, counter64Type);
tObj("srpMACCountPktsByDestinationFlag", 42, 5, (byte)3, booleanType);
tObj("srpMACCountPktsByDestAddress", 42, 6, (byte)3, macAddressType);
tObj("srpMACDestDiscontTimeStamp", 42, 7, (byte)2, timeTicksType);
tObj("srpMACCountPktsByDest", 42, 8, (byte)2, counter64Type);
tObj("srpMACRejectPktsBySourceFlag", 42, 9, (byte)3, booleanType);
tObj("srpMACRejectPktsBySourceAddress", 42, 10, (byte)3, macAddressType);
tObj("srpMACRejectPktsByDestFlag", 42, 11, (byte)3, booleanType);
tObj("srpMACRejectPktsByDestAddress", 42, 12, (byte)3, macAddressType);
// The current counter tables in this file, including the host and error ones below, index by
// ifIndex then side: 56 with 57 here, 96 with 97, 135 with 136 and 160 with 161.
oObj("srpRingCountersCurrentTable", 2, 1, (byte)1);
iObj("srpRingCountersCurrentEntry", 55, 1, (byte)1);
tObj("srpRingInterfaceSide", 56, 1, (byte)1, sideType);
tObj("srpRingCurUcastLowPriPktsIn", 56, 2, (byte)2, counter64Type);
tObj("srpRingCurUcastLowPriOctetsIn", 56, 3, (byte)2, counter64Type);
tObj("srpRingCurMcastLowPriPktsIn", 56, 4, (byte)2, counter64Type);
tObj("srpRingCurMcastLowPriOctetsIn", 56, 5, (byte)2, counter64Type);
tObj("srpRingCurUcastHighPriPktsIn", 56, 6, (byte)2, counter64Type);
tObj("srpRingCurUcastHighPriOctetsIn", 56, 7, (byte)2, counter64Type);
tObj("srpRingCurMcastHighPriPktsIn", 56, 8, (byte)2, counter64Type);
tObj("srpRingCurMcastHighPriOctetsIn", 56, 9, (byte)2, counter64Type);
tObj("srpRingCurUcastLowPriPktsOut", 56, 10, (byte)2, counter64Type);
tObj("srpRingCurUcastLowPriOctetsOut", 56, 11, (byte)2, counter64Type);
tObj("srpRingCurMcastLowPriPktsOut", 56, 12, (byte)2, counter64Type);
tObj("srpRingCurMcastLowPriOctetsOut", 56, 13, (byte)2, counter64Type);
tObj("srpRingCurUcastHighPriPktsOut", 56, 14, (byte)2, counter64Type);
tObj("srpRingCurUcastHighPriOctetsOut", 56, 15, (byte)2, counter64Type);
tObj("srpRingCurMcastHighPriPktsOut", 56, 16, (byte)2, counter64Type);
tObj("srpRingCurMcastHighPriOctetsOut", 56, 17, (byte)2, counter64Type);
// The interval tables add a third index part. Here entry 75 uses ifIndex, side at 76 and interval
// number at 77, as in {75,-2,76,77}.
oObj("srpRingCountersIntervalTable", 2, 2, (byte)1);
iObj("srpRingCountersIntervalEntry", 74, 1, (byte)1);
tObj("srpRingIntInterfaceSide", 75, 1, (byte)1, sideType);
tObj("srpRingIntNumber", 75, 2, (byte)1, ringNumberType);
tObj("srpRingIntWrapCounter", 75, 3, (byte)2, counter32Type);
tObj("srpRingIntUcastLowPriPktsIn", 75, 4, (byte)2, counter64Type);
tObj("srpRingIntUcastLowPriOctetsIn", 75, 5, (byte)2, counter64Type);
tObj("srpRingIntMcastLowPriPktsIn", 75, 6, (byte)2, counter64Type);
tObj("srpRingIntMcastLowPriOctetsIn", 75, 7, (byte)2, counter64Type);
tObj("srpRingIntUcastHighPriPktsIn", 75, 8, (byte)2, counter64Type);
tObj("srpRingIntUcastHighPriOctetsIn", 75, 9, (byte)2, counter64Type);
tObj("srpRingIntMcastHighPriPktsIn", 75, 10, (byte)2, counter64Type);
tObj("srpRingIntMcastHighPriOctetsIn", 75, 11, (byte)2, counter64Type);
tObj("srpRingIntUcastLowPriPktsOut", 75, 12, (byte)2, counter64Type);
tObj("srpRingIntUcastLowPriOctetsOut", 75, 13, (byte)2, counter64Type);
tObj("srpRingIntMcastLowPriPktsOut", 75, 14, (byte)2, counter64Type);
tObj("srpRingIntMcastLowPriOctetsOut", 75, 15, (byte)2, counter64Type);
tObj("srpRingIntUcastHighPriPktsOut", 75, 16, (byte)2, counter64Type);
tObj("srpRingIntUcastHighPriOctetsOut", 75, 17, (byte)2, counter64Type);
tObj("srpRingIntMcastHighPriPktsOut", 75, 18, (byte)2, counter64Type);
tObj("srpRingIntMcastHighPriOctetsOut", 75, 19, (byte)2, counter64Type);
// The column layout mirrors the ring current table, but for host traffic. The entry at 96 is
// indexed as {96,-2,97}.
oObj("srpHostCountersCurrentTable", 3, 1, (byte)1);
iObj("srpHostCountersCurrentEntry", 95, 1, (byte)1);
tObj("srpHostInterfaceSide", 96, 1, (byte)1, sideType);
tObj("srpHostCurUcastLowPriPktsIn", 96, 2, (byte)2, counter64Type);
tObj("srpHostCurUcastLowPriOctetsIn", 96, 3, (byte)2, counter64Type);
tObj("srpHostCurMcastLowPriPktsIn", 96, 4, (byte)2, counter64Type);
tObj("srpHostCurMcastLowPriOctetsIn", 96, 5, (byte)2, counter64Type);
tObj("srpHostCurUcastHighPriPktsIn", 96, 6, (byte)2, counter64Type);
tObj("srpHostCurUcastHighPriOctetsIn", 96, 7, (byte)2, counter64Type);
tObj("srpHostCurMcastHighPriPktsIn", 96, 8, (byte)2, counter64Type);
tObj("srpHostCurMcastHighPriOctetsIn", 96, 9, (byte)2, counter64Type);
tObj("srpHostCurUcastLowPriPktsOut", 96, 10, (byte)2, counter64Type);
tObj("srpHostCurUcastLowPriOctetsOut", 96, 11, (byte)2, counter64Type);
tObj("srpHostCurMcastLowPriPktsOut", 96, 12, (byte)2, counter64Type);
tObj("srpHostCurMcastLowPriOctetsOut", 96, 13, (byte)2, counter64Type);
tObj("srpHostCurUcastHighPriPktsOut", 96, 14, (byte)2, counter64Type);
tObj("srpHostCurUcastHighPriOctetsOut", 96, 15, (byte)2, counter64Type);
tObj("srpHostCurMcastHighPriPktsOut", 96, 16, (byte)2, counter64Type);
tObj("srpHostCurMcastHighPriOctetsOut", 96, 17, (byte)2, counter64Type);
// The entry lands at 115 and is indexed by ifIndex, side at 116 and interval number at 117.
oObj("srpHostCountersIntervalTable", 3, 2, (byte)1);
iObj("srpHostCountersIntervalEntry", 114, 1, (byte)1);
tObj("srpHostIntInterfaceSide", 115, 1, (byte)1, sideType);
tObj("srpHostIntNumber", 115, 2, (byte)1, ringNumberType);
tObj("srpHostIntUcastLowPriPktsIn", 115, 3, (byte)2, counter64Type);
tObj("srpHostIntUcastLowPriOctetsIn", 115, 4, (byte)2, counter64Type);
tObj("srpHostIntMcastLowPriPktsIn", 115, 5, (byte)2, counter64Type);
tObj("srpHostIntMcastLowPriOctetsIn", 115, 6, (byte)2, counter64Type);
tObj("srpHostIntUcastHighPriPktsIn", 115, 7, (byte)2, counter64Type);
tObj("srpHostIntUcastHighPriOctetsIn", 115, 8, (byte)2, counter64Type);
tObj("srpHostIntMcastHighPriPktsIn", 115, 9, (byte)2, counter64Type);
tObj("srpHostIntMcastHighPriOctetsIn", 115, 10, (byte)2, counter64Type);
tObj("srpHostIntUcastLowPriPktsOut", 115, 11, (byte)2, counter64Type);
tObj("srpHostIntUcastLowPriOctetsOut", 115, 12, (byte)2, counter64Type);
tObj("srpHostIntMcastLowPriPktsOut", 115, 13, (byte)2, counter64Type);
tObj("srpHostIntMcastLowPriOctetsOut", 115, 14, (byte)2, counter64Type);
tObj("srpHostIntUcastHighPriPktsOut", 115, 15, (byte)2, counter64Type);
tObj("srpHostIntUcastHighPriOctetsOut", 115, 16, (byte)2, counter64Type);
tObj("srpHostIntMcastHighPriPktsOut", 115, 17, (byte)2, counter64Type);
tObj("srpHostIntMcastHighPriOctetsOut", 115, 18, (byte)2, counter64Type);
// Entry 135 is indexed by ifIndex and side at 136.
oObj("srpErrorsCountersCurrentTable", 4, 1, (byte)1);
iObj("srpErrorsCountersCurrentEntry", 134, 1, (byte)1);
tObj("srpErrorsInterfaceSide", 135, 1, (byte)1, sideType);
tObj("srpRingCurRxErrorsDataParity", 135, 2, (byte)2, counter64Type);
tObj("srpRingCurRxErrorsShortPackets", 135, 3, (byte)2, counter64Type);
tObj("srpRingCurRxErrorsGiantPackets", 135, 4, (byte)2, counter64Type);
tObj("srpRingCurRxErrorsSideBadPackets", 135, 5, (byte)2, counter64Type);
tObj("srpRingCurRxErrorsCRC", 135, 6, (byte)2, counter64Type);
tObj("srpHostCurRxErrorsDataParity", 135, 7, (byte)2, counter64Type);
tObj("srpHostCurRxErrorsShortPackets", 135, 8, (byte)2, counter64Type);
tObj("srpHostCurRxErrorsGiantPackets", 135, 9, (byte)2, counter64Type);
tObj("srpHostCurRxErrorsSideBadPackets", 135, 10, (byte)2, counter64Type);
// Entry 147 is indexed by ifIndex, side at 148 and interval number at 149.
oObj("srpErrorsCountersIntervalTable", 4, 2, (byte)1);
iObj("srpErrorsCountersIntervalEntry", 146, 1, (byte)1);
tObj("srpErrorsIntervalInterfaceSide", 147, 1, (byte)1, sideType);
tObj("srpErrorsIntervalNumber", 147, 2, (byte)1, ringNumberType);
tObj("srpRingIntRxErrorsDataParity", 147, 3, (byte)2, counter64Type);
tObj("srpRingIntRxErrorsShortPackets", 147, 4, (byte)2, counter64Type);
tObj("srpRingIntRxErrorsGiantPackets", 147, 5, (byte)2, counter64Type);
tObj("srpRingIntRxErrorsSideBadPackets", 147, 6, (byte)2, counter64Type);
tObj("srpRingIntRxErrorsCRC", 147, 7, (byte)2, counter64Type);
tObj("srpHostIntRxErrorsDataParity", 147, 8, (byte)2, counter64Type);
tObj("srpHostIntRxErrorsShortPackets", 147, 9, (byte)2, counter64Type);
tObj("srpHostIntRxErrorsGiantPackets", 147, 10, (byte)2, counter64Type);
tObj("srpHostIntRxErrorsSideBadPackets", 147, 11, (byte)2, counter64Type);
// Entry 160 is indexed by ifIndex and side at 161.
oObj("srpErrCntCurrTable", 4, 3, (byte)1);
iObj("srpErrCntCurrEntry", 159, 1, (byte)1);
tObj("srpErrCntCurrInterfaceSide", 160, 1, (byte)1, sideType);
tObj("srpErrCntCurrRingRxTtlExpPkts", 160, 2, (byte)2, counter64Type);
tObj("srpErrCntCurrRingRxShortPkts", 160, 3, (byte)2, counter64Type);
tObj("srpErrCntCurrRingRxGiantPkts", 160, 4, (byte)2, counter64Type);
tObj("srpErrCntCurrRingRxAbortPkts", 160, 5, (byte)2, counter64Type);
tObj("srpErrCntCurrRingRxCRC", 160, 6, (byte)2, counter64Type);
tObj("srpErrCntCurrHostRxDiscardPkts", 160, 7, (byte)2, counter64Type);
tObj("srpErrCntCurrHostRxShortPkts", 160, 8, (byte)2, counter64Type);
tObj("srpErrCntCurrHostRxGiantPkts", 160, 9, (byte)2, counter64Type);
// These are the last calls. The entry is 171 and its columns run to 181, which makes the 182 set
// by _numberOfObjs.
oObj("srpErrCntIntTable", 4, 4, (byte)1);
iObj("srpErrCntIntEntry", 170, 1, (byte)1);
tObj("srpErrCntIntInterfaceSide", 171, 1, (byte)1, sideType);
tObj("srpErrCntIntNumber", 171, 2, (byte)1, ringNumberType);
tObj("srpErrCntIntRingRxTtlExpPkts", 171, 3, (byte)2, counter64Type);
tObj("srpErrCntIntRingRxShortPkts", 171, 4, (byte)2, counter64Type);
tObj("srpErrCntIntRingRxGiantPkts", 171, 5, (byte)2, counter64Type);
tObj("srpErrCntIntRingRxAbortPkts", 171, 6, (byte)2, counter64Type);
tObj("srpErrCntIntRingRxCRC", 171, 7, (byte)2, counter64Type);
tObj("srpErrCntIntHostRxDiscardPkts", 171, 8, (byte)2, counter64Type);
tObj("srpErrCntIntHostRxShortPkts", 171, 9, (byte)2, counter64Type);
tObj("srpErrCntIntHostRxGiantPkts", 171, 10, (byte)2, counter64Type);
  }

  /**
   * These constants are static, so one instance of each type is shared by every column that uses
   * it, across all instances of this class.
   */
  private static final SnmpType macAddressType = new OCTET_STRING(6, 6);
  /**
   * Shared by every flag column, such as srpIpsLockedOut and the count and reject flags in the MAC
   * counters table.
   */
  private static final SnmpType booleanType = new ENUMERATED(1,"true", 2,"false");
  /**
   * Used as the side index column in every table indexed by side.
   */
  private static final SnmpType sideType = new ENUMERATED(1,"sideA", 2,"sideB");
  /**
   * Shared by the four IPS mode columns of the MAC side table.
   */
  private static final SnmpType ipsModeType = new ENUMERATED(1, new String[] {"noRequest", "waitToRestore", "manualSwitch", "signalDegrade", "signalFail", "forcedSwitch"});
  private static final SnmpType counter32Type = SnmpType.Counter32;
  private static final SnmpType timeTicksType = SnmpType.TimeTicks;
  private static final SnmpType counter64Type = SnmpType.Counter64;
  /**
   * Used as the interval-number index in all three interval tables, so all of them accept the same
   * 1 to 96 range.
   */
  private static final SnmpType ringNumberType = new Integer32(new Range[] {new Range(1,96)});
  private static final SnmpType tEnd = null;
}
