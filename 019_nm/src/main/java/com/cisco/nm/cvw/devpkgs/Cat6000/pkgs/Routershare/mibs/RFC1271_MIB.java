/*
 * Describes a network monitoring MIB module as a flat, ordered list of named nodes for the
 * surrounding Mib framework. The constructor fills in the module's identity, its dependencies, an
 * object count and a table of index positions. createObjs registers every node in a fixed order
 * through three builder calls inherited from Mib. Each node's second argument is the position of
 * its parent in that same call order, and the index table refers to positions too. The count, the
 * parent numbers and the index table therefore all depend on that order staying exactly as
 * written.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Keeps no state of its own beyond what Mib provides; the static SnmpType constants below are
 * created once at class load and reused across many columns.
 */
public class RFC1271_MIB extends Mib
{

   /**
    * Assigns only descriptive fields inherited from Mib; the node tree itself is built by
    * createObjs.
    */
   public RFC1271_MIB()
   {
        super();
        _name = "RFC1271-MIB";
        _sourcename = "/users/jdoe/engine/mibs/v2/RFC1271-MIB.my";
        // Lists the one module this one depends on.
        _usedMibs = new String[] {"RFC1213-MIB"};
        // mib-2 is the only external node named here, and rmon is the one call in createObjs whose
        // parent is -1 rather than a position.
        _extObjRefs = new String[] {"mib-2"};
        // Must equal the number of oObj, iObj and tObj calls in createObjs: positions run from 0
        // for rmon to 212 for logDescription, giving 213.
        _numberOfObjs = 213;
        // Each row starts with the position of a table's entry node, followed by the positions of
        // that entry's index columns. For example, {82, 83, 84} is hostEntry at 82, with hostIndex
        // at 83 and hostAddress at 84. Inserting or removing any call earlier in createObjs shifts
        // these numbers in that row and every row after it.
        _objIdxs = new short[][] {
		    {11, 12}, 
		    {34, 35}, 
		    {43, 44, 45}, 
		    {60, 61}, 
		    {74, 75}, 
		    {82, 83, 84}, 
		    {94, 95, 96}, 
		    {106, 107}, 
		    {118, 119, 120}, 
		    {124, 125}, 
		    {132, 133, 134, 135}, 
		    {140, 141, 142, 143}, 
		    {148, 149}, 
		    {161, 162}, 
		    {175, 176}, 
		    {190, 191, 192}, 
		    {199, 200}, 
		    {208, 209, 210}};
    }
    /**
     * Index columns accept 1 to 65535, so 0 is out of range for them, unlike eventIndexType.
     */
    private static final SnmpType  indexType = new INTEGER(new Range[]{new Range(1, 65535)});
    private static final SnmpType  objectIdentifierType = SnmpType.OBJECT_IDENTIFIER;
    private static final SnmpType  counterType = SnmpType.Counter ;
    private static final SnmpType  ownerType = new DisplayString(65535);
    /**
     * One instance serves the ten columns typed with it, from etherStatsStatus through
     * eventStatus.
     */
    private static final SnmpType  statusType = new ENUMERATED(1, "valid", 2, "createRequest", 3, "underCreation", 4, "invalid");
    private static final SnmpType  integerType = SnmpType.INTEGER ;
    private static final SnmpType  timeTicksType = SnmpType.TimeTicks ;
    /**
     * Same upper bound as indexType but starts at 0, so event-index columns such as
     * alarmRisingEventIndex can hold 0 while plain index columns cannot.
     */
    private static final SnmpType  eventIndexType = new INTEGER(new Range[]{new Range(0, 65535)});
    private static final SnmpType  octetStringType = SnmpType.OCTET_STRING ;
    /**
     * Built with 127 where ownerType uses 65535; channelDescription and eventDescription share it.
     */
    private static final SnmpType  descriptionType = new DisplayString(127);
    private static final SnmpType  endType = null ;
/**
 * Positions count calls in the order they appear: rmon is 0, statistics is 1, etherStatsTable is
 * 10 and etherStatsEntry is 11. The second argument names the parent by that position and the
 * third gives the arc under the parent. So etherStatsIndex, with parent 11 and arc 1, sits under
 * etherStatsEntry. Reordering calls breaks every later parent number and the rows of _objIdxs.
 */
protected void createObjs(){
  // The only node with parent -1; it takes arc 16.
  oObj("rmon", -1, 16, (byte)1);
  // The nine group nodes at positions 1 to 9 all take parent 0, rmon, with arcs 1 to 9 in order.
  oObj("statistics", 0, 1, (byte)1);
  oObj("history", 0, 2, (byte)1);
  oObj("alarm", 0, 3, (byte)1);
  oObj("hosts", 0, 4, (byte)1);
  oObj("hostTopN", 0, 5, (byte)1);
  oObj("matrix", 0, 6, (byte)1);
  oObj("filter", 0, 7, (byte)1);
  oObj("capture", 0, 8, (byte)1);
  oObj("event", 0, 9, (byte)1);
  // Every table follows the same pattern: the table's parent is its group (here statistics at 1),
  // the entry's parent is the table, and each column's parent is the entry.
  oObj("etherStatsTable", 1, 1, (byte)1);
  // Grouping nodes pass 1 as the fourth argument. Columns pass 2 or 3, and every Owner column and
  // every column typed statusType passes 3.
  iObj("etherStatsEntry", 10, 1, (byte)1);
  // The index column is listed first, matching row {11, 12} of _objIdxs.
  tObj("etherStatsIndex", 11, 1, (byte)2, indexType);
  tObj("etherStatsDataSource", 11, 2, (byte)3, objectIdentifierType);
  tObj("etherStatsDropEvents", 11, 3, (byte)2, counterType);
  tObj("etherStatsOctets", 11, 4, (byte)2, counterType);
  tObj("etherStatsPkts", 11, 5, (byte)2, counterType);
  tObj("etherStatsBroadcastPkts", 11, 6, (byte)2, counterType);
  tObj("etherStatsMulticastPkts", 11, 7, (byte)2, counterType);
  tObj("etherStatsCRCAlignErrors", 11, 8, (byte)2, counterType);
  tObj("etherStatsUndersizePkts", 11, 9, (byte)2, counterType);
  tObj("etherStatsOversizePkts", 11, 10, (byte)2, counterType);
  tObj("etherStatsFragments", 11, 11, (byte)2, counterType);
  tObj("etherStatsJabbers", 11, 12, (byte)2, counterType);
  tObj("etherStatsCollisions", 11, 13, (byte)2, counterType);
  tObj("etherStatsPkts64Octets", 11, 14, (byte)2, counterType);
  tObj("etherStatsPkts65to127Octets", 11, 15, (byte)2, counterType);
  tObj("etherStatsPkts128to255Octets", 11, 16, (byte)2, counterType);
  tObj("etherStatsPkts256to511Octets", 11, 17, (byte)2, counterType);
  tObj("etherStatsPkts512to1023Octets", 11, 18, (byte)2, counterType);
  tObj("etherStatsPkts1024to1518Octets", 11, 19, (byte)2, counterType);
  tObj("etherStatsOwner", 11, 20, (byte)3, ownerType);
  tObj("etherStatsStatus", 11, 21, (byte)3, statusType);
  oObj("historyControlTable", 2, 1, (byte)1);
  iObj("historyControlEntry", 33, 1, (byte)1);
  tObj("historyControlIndex", 34, 1, (byte)2, indexType);
  tObj("historyControlDataSource", 34, 2, (byte)3, objectIdentifierType);
  tObj("historyControlBucketsRequested", 34, 3, (byte)3, indexType);
  tObj("historyControlBucketsGranted", 34, 4, (byte)2, indexType);
  // The interval range is 1 to 3600, narrower than the shared index range.
  tObj("historyControlInterval", 34, 5, (byte)3, new INTEGER(new Range[]{new Range(1, 3600)}));
  tObj("historyControlOwner", 34, 6, (byte)3, ownerType);
  tObj("historyControlStatus", 34, 7, (byte)3, statusType);
  oObj("etherHistoryTable", 2, 2, (byte)1);
  iObj("etherHistoryEntry", 42, 1, (byte)1);
  tObj("etherHistoryIndex", 43, 1, (byte)2, indexType);
  tObj("etherHistorySampleIndex", 43, 2, (byte)2, integerType);
  tObj("etherHistoryIntervalStart", 43, 3, (byte)2, timeTicksType);
  tObj("etherHistoryDropEvents", 43, 4, (byte)2, counterType);
  tObj("etherHistoryOctets", 43, 5, (byte)2, counterType);
  tObj("etherHistoryPkts", 43, 6, (byte)2, counterType);
  tObj("etherHistoryBroadcastPkts", 43, 7, (byte)2, counterType);
  tObj("etherHistoryMulticastPkts", 43, 8, (byte)2, counterType);
  tObj("etherHistoryCRCAlignErrors", 43, 9, (byte)2, counterType);
  tObj("etherHistoryUndersizePkts", 43, 10, (byte)2, counterType);
  tObj("etherHistoryOversizePkts", 43, 11, (byte)2, counterType);
  tObj("etherHistoryFragments", 43, 12, (byte)2, counterType);
  tObj("etherHistoryJabbers", 43, 13, (byte)2, counterType);
  tObj("etherHistoryCollisions", 43, 14, (byte)2, counterType);
  // Utilization allows 0 to 10000, a span that includes 0, unlike indexType.
  tObj("etherHistoryUtilization", 43, 15, (byte)2, new INTEGER(new Range[]{new Range(0, 10000)}));
  oObj("alarmTable", 3, 1, (byte)1);
  iObj("alarmEntry", 59, 1, (byte)1);
  tObj("alarmIndex", 60, 1, (byte)2, indexType);
  tObj("alarmInterval", 60, 2, (byte)3, integerType);
  tObj("alarmVariable", 60, 3, (byte)3, objectIdentifierType);
  tObj("alarmSampleType", 60, 4, (byte)3, new ENUMERATED(1, "absoluteValue", 2, "deltaValue"));
  tObj("alarmValue", 60, 5, (byte)2, integerType);
  tObj("alarmStartupAlarm", 60, 6, (byte)3, new ENUMERATED(1, "risingAlarm", 2, "fallingAlarm", 3, "risingOrFallingAlarm"));
  tObj("alarmRisingThreshold", 60, 7, (byte)3, integerType);
  tObj("alarmFallingThreshold", 60, 8, (byte)3, integerType);
  tObj("alarmRisingEventIndex", 60, 9, (byte)3, eventIndexType);
  tObj("alarmFallingEventIndex", 60, 10, (byte)3, eventIndexType);
  tObj("alarmOwner", 60, 11, (byte)3, ownerType);
  tObj("alarmStatus", 60, 12, (byte)3, statusType);
  oObj("hostControlTable", 4, 1, (byte)1);
  iObj("hostControlEntry", 73, 1, (byte)1);
  tObj("hostControlIndex", 74, 1, (byte)2, indexType);
  tObj("hostControlDataSource", 74, 2, (byte)3, objectIdentifierType);
  tObj("hostControlTableSize", 74, 3, (byte)2, integerType);
  tObj("hostControlLastDeleteTime", 74, 4, (byte)2, timeTicksType);
  tObj("hostControlOwner", 74, 5, (byte)3, ownerType);
  tObj("hostControlStatus", 74, 6, (byte)3, statusType);
  oObj("hostTable", 4, 2, (byte)1);
  iObj("hostEntry", 81, 1, (byte)1);
  // Declared ahead of hostAddress even though its arc is 3 and hostAddress's is 1. Putting the
  // index columns first gives them the consecutive positions 83 and 84 that row {82, 83, 84}
  // names. Moving this call would change those positions.
  tObj("hostIndex", 82, 3, (byte)2, indexType);
  tObj("hostAddress", 82, 1, (byte)2, octetStringType);
  tObj("hostCreationOrder", 82, 2, (byte)2, indexType);
  tObj("hostInPkts", 82, 4, (byte)2, counterType);
  tObj("hostOutPkts", 82, 5, (byte)2, counterType);
  tObj("hostInOctets", 82, 6, (byte)2, counterType);
  tObj("hostOutOctets", 82, 7, (byte)2, counterType);
  tObj("hostOutErrors", 82, 8, (byte)2, counterType);
  tObj("hostOutBroadcastPkts", 82, 9, (byte)2, counterType);
  tObj("hostOutMulticastPkts", 82, 10, (byte)2, counterType);
  oObj("hostTimeTable", 4, 3, (byte)1);
  iObj("hostTimeEntry", 93, 1, (byte)1);
  // Same arrangement as hostTable, but with creation order as the second index. Positions 95 and
  // 96 are hostTimeIndex and hostTimeCreationOrder, matching row {94, 95, 96}, while
  // hostTimeAddress follows at 97.
  tObj("hostTimeIndex", 94, 3, (byte)2, indexType);
  tObj("hostTimeCreationOrder", 94, 2, (byte)2, indexType);
  tObj("hostTimeAddress", 94, 1, (byte)2, octetStringType);
  tObj("hostTimeInPkts", 94, 4, (byte)2, counterType);
  tObj("hostTimeOutPkts", 94, 5, (byte)2, counterType);
  tObj("hostTimeInOctets", 94, 6, (byte)2, counterType);
  tObj("hostTimeOutOctets", 94, 7, (byte)2, counterType);
  tObj("hostTimeOutErrors", 94, 8, (byte)2, counterType);
  tObj("hostTimeOutBroadcastPkts", 94, 9, (byte)2, counterType);
  tObj("hostTimeOutMulticastPkts", 94, 10, (byte)2, counterType);
  oObj("hostTopNControlTable", 5, 1, (byte)1);
  iObj("hostTopNControlEntry", 105, 1, (byte)1);
  tObj("hostTopNControlIndex", 106, 1, (byte)2, indexType);
  tObj("hostTopNHostIndex", 106, 2, (byte)3, indexType);
  // The labels here are given as a string array after a starting value of 1, instead of as
  // value/label pairs.
  tObj("hostTopNRateBase", 106, 3, (byte)3, new ENUMERATED(1, new String[]{"hostTopNInPkts","hostTopNOutPkts","hostTopNInOctets","hostTopNOutOctets","hostTopNOutErrors","hostTopNOutBroadcastPkts","hostTopNOutMulticastPkts"}));
  tObj("hostTopNTimeRemaining", 106, 4, (byte)3, integerType);
  tObj("hostTopNDuration", 106, 5, (byte)2, integerType);
  tObj("hostTopNRequestedSize", 106, 6, (byte)3, integerType);
  tObj("hostTopNGrantedSize", 106, 7, (byte)2, integerType);
  tObj("hostTopNStartTime", 106, 8, (byte)2, timeTicksType);
  tObj("hostTopNOwner", 106, 9, (byte)3, ownerType);
  tObj("hostTopNStatus", 106, 10, (byte)3, statusType);
  oObj("hostTopNTable", 5, 2, (byte)1);
  iObj("hostTopNEntry", 117, 1, (byte)1);
  tObj("hostTopNReport", 118, 1, (byte)2, indexType);
  tObj("hostTopNIndex", 118, 2, (byte)2, indexType);
  tObj("hostTopNAddress", 118, 3, (byte)2, octetStringType);
  tObj("hostTopNRate", 118, 4, (byte)2, integerType);
  oObj("matrixControlTable", 6, 1, (byte)1);
  iObj("matrixControlEntry", 123, 1, (byte)1);
  tObj("matrixControlIndex", 124, 1, (byte)2, indexType);
  tObj("matrixControlDataSource", 124, 2, (byte)3, objectIdentifierType);
  tObj("matrixControlTableSize", 124, 3, (byte)2, integerType);
  tObj("matrixControlLastDeleteTime", 124, 4, (byte)2, timeTicksType);
  tObj("matrixControlOwner", 124, 5, (byte)3, ownerType);
  tObj("matrixControlStatus", 124, 6, (byte)3, statusType);
  oObj("matrixSDTable", 6, 2, (byte)1);
  iObj("matrixSDEntry", 131, 1, (byte)1);
  // The arc 3 index comes before arcs 1 and 2. matrixSDIndex, matrixSDSourceAddress and
  // matrixSDDestAddress occupy 133 to 135, the three index positions in row {132, 133, 134, 135}.
  tObj("matrixSDIndex", 132, 3, (byte)2, indexType);
  tObj("matrixSDSourceAddress", 132, 1, (byte)2, octetStringType);
  tObj("matrixSDDestAddress", 132, 2, (byte)2, octetStringType);
  tObj("matrixSDPkts", 132, 4, (byte)2, counterType);
  tObj("matrixSDOctets", 132, 5, (byte)2, counterType);
  tObj("matrixSDErrors", 132, 6, (byte)2, counterType);
  oObj("matrixDSTable", 6, 3, (byte)1);
  iObj("matrixDSEntry", 139, 1, (byte)1);
  // Mirrors matrixSDTable with destination before source, so index positions 141 to 143 of row
  // {140, 141, 142, 143} hold the index, the destination, then the source.
  tObj("matrixDSIndex", 140, 3, (byte)2, indexType);
  tObj("matrixDSDestAddress", 140, 2, (byte)2, octetStringType);
  tObj("matrixDSSourceAddress", 140, 1, (byte)2, octetStringType);
  tObj("matrixDSPkts", 140, 4, (byte)2, counterType);
  tObj("matrixDSOctets", 140, 5, (byte)2, counterType);
  tObj("matrixDSErrors", 140, 6, (byte)2, counterType);
  oObj("filterTable", 7, 1, (byte)1);
  iObj("filterEntry", 147, 1, (byte)1);
  tObj("filterIndex", 148, 1, (byte)2, indexType);
  tObj("filterChannelIndex", 148, 2, (byte)3, indexType);
  tObj("filterPktDataOffset", 148, 3, (byte)3, integerType);
  tObj("filterPktData", 148, 4, (byte)3, octetStringType);
  tObj("filterPktDataMask", 148, 5, (byte)3, octetStringType);
  tObj("filterPktDataNotMask", 148, 6, (byte)3, octetStringType);
  tObj("filterPktStatus", 148, 7, (byte)3, integerType);
  tObj("filterPktStatusMask", 148, 8, (byte)3, integerType);
  tObj("filterPktStatusNotMask", 148, 9, (byte)3, integerType);
  tObj("filterOwner", 148, 10, (byte)3, ownerType);
  tObj("filterStatus", 148, 11, (byte)3, statusType);
  oObj("channelTable", 7, 2, (byte)1);
  iObj("channelEntry", 160, 1, (byte)1);
  tObj("channelIndex", 161, 1, (byte)2, indexType);
  tObj("channelIfIndex", 161, 2, (byte)3, indexType);
  tObj("channelAcceptType", 161, 3, (byte)3, new ENUMERATED(1, "acceptMatched", 2, "acceptFailed"));
  tObj("channelDataControl", 161, 4, (byte)3, new ENUMERATED(1, "on", 2, "off"));
  tObj("channelTurnOnEventIndex", 161, 5, (byte)3, eventIndexType);
  tObj("channelTurnOffEventIndex", 161, 6, (byte)3, eventIndexType);
  tObj("channelEventIndex", 161, 7, (byte)3, eventIndexType);
  tObj("channelEventStatus", 161, 8, (byte)3, new ENUMERATED(1, "eventReady", 2, "eventFired", 3, "eventAlwaysReady"));
  tObj("channelMatches", 161, 9, (byte)2, counterType);
  tObj("channelDescription", 161, 10, (byte)3, descriptionType);
  tObj("channelOwner", 161, 11, (byte)3, ownerType);
  tObj("channelStatus", 161, 12, (byte)3, statusType);
  oObj("bufferControlTable", 8, 1, (byte)1);
  iObj("bufferControlEntry", 174, 1, (byte)1);
  tObj("bufferControlIndex", 175, 1, (byte)2, indexType);
  tObj("bufferControlChannelIndex", 175, 2, (byte)3, indexType);
  tObj("bufferControlFullStatus", 175, 3, (byte)2, new ENUMERATED(1, "spaceAvailable", 2, "full"));
  tObj("bufferControlFullAction", 175, 4, (byte)3, new ENUMERATED(1, "lockWhenFull", 2, "wrapWhenFull"));
  tObj("bufferControlCaptureSliceSize", 175, 5, (byte)3, integerType);
  tObj("bufferControlDownloadSliceSize", 175, 6, (byte)3, integerType);
  tObj("bufferControlDownloadOffset", 175, 7, (byte)3, integerType);
  tObj("bufferControlMaxOctetsRequested", 175, 8, (byte)3, integerType);
  tObj("bufferControlMaxOctetsGranted", 175, 9, (byte)2, integerType);
  tObj("bufferControlCapturedPackets", 175, 10, (byte)2, integerType);
  tObj("bufferControlTurnOnTime", 175, 11, (byte)2, timeTicksType);
  tObj("bufferControlOwner", 175, 12, (byte)3, ownerType);
  tObj("bufferControlStatus", 175, 13, (byte)3, statusType);
  oObj("captureBufferTable", 8, 2, (byte)1);
  iObj("captureBufferEntry", 189, 1, (byte)1);
  tObj("captureBufferControlIndex", 190, 1, (byte)2, indexType);
  tObj("captureBufferIndex", 190, 2, (byte)2, integerType);
  tObj("captureBufferPacketID", 190, 3, (byte)2, integerType);
  tObj("captureBufferPacketData", 190, 4, (byte)2, octetStringType);
  tObj("captureBufferPacketLength", 190, 5, (byte)2, integerType);
  tObj("captureBufferPacketTime", 190, 6, (byte)2, integerType);
  tObj("captureBufferPacketStatus", 190, 7, (byte)2, integerType);
  oObj("eventTable", 9, 1, (byte)1);
  iObj("eventEntry", 198, 1, (byte)1);
  tObj("eventIndex", 199, 1, (byte)2, indexType);
  tObj("eventDescription", 199, 2, (byte)3, descriptionType);
  tObj("eventType", 199, 3, (byte)3, new ENUMERATED(1, "none", 2, "log", 3, "snmp-trap", 4, "log-and-trap"));
  // Built inline with 127, like descriptionType, but as an OCTET_STRING rather than a
  // DisplayString.
  tObj("eventCommunity", 199, 4, (byte)3, new OCTET_STRING(127));
  tObj("eventLastTimeSent", 199, 5, (byte)2, timeTicksType);
  tObj("eventOwner", 199, 6, (byte)3, ownerType);
  tObj("eventStatus", 199, 7, (byte)3, statusType);
  oObj("logTable", 9, 2, (byte)1);
  iObj("logEntry", 207, 1, (byte)1);
  // The last table: logEntry at 208, with logEventIndex and logIndex at 209 and 210, forms the
  // final row of _objIdxs.
  tObj("logEventIndex", 208, 1, (byte)2, indexType);
  tObj("logIndex", 208, 2, (byte)2, integerType);
  tObj("logTime", 208, 3, (byte)2, timeTicksType);
  // Uses the library's plain DisplayString constant rather than a sized one. This call is position
  // 212, the last of the 213 counted in the constructor.
  tObj("logDescription", 208, 4, (byte)2, SnmpType.DisplayString);
}
}
