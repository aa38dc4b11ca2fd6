/*
 * Describes the token-ring RMON MIB to the Mib framework. The constructor sets the module name,
 * the module it builds on, three external objects it attaches to, the object count and the index
 * layout. createObjs then declares all 182 objects in one fixed sequence. Each oObj, iObj and tObj
 * call gives a name, a parent (either a position in that sequence or a negative external
 * reference), its own sub-identifier, a flag byte and, for columns, an SnmpType. Because
 * _numberOfObjs and _objIdxs count positions in that sequence, the constructor and createObjs must
 * be kept in step.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class TOKEN_RING_RMON_MIB extends Mib {

	/**
	 * Fills the metadata fields inherited from Mib. Every number here refers to the object
	 * sequence built by createObjs, so any change there needs a matching change here.
	 */
	public TOKEN_RING_RMON_MIB() {
		_name = "TOKEN-RING-RMON-MIB";
		_sourcename = "/users/mibbuilder/engine/mibs/v2/TOKEN-RING-RMON-MIB.my";
		// Names the module this one builds on. The external references below are listed by name
		// only and are not declared in this class.
		_usedMibs = new String[]{
                "RFC1271-MIB"
                };

		// These line up in order with the negative parent numbers in createObjs: -1 with the first
		// entry, -2 with the second and -3 with the third. For example, tokenRing uses -1, the ML
		// and P stats tables use -2, and the two history tables use -3.
		_extObjRefs = new String[]{
                "rmon", "statistics", "history"
				};
		// Equals the number of oObj, iObj and tObj calls in createObjs, whose positions run from 0
		// to 181. Adding or removing a call must change this count.
		_numberOfObjs = 182;
		// Each row starts with the position of an entry object, followed by the positions of the
		// columns that index it. For example, {52,53,54} is tokenRingMLHistoryEntry followed by
		// its Index and SampleIndex columns, the first two calls after that entry. Likewise, {2,3}
		// is tokenRingMLStatsEntry and its Index column. The rows follow the order of the ten
		// entries in createObjs.
		_objIdxs = new short[][]{
                {2,3},
                {31,32},
                {52,53,54},
                {81,82,83},
                {101,102},
                {113,114,115},
                {137,138,139},
                {142,143,144},
                {148,149,150},
                {157,158}
		};
	}

    /**
     * Limited to 1 through 65535 and used for the four Index columns and
     * ringStationControlIfIndex. The IfIndex columns of the other ring-station and source-routing
     * tables use the unranged integerType instead.
     */
    private static final SnmpType indexType = new INTEGER(new Range[]{ new Range(1,65535)});
    private static final SnmpType objectIdentifierType = SnmpType.OBJECT_IDENTIFIER;
    private static final SnmpType counterType = SnmpType.Counter;
    private static final SnmpType integerType = SnmpType.INTEGER;
    /**
     * A string with a single size bound of 255, shared by the four Owner columns.
     */
    private static final SnmpType ownerType = new OCTET_STRING(255);
    /**
     * Row-status values 1 to 4, shared by the four Status columns, which sit in the same four
     * tables as the Owner columns.
     */
    private static final SnmpType statusType = new ENUMERATED(1, "valid", 2, "createRequest", 3, "underCreation", 4, "invalid");
    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    /**
     * Lower and upper size are both 6, and this type is used for every MAC address column.
     * fourOctetType below does the same with 4 for the location, group and functional address
     * columns of ringStationConfigTable.
     */
    private static final SnmpType macAddressType = new OCTET_STRING(6,6);
    private static final SnmpType fourOctetType = new OCTET_STRING(4,4);

    private static final SnmpType tEnd = null;

    /**
     * Declares the objects in a fixed order, and parent numbers, _objIdxs and _numberOfObjs all
     * refer to their positions counted from 0. Each table is an oObj, followed by its entry as an
     * iObj whose parent is the table's position, then its columns as tObj calls whose parent is
     * the entry's position. Inserting, removing or reordering a call shifts every later position,
     * so later parent numbers and the constructor's arrays must be renumbered with it.
     */
    protected void createObjs() {

        // Position 0 and the root of this subtree, with 10 as its own sub-identifier. The six
        // ring-station and source-routing tables name it as parent 0. The flag byte is 0x01 on
        // this root and on every table and entry.
        oObj( "tokenRing", -1, 10, (byte)0x01 );
        // Position 1, which its entry gives as parent. The columns below take sub-identifiers 1 to
        // 27 while their positions run from 3 to 29.
        oObj( "tokenRingMLStatsTable", -2, 2, (byte)0x01 );
        iObj( "tokenRingMLStatsEntry", 1, 1, (byte)0x01 );
        tObj( "tokenRingMLStatsIndex", 2, 1, (byte)0x02, indexType );
        // The flag byte here is 0x03, which appears only on data source, owner, status and the two
        // ringStationConfigControl action columns. All other columns carry 0x02.
        tObj( "tokenRingMLStatsDataSource", 2, 2, (byte)0x03, objectIdentifierType );
        tObj( "tokenRingMLStatsDropEvents", 2, 3, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsMacOctets", 2, 4, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsMacPkts", 2, 5, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsRingPurgeEvents", 2, 6, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsRingPurgePkts", 2, 7, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsBeaconEvents", 2, 8, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsBeaconTime", 2, 9, (byte)0x02, integerType );
        tObj( "tokenRingMLStatsBeaconPkts", 2, 10, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsClaimTokenEvents", 2, 11, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsClaimTokenPkts", 2, 12, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsNAUNChanges", 2, 13, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsLineErrors", 2, 14, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsInternalErrors", 2, 15, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsBurstErrors", 2, 16, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsACErrors", 2, 17, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsAbortErrors", 2, 18, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsLostFrameErrors", 2, 19, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsCongestionErrors", 2, 20, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsFrameCopiedErrors", 2, 21, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsFrequencyErrors", 2, 22, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsTokenErrors", 2, 23, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsSoftErrorReports", 2, 24, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsRingPollEvents", 2, 25, (byte)0x02, counterType );
        tObj( "tokenRingMLStatsOwner", 2, 26, (byte)0x03, ownerType );
        tObj( "tokenRingMLStatsStatus", 2, 27, (byte)0x03, statusType );
        // Position 30, directly after the 27 MLStats columns at 3 to 29. Hence its entry names 30
        // as parent and is itself position 31, the second row of _objIdxs.
        oObj( "tokenRingPStatsTable", -2, 3, (byte)0x01 );
        iObj( "tokenRingPStatsEntry", 30, 1, (byte)0x01 );
        tObj( "tokenRingPStatsIndex", 31, 1, (byte)0x02, indexType );
        tObj( "tokenRingPStatsDataSource", 31, 2, (byte)0x03, objectIdentifierType );
        tObj( "tokenRingPStatsDropEvents", 31, 3, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataOctets", 31, 4, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts", 31, 5, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataBroadcastPkts", 31, 6, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataMulticastPkts", 31, 7, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts18to63Octets", 31, 8, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts64to127Octets", 31, 9, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts128to255Octets", 31, 10, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts256to511Octets", 31, 11, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts512to1023Octets", 31, 12, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts1024to2047Octets", 31, 13, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts2048to4095Octets", 31, 14, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts4096to8191Octets", 31, 15, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPkts8192to18000Octets", 31, 16, (byte)0x02, counterType );
        tObj( "tokenRingPStatsDataPktsGreaterThan18000Octets", 31, 17, (byte)0x02, counterType );
        tObj( "tokenRingPStatsOwner", 31, 18, (byte)0x03, ownerType );
        tObj( "tokenRingPStatsStatus", 31, 19, (byte)0x03, statusType );
        // Parent -3 places both history tables under the third external reference. The table sits
        // at 51 and its entry at 52, after the 19 PStats columns at 32 to 50.
        oObj( "tokenRingMLHistoryTable", -3, 3, (byte)0x01 );
        iObj( "tokenRingMLHistoryEntry", 51, 1, (byte)0x01 );
        tObj( "tokenRingMLHistoryIndex", 52, 1, (byte)0x02, indexType );
        // The second index column of the history entry, which is why the _objIdxs row for position
        // 52 lists both 53 and 54.
        tObj( "tokenRingMLHistorySampleIndex", 52, 2, (byte)0x02, integerType );
        tObj( "tokenRingMLHistoryIntervalStart", 52, 3, (byte)0x02, timeTicksType );
        tObj( "tokenRingMLHistoryDropEvents", 52, 4, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryMacOctets", 52, 5, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryMacPkts", 52, 6, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryRingPurgeEvents", 52, 7, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryRingPurgePkts", 52, 8, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryBeaconEvents", 52, 9, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryBeaconTime", 52, 10, (byte)0x02, integerType );
        tObj( "tokenRingMLHistoryBeaconPkts", 52, 11, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryClaimTokenEvents", 52, 12, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryClaimTokenPkts", 52, 13, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryNAUNChanges", 52, 14, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryLineErrors", 52, 15, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryInternalErrors", 52, 16, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryBurstErrors", 52, 17, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryACErrors", 52, 18, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryAbortErrors", 52, 19, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryLostFrameErrors", 52, 20, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryCongestionErrors", 52, 21, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryFrameCopiedErrors", 52, 22, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryFrequencyErrors", 52, 23, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryTokenErrors", 52, 24, (byte)0x02, counterType );
        tObj( "tokenRingMLHistorySoftErrorReports", 52, 25, (byte)0x02, counterType );
        tObj( "tokenRingMLHistoryRingPollEvents", 52, 26, (byte)0x02, counterType );
        // The last MLHistory column, at position 79; tokenRingPHistoryTable follows at 80 and its
        // 18 columns fill 82 to 99.
        tObj( "tokenRingMLHistoryActiveStations", 52, 27, (byte)0x02, integerType );
        oObj( "tokenRingPHistoryTable", -3, 4, (byte)0x01 );
        iObj( "tokenRingPHistoryEntry", 80, 1, (byte)0x01 );
        tObj( "tokenRingPHistoryIndex", 81, 1, (byte)0x02, indexType );
        tObj( "tokenRingPHistorySampleIndex", 81, 2, (byte)0x02, integerType );
        tObj( "tokenRingPHistoryIntervalStart", 81, 3, (byte)0x02, timeTicksType );
        tObj( "tokenRingPHistoryDropEvents", 81, 4, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataOctets", 81, 5, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts", 81, 6, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataBroadcastPkts", 81, 7, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataMulticastPkts", 81, 8, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts18to63Octets", 81, 9, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts64to127Octets", 81, 10, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts128to255Octets", 81, 11, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts256to511Octets", 81, 12, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts512to1023Octets", 81, 13, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts1024to2047Octets", 81, 14, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts2048to4095Octets", 81, 15, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts4096to8191Octets", 81, 16, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPkts8192to18000Octets", 81, 17, (byte)0x02, counterType );
        tObj( "tokenRingPHistoryDataPktsGreaterThan18000Octets", 81, 18, (byte)0x02, counterType );
        // From here, six tables hang off tokenRing as parent 0, with sub-identifiers 1 to 6. This
        // one is position 100, right after the PHistory columns.
        oObj( "ringStationControlTable", 0, 1, (byte)0x01 );
        iObj( "ringStationControlEntry", 100, 1, (byte)0x01 );
        tObj( "ringStationControlIfIndex", 101, 1, (byte)0x02, indexType );
        tObj( "ringStationControlTableSize", 101, 2, (byte)0x02, integerType );
        tObj( "ringStationControlActiveStations", 101, 3, (byte)0x02, integerType );
        // The ring-state enumeration is given its seven labels as an array with a starting value
        // of 1, rather than the value-label pairs used elsewhere.
        tObj( "ringStationControlRingState", 101, 4, (byte)0x02, new ENUMERATED(1,new String[]{"normalOperation","ringPurgeState","claimTokenState","beaconFrameStreamingState","beaconBitStreamingState","beaconRingSignalLossState","beaconSetRecoveryModeState"}) );
        tObj( "ringStationControlBeaconSender", 101, 5, (byte)0x02, macAddressType );
        tObj( "ringStationControlBeaconNAUN", 101, 6, (byte)0x02, macAddressType );
        tObj( "ringStationControlActiveMonitor", 101, 7, (byte)0x02, macAddressType );
        tObj( "ringStationControlOrderChanges", 101, 8, (byte)0x02, counterType );
        tObj( "ringStationControlOwner", 101, 9, (byte)0x03, ownerType );
        tObj( "ringStationControlStatus", 101, 10, (byte)0x03, statusType );
        oObj( "ringStationTable", 0, 2, (byte)0x01 );
        iObj( "ringStationEntry", 112, 1, (byte)0x01 );
        // This column and MacAddress, at positions 114 and 115, are the two index columns listed
        // with 113 in _objIdxs. Unlike ringStationControlIfIndex, it uses the unranged
        // integerType.
        tObj( "ringStationIfIndex", 113, 1, (byte)0x02, integerType );
        tObj( "ringStationMacAddress", 113, 2, (byte)0x02, macAddressType );
        tObj( "ringStationLastNAUN", 113, 3, (byte)0x02, macAddressType );
        tObj( "ringStationStationStatus", 113, 4, (byte)0x02, new ENUMERATED(1, "active", 2, "inactive", 3, "forcedRemoval") );
        tObj( "ringStationLastEnterTime", 113, 5, (byte)0x02, timeTicksType );
        tObj( "ringStationLastExitTime", 113, 6, (byte)0x02, timeTicksType );
        tObj( "ringStationDuplicateAddresses", 113, 7, (byte)0x02, counterType );
        tObj( "ringStationInLineErrors", 113, 8, (byte)0x02, counterType );
        tObj( "ringStationOutLineErrors", 113, 9, (byte)0x02, counterType );
        tObj( "ringStationInternalErrors", 113, 10, (byte)0x02, counterType );
        tObj( "ringStationInBurstErrors", 113, 11, (byte)0x02, counterType );
        tObj( "ringStationOutBurstErrors", 113, 12, (byte)0x02, counterType );
        tObj( "ringStationACErrors", 113, 13, (byte)0x02, counterType );
        tObj( "ringStationAbortErrors", 113, 14, (byte)0x02, counterType );
        tObj( "ringStationLostFrameErrors", 113, 15, (byte)0x02, counterType );
        tObj( "ringStationCongestionErrors", 113, 16, (byte)0x02, counterType );
        tObj( "ringStationFrameCopiedErrors", 113, 17, (byte)0x02, counterType );
        tObj( "ringStationFrequencyErrors", 113, 18, (byte)0x02, counterType );
        tObj( "ringStationTokenErrors", 113, 19, (byte)0x02, counterType );
        tObj( "ringStationInBeaconErrors", 113, 20, (byte)0x02, counterType );
        tObj( "ringStationOutBeaconErrors", 113, 21, (byte)0x02, counterType );
        tObj( "ringStationInsertions", 113, 22, (byte)0x02, counterType );
        // Position 136, entry 137 with three columns. ConfigControlTable follows at 141 and
        // ConfigTable at 147, and each of these entries is indexed by its first two columns.
        oObj( "ringStationOrderTable", 0, 3, (byte)0x01 );
        iObj( "ringStationOrderEntry", 136, 1, (byte)0x01 );
        tObj( "ringStationOrderIfIndex", 137, 1, (byte)0x02, integerType );
        tObj( "ringStationOrderOrderIndex", 137, 2, (byte)0x02, integerType );
        tObj( "ringStationOrderMacAddress", 137, 3, (byte)0x02, macAddressType );
        oObj( "ringStationConfigControlTable", 0, 4, (byte)0x01 );
        iObj( "ringStationConfigControlEntry", 141, 1, (byte)0x01 );
        tObj( "ringStationConfigControlIfIndex", 142, 1, (byte)0x02, integerType );
        tObj( "ringStationConfigControlMacAddress", 142, 2, (byte)0x02, macAddressType );
        // These two columns each carry their own two-value enumeration and the 0x03 flag. They are
        // the only 0x03 columns that are not data source, owner or status.
        tObj( "ringStationConfigControlRemove", 142, 3, (byte)0x03, new ENUMERATED(1, "stable", 2, "removing") );
        tObj( "ringStationConfigControlUpdateStats", 142, 4, (byte)0x03, new ENUMERATED(1, "stable", 2, "updating") );
        oObj( "ringStationConfigTable", 0, 5, (byte)0x01 );
        iObj( "ringStationConfigEntry", 147, 1, (byte)0x01 );
        tObj( "ringStationConfigIfIndex", 148, 1, (byte)0x02, integerType );
        tObj( "ringStationConfigMacAddress", 148, 2, (byte)0x02, macAddressType );
        tObj( "ringStationConfigUpdateTime", 148, 3, (byte)0x02, timeTicksType );
        tObj( "ringStationConfigLocation", 148, 4, (byte)0x02, fourOctetType );
        // A ten-octet fixed-size string built inline, since no other column needs that length.
        tObj( "ringStationConfigMicrocode", 148, 5, (byte)0x02, new OCTET_STRING(10,10) );
        tObj( "ringStationConfigGroupAddress", 148, 6, (byte)0x02, fourOctetType );
        tObj( "ringStationConfigFunctionalAddress", 148, 7, (byte)0x02, fourOctetType );
        // The last table: position 156, entry 157, and 24 columns at 158 to 181. Its single index
        // column is the IfIndex at 158.
        oObj( "sourceRoutingStatsTable", 0, 6, (byte)0x01 );
        iObj( "sourceRoutingStatsEntry", 156, 1, (byte)0x01 );
        tObj( "sourceRoutingStatsIfIndex", 157, 1, (byte)0x02, integerType );
        tObj( "sourceRoutingStatsRingNumber", 157, 2, (byte)0x02, integerType );
        tObj( "sourceRoutingStatsInFrames", 157, 3, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsOutFrames", 157, 4, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsThroughFrames", 157, 5, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsAllRoutesBroadcastFrames", 157, 6, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsSingleRouteBroadcastFrames", 157, 7, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsInOctets", 157, 8, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsOutOctets", 157, 9, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsThroughOctets", 157, 10, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsAllRoutesBroadcastOctets", 157, 11, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsSingleRoutesBroadcastOctets", 157, 12, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsLocalLLCFrames", 157, 13, (byte)0x02, counterType );
        tObj( "sourceRoutingStats1HopFrames", 157, 14, (byte)0x02, counterType );
        tObj( "sourceRoutingStats2HopsFrames", 157, 15, (byte)0x02, counterType );
        tObj( "sourceRoutingStats3HopsFrames", 157, 16, (byte)0x02, counterType );
        tObj( "sourceRoutingStats4HopsFrames", 157, 17, (byte)0x02, counterType );
        tObj( "sourceRoutingStats5HopsFrames", 157, 18, (byte)0x02, counterType );
        tObj( "sourceRoutingStats6HopsFrames", 157, 19, (byte)0x02, counterType );
        tObj( "sourceRoutingStats7HopsFrames", 157, 20, (byte)0x02, counterType );
        tObj( "sourceRoutingStats8HopsFrames", 157, 21, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsMoreThan8HopsFrames", 157, 22, (byte)0x02, counterType );
        tObj( "sourceRoutingStatsOwner", 157, 23, (byte)0x03, ownerType );
        // The final object, at position 181, bringing the total to the 182 set in _numberOfObjs. A
        // call added after it would be position 182 and needs that count raised to 183.
        tObj( "sourceRoutingStatsStatus", 157, 24, (byte)0x03, statusType );
	}
}
