/*
 * Builds a fixed tree of 213 MIB objects on top of the Mib base class. The constructor fills in
 * the module name, dependencies, object count and a table of grouped positions, and createObjs
 * makes one oObj, iObj or tObj call per object in a set order. Each call gives a name, the
 * position of its parent in call order and its own sub-identifier; tObj also attaches one of the
 * SnmpType constants declared as static fields. Parents are referred to by position, so the order
 * of the calls is part of the data. Inserting, removing or moving a call shifts every later
 * position, and the parent arguments, _numberOfObjs and _objIdxs must all be changed to match.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class RMON_MIB extends Mib {
    /**
     * Every field set here is inherited from Mib and must agree with the calls in createObjs,
     * because they describe the same objects by count and by position.
     */
    public RMON_MIB() {
        _name = "RMON-MIB";
        _sourcename = "/users/mibuser/engine/mibs/v2/RMON-MIB.my";
        _usedMibs = new String[] {"RFC1213-MIB"};
        // mib-2 is the one name that createObjs does not define itself; the root rmon is the only
        // object given parent -1 rather than a position in this module.
        _extObjRefs = new String[] {"mib-2"};
        // 213 counts every call in createObjs: 1 root, 9 groups, 18 tables, 18 entries and 167
        // columns. Positions therefore run from 0 to 212.
        _numberOfObjs = 213;
        // Each of the 18 groups starts with the position of an entry created by iObj, followed by
        // the positions of the columns registered directly after that entry. For example, {82, 83,
        // 84} is hostEntry, hostIndex and hostAddress, and {208, 209, 210} is logEntry,
        // logEventIndex and logIndex.
        _objIdxs = new short[][] { {11, 12}, {34, 35}, {43, 44, 45}, {60, 61}, {74, 75}, {82, 83, 84}, {94, 95, 96}, {106, 107}, {118, 119, 120}, {124, 125}, {132, 133, 134, 135}, {140, 141, 142, 143}, {148, 149}, {161, 162}, {175, 176}, {190, 191, 192}, {199, 200}, {208, 209, 210} };
    }
    
    /**
     * Shared by many columns; it accepts 1 to 65535, so zero is rejected, unlike eventIndexType.
     */
    private static final SnmpType indexType = new INTEGER(new Range[] { new Range(1, 65535)}); 
    private static final SnmpType objectIdentifierType = SnmpType.OBJECT_IDENTIFIER; 
    private static final SnmpType counterType = SnmpType.Counter; 
    /**
     * Owner strings may be up to 127 characters long.
     */
    private static final SnmpType ownerType = new DisplayString(127); 
    /**
     * Shared by the ten columns etherStatsStatus through eventStatus; filterPktStatus and
     * captureBufferPacketStatus are plain integers and do not use it.
     */
    private static final SnmpType statusType = new ENUMERATED(1, "valid", 2, "createRequest", 3, "underCreation", 4, "invalid"); 
    /**
     * Lower bound 1, with the int maximum as the only upper bound; used by
     * etherHistorySampleIndex, captureBufferIndex and logIndex.
     */
    private static final SnmpType positiveIntegerType = new INTEGER(new Range[] { new Range(1, Integer.MAX_VALUE)}); 
    private static final SnmpType timeTicksType = SnmpType.TimeTicks; 
    private static final SnmpType integerType = SnmpType.INTEGER; 
    /**
     * Same upper bound as indexType but lets 0 through; used only by the alarm and channel columns
     * whose names refer to events.
     */
    private static final SnmpType eventIndexType = new INTEGER(new Range[] { new Range(0, 65535)}); 
    private static final SnmpType octetStringType = SnmpType.OCTET_STRING; 
    /**
     * Same 127-character limit as ownerType, kept as its own constant for channelDescription and
     * eventDescription; logDescription uses the unbounded SnmpType.DisplayString instead.
     */
    private static final SnmpType descriptionType = new DisplayString(127); 
    private static final SnmpType endType = null; 
    
    /**
     * Call order assigns each object its position, starting from 0 for rmon. Every parent argument
     * is lower than the position of the call that uses it, so a table follows its group, an entry
     * follows its table and columns follow their entry.
     */
    protected void createObjs() {
        // Position 0, with sub-identifier 16; the only call whose parent is not a position in this
        // module.
        oObj("rmon", -1, 16, (byte)1);

        // The groups take positions 1 to 9 in sub-identifier order, so each group's position
        // equals its sub-identifier. That is why the tables below pass 1 for statistics, 2 for
        // history and so on up to 9 for event.
        oObj("statistics", 0, 1, (byte)1);
        oObj("history", 0, 2, (byte)1);
        oObj("alarm", 0, 3, (byte)1);
        oObj("hosts", 0, 4, (byte)1);
        oObj("hostTopN", 0, 5, (byte)1);
        oObj("matrix", 0, 6, (byte)1);
        oObj("filter", 0, 7, (byte)1);
        oObj("capture", 0, 8, (byte)1);
        oObj("event", 0, 9, (byte)1);

        // Table at position 10 under statistics (1). Its entry becomes 11 and its 21 columns 12 to
        // 32, which gives the first group {11, 12} in _objIdxs.
        oObj("etherStatsTable", 1, 1, (byte)1);
        iObj("etherStatsEntry", 10, 1, (byte)1);
        // The byte after the sub-identifier is 1 for every group, table and entry, and 2 or 3 for
        // columns.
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

        // This table lands at 33 because the etherStats columns end at 32; its entry is 34 and its
        // columns are 35 to 41.
        oObj("historyControlTable", 2, 1, (byte)1);
        iObj("historyControlEntry", 33, 1, (byte)1);
        tObj("historyControlIndex", 34, 1, (byte)2, indexType);
        tObj("historyControlDataSource", 34, 2, (byte)3, objectIdentifierType);
        tObj("historyControlBucketsRequested", 34, 3, (byte)3, indexType);
        tObj("historyControlBucketsGranted", 34, 4, (byte)2, indexType);
        // Accepts 1 to 3600; the range is built inline because no other column shares it.
        tObj("historyControlInterval", 34, 5, (byte)3, new INTEGER(new Range[] { new Range(1, 3600)}));
        tObj("historyControlOwner", 34, 6, (byte)3, ownerType);
        tObj("historyControlStatus", 34, 7, (byte)3, statusType);

        // Second table of the history group, so its parent is 2 again; the table is 42, the entry
        // 43 and the columns 44 to 58.
        oObj("etherHistoryTable", 2, 2, (byte)1);
        iObj("etherHistoryEntry", 42, 1, (byte)1);
        tObj("etherHistoryIndex", 43, 1, (byte)2, indexType);
        tObj("etherHistorySampleIndex", 43, 2, (byte)2, positiveIntegerType);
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
        // The only column bounded to 0 through 10000.
        tObj("etherHistoryUtilization", 43, 15, (byte)2, new INTEGER(new Range[] { new Range(0, 10000)}));

        // Alarm group 3: the table is 59, the entry 60 and the columns 61 to 72.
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

        // The host tables sit at 81 and 93, with entries at 82 and 94.
        oObj("hostTable", 4, 2, (byte)1);
        iObj("hostEntry", 81, 1, (byte)1);
        // Registered before hostAddress (sub-id 1) and hostCreationOrder (sub-id 2) despite having
        // sub-id 3. As a result hostIndex takes position 83 and hostAddress 84, the pair listed
        // after 82 in _objIdxs; swapping these calls would change which objects that group names.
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
        // Same reordering as in hostTable, but creation order comes second. Positions 95 and 96 in
        // {94, 95, 96} are hostTimeIndex and hostTimeCreationOrder, and hostTimeAddress follows at
        // 97.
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
        // Unlike the other enumerations, which alternate numbers and labels, this passes one
        // starting number and an array of seven labels.
        tObj("hostTopNRateBase", 106, 3, (byte)3, new ENUMERATED(1, new String[] {"hostTopNInPkts", "hostTopNOutPkts", "hostTopNInOctets", "hostTopNOutOctets", "hostTopNOutErrors", "hostTopNOutBroadcastPkts", "hostTopNOutMulticastPkts"}));
        tObj("hostTopNTimeRemaining", 106, 4, (byte)3, integerType);
        tObj("hostTopNDuration", 106, 5, (byte)2, integerType);
        tObj("hostTopNRequestedSize", 106, 6, (byte)3, integerType);
        tObj("hostTopNGrantedSize", 106, 7, (byte)2, integerType);
        tObj("hostTopNStartTime", 106, 8, (byte)2, timeTicksType);
        tObj("hostTopNOwner", 106, 9, (byte)3, ownerType);
        tObj("hostTopNStatus", 106, 10, (byte)3, statusType);

        // Table at 117 under group 5, with entry 118; hostTopNReport at 119 and hostTopNIndex at
        // 120 form {118, 119, 120}.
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

        // The matrix tables follow the host pattern: the sub-id-3 column is registered first, then
        // the two addresses.
        oObj("matrixSDTable", 6, 2, (byte)1);
        iObj("matrixSDEntry", 131, 1, (byte)1);
        // Position 133, then source at 134 and destination at 135, giving the four-element group
        // {132, 133, 134, 135}.
        tObj("matrixSDIndex", 132, 3, (byte)2, indexType);
        tObj("matrixSDSourceAddress", 132, 1, (byte)2, octetStringType);
        tObj("matrixSDDestAddress", 132, 2, (byte)2, octetStringType);
        tObj("matrixSDPkts", 132, 4, (byte)2, counterType);
        tObj("matrixSDOctets", 132, 5, (byte)2, counterType);
        tObj("matrixSDErrors", 132, 6, (byte)2, counterType);

        oObj("matrixDSTable", 6, 3, (byte)1);
        iObj("matrixDSEntry", 139, 1, (byte)1);
        // Here the destination address (sub-id 2) is registered before the source, the reverse of
        // matrixSDTable. That puts it at 142 and the source at 143 in {140, 141, 142, 143}.
        tObj("matrixDSIndex", 140, 3, (byte)2, indexType);
        tObj("matrixDSDestAddress", 140, 2, (byte)2, octetStringType);
        tObj("matrixDSSourceAddress", 140, 1, (byte)2, octetStringType);
        tObj("matrixDSPkts", 140, 4, (byte)2, counterType);
        tObj("matrixDSOctets", 140, 5, (byte)2, counterType);
        tObj("matrixDSErrors", 140, 6, (byte)2, counterType);

        // Filter group 7 holds filterTable at 147 and channelTable at 160.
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

        // Table at 174, entry at 175 and 13 columns from 176 to 188.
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

        // Table at 189 and entry at 190; the two columns at 191 and 192 listed in _objIdxs are
        // registered first.
        oObj("captureBufferTable", 8, 2, (byte)1);
        iObj("captureBufferEntry", 189, 1, (byte)1);
        tObj("captureBufferControlIndex", 190, 1, (byte)2, indexType);
        tObj("captureBufferIndex", 190, 2, (byte)2, positiveIntegerType);
        tObj("captureBufferPacketID", 190, 3, (byte)2, integerType);
        tObj("captureBufferPacketData", 190, 4, (byte)2, octetStringType);
        tObj("captureBufferPacketLength", 190, 5, (byte)2, integerType);
        tObj("captureBufferPacketTime", 190, 6, (byte)2, integerType);
        tObj("captureBufferPacketStatus", 190, 7, (byte)2, integerType);

        // Event group 9 holds eventTable at 198 with entry 199, and logTable at 207 with entry
        // 208.
        oObj("eventTable", 9, 1, (byte)1);
        iObj("eventEntry", 198, 1, (byte)1);
        tObj("eventIndex", 199, 1, (byte)2, indexType);
        tObj("eventDescription", 199, 2, (byte)3, descriptionType);
        tObj("eventType", 199, 3, (byte)3, new ENUMERATED(1, "none", 2, "log", 3, "snmp-trap", 4, "log-and-trap"));
        // An OCTET_STRING capped at 127 rather than a DisplayString; this is the only column built
        // with that constructor here.
        tObj("eventCommunity", 199, 4, (byte)3, new OCTET_STRING(127));
        tObj("eventLastTimeSent", 199, 5, (byte)2, timeTicksType);
        tObj("eventOwner", 199, 6, (byte)3, ownerType);
        tObj("eventStatus", 199, 7, (byte)3, statusType);

        oObj("logTable", 9, 2, (byte)1);
        iObj("logEntry", 207, 1, (byte)1);
        tObj("logEventIndex", 208, 1, (byte)2, indexType);
        tObj("logIndex", 208, 2, (byte)2, positiveIntegerType);
        tObj("logTime", 208, 3, (byte)2, timeTicksType);
        // Last call: logDescription takes position 212, the final one counted by _numberOfObjs =
        // 213. It uses the predefined DisplayString constant, not the 127-limited descriptionType.
        tObj("logDescription", 208, 4, (byte)2, SnmpType.DisplayString);

    }
}
