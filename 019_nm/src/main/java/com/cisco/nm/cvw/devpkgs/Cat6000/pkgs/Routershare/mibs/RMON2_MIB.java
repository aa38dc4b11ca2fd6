/*
 * Describes the RMON2-MIB object tree for the Mib base class. The constructor fills inherited
 * tables: the MIB's name, the MIBs and outside objects it draws on, and which entries index or
 * augment which. createObjs registers every node, table, entry and column through oObj, iObj, tObj
 * and aObj. These pieces are tied by position. In the shown data, each number used as a parent or
 * in an index or augment row equals the zero-based order of a createObjs call, and a negative
 * number -k stands for _extObjRefs entry k-1. Adding, removing or moving a call shifts every later
 * position and every number that points at one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Sets only fields inherited from Mib; the type constants below are shared by many columns
 * registered in createObjs.
 */
public class RMON2_MIB extends Mib {

	/**
	 * Sets metadata only; the objects themselves come from createObjs, and the numbers written
	 * here must match the order of its calls.
	 */
	public RMON2_MIB() {
		_name = "RMON2-MIB";
		_sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/RMON2-MIB.my";
		// MIBs this one draws on; _extObjRefs lists the individual objects taken from them.
		_usedMibs = new String [] {"RFC1213-MIB","RMON-MIB","TOKEN-RING-RMON-MIB",};
		// Objects defined outside this MIB, reached through negative numbers: -k means entry k-1.
		// So -1 is mib-2 (parent of rmon), -2 is ifIndex, -3 is statistics and -18 is filterEntry.
		_extObjRefs = new String [] {"mib-2","ifIndex","statistics","etherStatsEntry","history","historyControlEntry","hosts","hostControlEntry","matrix","matrixControlEntry","filter","channelEntry","tokenRingMLStatsEntry","tokenRingPStatsEntry","tokenRing","ringStationControlEntry","sourceRoutingStatsEntry","filterEntry",};
		// Equals the number of createObjs calls: positions run from 0 for rmon to 281 for
		// rmon2MIBGroups, so this must change whenever a call is added or removed.
		_numberOfObjs = 282;
		// Each row lists an entry's position, then the positions of its index columns in index
		// order. For example, {34, 27, 16} indexes protocolDistStatsEntry (34) by
		// protocolDistControlIndex (27) and protocolDirLocalIndex (16), and {206, -2} indexes
		// serialConfigEntry by the external ifIndex. The alHost and alMatrix rows end in 24,
		// protocolDirLocalIndex2, so one row can hold two protocolDir index columns, e.g.
		// alHostEntry {132, 56, 133, 16, 71, 24}.
		_objIdxs = new short [][]{
{13, 14, 15}, {26, 27}, {34, 27, 16}, {41, 42}, {48, 49, 16, 50, 51}, {55, 56}, {69, 56, 70, 16, 71}, {79, 80}, {93, 80, 94, 16, 95, 96}, {101, 80, 102, 16, 103, 104}, {109, 110}, {122, 110, 123}, {132, 56, 133, 16, 71, 24}, {140, 80, 141, 16, 95, 96, 24}, {146, 80, 147, 16, 103, 104, 24}, {152, 153}, {165, 153, 166}, {176, 177}, {185, 177, 186}, {190, 177, 191, 186}, {206, -2}, {217, -2}, {223, 224}, {231, 232}, 
};
		// Flat pairs of an augmenting entry's position and the external entry it augments. For
		// example, 242, -4 ties etherStats2Entry to etherStatsEntry, and 277, -18 ties
		// filter2Entry to filterEntry. There is one pair for each of the ten aObj calls in
		// createObjs.
		_objAugs = new short [] {
242, -4, 246, -6, 249, -8, 253, -10, 257, -12, 261, -13, 265, -14, 269, -16, 273, -17, 277, -18, 
};
	}
	private static final SnmpType timeTicksType = SnmpType.TimeTicks;
	private static final SnmpType octetStringType = SnmpType.OCTET_STRING;
	/**
	 * Values 1 to 2147483647, for columns where zero is excluded, such as protocolDirLocalIndex,
	 * usrHistoryControlInterval and usrHistorySampleIndex.
	 */
	private static final SnmpType positiveInteger32Type =
		new Integer32(new Range[]{new Range(1,2147483647)});
	/**
	 * Explicit value/label pairs 1 to 3, shared by the AddressMap, Host and Matrix config columns
	 * of protocolDirEntry.
	 */
	private static final SnmpType supportConfigType =
		new ENUMERATED(1,"notSupported",2,"supportedOff",3,"supportedOn");
	/**
	 * Owner strings are limited to a length of 127.
	 */
	private static final SnmpType ownerType = new DisplayString(127);
	/**
	 * Labels follow the SNMPv2-TC RowStatus order, numbered from 1, so active is 1 and destroy is
	 * 6; every Status column below shares this type.
	 */
	private static final SnmpType rowStatusType =
		new ENUMERATED(1,new String[]{"active","notInService","notReady","createAndGo","createAndWait","destroy"});
	/**
	 * Range 1 to 65535. It is also used for columns that are not indexes, such as
	 * usrHistoryControlObjects, the bucket counts, serialTimeout and serialDialoutTimeout, which
	 * get the same bounds.
	 */
	private static final SnmpType indexType = new Integer32(new Range[]{new Range(1,65535)});
	private static final SnmpType objectIdentifierType = SnmpType.OBJECT_IDENTIFIER;
	private static final SnmpType counter32Type = SnmpType.Counter32;
	private static final SnmpType gauge32Type = SnmpType.Gauge32;
	/**
	 * Starts at -1 rather than 0; only the MaxDesiredEntries columns of addressMap, hlHostControl
	 * and hlMatrixControl use it.
	 */
	private static final SnmpType maxDesiredEntriesType =
		new Integer32(new Range[]{new Range(-1,2147483647)});
	/**
	 * Range 0 to 2147483647, for the TopN time-remaining and size columns and the two filter2Entry
	 * index columns, where zero is allowed.
	 */
	private static final SnmpType nonNegativeInteger32Type =
		new Integer32(new Range[]{new Range(0,2147483647)});
	private static final SnmpType integer32Type = SnmpType.Integer32;
	private static final SnmpType ipAddressType = SnmpType.IpAddress;
	private static final SnmpType displayStringType = SnmpType.DisplayString;
	private static final SnmpType endType = null;
	/**
	 * Registers all 282 objects. Each call passes a name, a parent position (or a negative
	 * external reference), the sub-identifier under that parent and a byte code; tObj also passes
	 * the value type. In the shown calls the byte code is 1 for every node, table and entry and
	 * for every column listed in an _objIdxs row.
	 */
	protected void createObjs() {
		// Position 0, placed at sub-id 16 under external -1, mib-2. It is the parent of the ten
		// group nodes at positions 1 to 10, sub-ids 11 to 20.
		oObj("rmon",-1,16,(byte)1);
		oObj("protocolDir",0,11,(byte)1);
		oObj("protocolDist",0,12,(byte)1);
		oObj("addressMap",0,13,(byte)1);
		oObj("nlHost",0,14,(byte)1);
		oObj("nlMatrix",0,15,(byte)1);
		oObj("alHost",0,16,(byte)1);
		oObj("alMatrix",0,17,(byte)1);
		oObj("usrHistory",0,18,(byte)1);
		oObj("probeConfig",0,19,(byte)1);
		oObj("rmonConformance",0,20,(byte)1);
		// From here on, group positions serve as parents: 1 is protocolDir, 2 protocolDist, and so
		// on up to 10 for rmonConformance.
		tObj("protocolDirLastChange",1,1,(byte)2,timeTicksType);
		oObj("protocolDirTable",1,2,(byte)1);
		// protocolDirTable is position 12, and this entry becomes 13. Position 13 is the parent of
		// the columns below and the first number in the first _objIdxs row.
		iObj("protocolDirEntry",12,1,(byte)1);
		// Positions 14 and 15 are the two index columns named in the _objIdxs row {13, 14, 15}.
		tObj("protocolDirID",13,1,(byte)1,octetStringType);
		tObj("protocolDirParameters",13,2,(byte)1,octetStringType);
		// Position 16. The index rows of the addressMap, nlHost, nlMatrix, alHost and alMatrix
		// entries refer back to it.
		tObj("protocolDirLocalIndex",13,3,(byte)2,positiveInteger32Type);
		tObj("protocolDirDescr",13,4,(byte)6,
		new DisplayString(1,64));
		tObj("protocolDirType",13,5,(byte)2,octetStringType);
		tObj("protocolDirAddressMapConfig",13,6,(byte)6,supportConfigType);
		tObj("protocolDirHostConfig",13,7,(byte)6,supportConfigType);
		tObj("protocolDirMatrixConfig",13,8,(byte)6,supportConfigType);
		tObj("protocolDirOwner",13,9,(byte)6,ownerType);
		tObj("protocolDirStatus",13,10,(byte)6,rowStatusType);
		// Sub-id 3333 under the entry, at position 24. It is the second protocolDir index in the
		// alHostEntry, alMatrixSDEntry and alMatrixDSEntry rows, each of which also lists position
		// 16.
		tObj("protocolDirLocalIndex2",13,3333,(byte)2,positiveInteger32Type);
		oObj("protocolDistControlTable",2,1,(byte)1);
		iObj("protocolDistControlEntry",25,1,(byte)1);
		tObj("protocolDistControlIndex",26,1,(byte)1,indexType);
		tObj("protocolDistControlDataSource",26,2,(byte)6,objectIdentifierType);
		tObj("protocolDistControlDroppedFrames",26,3,(byte)2,counter32Type);
		tObj("protocolDistControlCreateTime",26,4,(byte)2,timeTicksType);
		tObj("protocolDistControlOwner",26,5,(byte)6,ownerType);
		tObj("protocolDistControlStatus",26,6,(byte)6,rowStatusType);
		oObj("protocolDistStatsTable",2,2,(byte)1);
		// protocolDistStatsEntry (34) has no index column of its own: its row reuses
		// protocolDistControlIndex (27) and protocolDirLocalIndex (16).
		iObj("protocolDistStatsEntry",33,1,(byte)1);
		tObj("protocolDistStatsPkts",34,1,(byte)2,gauge32Type);
		tObj("protocolDistStatsOctets",34,2,(byte)2,gauge32Type);
		tObj("addressMapInserts",3,1,(byte)2,counter32Type);
		tObj("addressMapDeletes",3,2,(byte)2,counter32Type);
		// A scalar directly under addressMap (3), outside any table, and one of the few objects
		// with byte code 3.
		tObj("addressMapMaxDesiredEntries",3,3,(byte)3,maxDesiredEntriesType);
		oObj("addressMapControlTable",3,4,(byte)1);
		iObj("addressMapControlEntry",40,1,(byte)1);
		tObj("addressMapControlIndex",41,1,(byte)1,indexType);
		tObj("addressMapControlDataSource",41,2,(byte)6,objectIdentifierType);
		tObj("addressMapControlDroppedFrames",41,3,(byte)2,counter32Type);
		tObj("addressMapControlOwner",41,4,(byte)6,ownerType);
		tObj("addressMapControlStatus",41,5,(byte)6,rowStatusType);
		oObj("addressMapTable",3,5,(byte)1);
		iObj("addressMapEntry",47,1,(byte)1);
		// Position 49, the first index of the addressMapEntry row {48, 49, 16, 50, 51}. It comes
		// ahead of protocolDirLocalIndex, the network address (50) and the source (51).
		tObj("addressMapTimeMark",48,1,(byte)1,timeTicksType);
		tObj("addressMapNetworkAddress",48,2,(byte)1,octetStringType);
		tObj("addressMapSource",48,3,(byte)1,objectIdentifierType);
		tObj("addressMapPhysicalAddress",48,4,(byte)2,octetStringType);
		tObj("addressMapLastChange",48,5,(byte)2,timeTicksType);
		oObj("hlHostControlTable",4,1,(byte)1);
		iObj("hlHostControlEntry",54,1,(byte)1);
		// Position 56, the first index of both nlHostEntry and alHostEntry.
		tObj("hlHostControlIndex",55,1,(byte)1,indexType);
		tObj("hlHostControlDataSource",55,2,(byte)6,objectIdentifierType);
		tObj("hlHostControlNlDroppedFrames",55,3,(byte)2,counter32Type);
		tObj("hlHostControlNlInserts",55,4,(byte)2,counter32Type);
		tObj("hlHostControlNlDeletes",55,5,(byte)2,counter32Type);
		tObj("hlHostControlNlMaxDesiredEntries",55,6,(byte)6,maxDesiredEntriesType);
		tObj("hlHostControlAlDroppedFrames",55,7,(byte)2,counter32Type);
		tObj("hlHostControlAlInserts",55,8,(byte)2,counter32Type);
		tObj("hlHostControlAlDeletes",55,9,(byte)2,counter32Type);
		tObj("hlHostControlAlMaxDesiredEntries",55,10,(byte)6,maxDesiredEntriesType);
		tObj("hlHostControlOwner",55,11,(byte)6,ownerType);
		tObj("hlHostControlStatus",55,12,(byte)6,rowStatusType);
		oObj("nlHostTable",4,2,(byte)1);
		iObj("nlHostEntry",68,1,(byte)1);
		tObj("nlHostTimeMark",69,1,(byte)1,timeTicksType);
		// Position 71; alHostEntry borrows it as its fourth index.
		tObj("nlHostAddress",69,2,(byte)1,octetStringType);
		tObj("nlHostInPkts",69,3,(byte)2,gauge32Type);
		tObj("nlHostOutPkts",69,4,(byte)2,gauge32Type);
		tObj("nlHostInOctets",69,5,(byte)2,gauge32Type);
		tObj("nlHostOutOctets",69,6,(byte)2,gauge32Type);
		tObj("nlHostOutMacNonUnicastPkts",69,7,(byte)2,gauge32Type);
		tObj("nlHostCreateTime",69,8,(byte)2,timeTicksType);
		oObj("hlMatrixControlTable",5,1,(byte)1);
		iObj("hlMatrixControlEntry",78,1,(byte)1);
		// Position 80, the first index of the nlMatrixSD, nlMatrixDS, alMatrixSD and alMatrixDS
		// entries.
		tObj("hlMatrixControlIndex",79,1,(byte)1,indexType);
		tObj("hlMatrixControlDataSource",79,2,(byte)6,objectIdentifierType);
		tObj("hlMatrixControlNlDroppedFrames",79,3,(byte)2,counter32Type);
		tObj("hlMatrixControlNlInserts",79,4,(byte)2,counter32Type);
		tObj("hlMatrixControlNlDeletes",79,5,(byte)2,counter32Type);
		tObj("hlMatrixControlNlMaxDesiredEntries",79,6,(byte)6,maxDesiredEntriesType);
		tObj("hlMatrixControlAlDroppedFrames",79,7,(byte)2,counter32Type);
		tObj("hlMatrixControlAlInserts",79,8,(byte)2,counter32Type);
		tObj("hlMatrixControlAlDeletes",79,9,(byte)2,counter32Type);
		tObj("hlMatrixControlAlMaxDesiredEntries",79,10,(byte)6,maxDesiredEntriesType);
		tObj("hlMatrixControlOwner",79,11,(byte)6,ownerType);
		tObj("hlMatrixControlStatus",79,12,(byte)6,rowStatusType);
		oObj("nlMatrixSDTable",5,2,(byte)1);
		iObj("nlMatrixSDEntry",92,1,(byte)1);
		tObj("nlMatrixSDTimeMark",93,1,(byte)1,timeTicksType);
		// Positions 95 and 96 (source, then destination); alMatrixSDEntry reuses both in its index
		// row.
		tObj("nlMatrixSDSourceAddress",93,2,(byte)1,octetStringType);
		tObj("nlMatrixSDDestAddress",93,3,(byte)1,octetStringType);
		tObj("nlMatrixSDPkts",93,4,(byte)2,gauge32Type);
		tObj("nlMatrixSDOctets",93,5,(byte)2,gauge32Type);
		tObj("nlMatrixSDCreateTime",93,6,(byte)2,timeTicksType);
		oObj("nlMatrixDSTable",5,3,(byte)1);
		iObj("nlMatrixDSEntry",100,1,(byte)1);
		tObj("nlMatrixDSTimeMark",101,1,(byte)1,timeTicksType);
		// DestAddress (sub-id 3) is registered before SourceAddress (sub-id 2), so 103 is the
		// destination and 104 the source. The rows {101, 80, 102, 16, 103, 104} and the
		// alMatrixDSEntry row depend on that order.
		tObj("nlMatrixDSDestAddress",101,3,(byte)1,octetStringType);
		tObj("nlMatrixDSSourceAddress",101,2,(byte)1,octetStringType);
		tObj("nlMatrixDSPkts",101,4,(byte)2,gauge32Type);
		tObj("nlMatrixDSOctets",101,5,(byte)2,gauge32Type);
		tObj("nlMatrixDSCreateTime",101,6,(byte)2,timeTicksType);
		oObj("nlMatrixTopNControlTable",5,4,(byte)1);
		iObj("nlMatrixTopNControlEntry",108,1,(byte)1);
		tObj("nlMatrixTopNControlIndex",109,1,(byte)1,indexType);
		tObj("nlMatrixTopNControlMatrixIndex",109,2,(byte)6,indexType);
		tObj("nlMatrixTopNControlRateBase",109,3,(byte)6,
		new ENUMERATED(1,"nlMatrixTopNPkts",2,"nlMatrixTopNOctets"));
		tObj("nlMatrixTopNControlTimeRemaining",109,4,(byte)6,nonNegativeInteger32Type);
		tObj("nlMatrixTopNControlGeneratedReports",109,5,(byte)2,counter32Type);
		tObj("nlMatrixTopNControlDuration",109,6,(byte)2,integer32Type);
		tObj("nlMatrixTopNControlRequestedSize",109,7,(byte)6,nonNegativeInteger32Type);
		tObj("nlMatrixTopNControlGrantedSize",109,8,(byte)2,nonNegativeInteger32Type);
		tObj("nlMatrixTopNControlStartTime",109,9,(byte)2,timeTicksType);
		tObj("nlMatrixTopNControlOwner",109,10,(byte)6,ownerType);
		tObj("nlMatrixTopNControlStatus",109,11,(byte)6,rowStatusType);
		oObj("nlMatrixTopNTable",5,5,(byte)1);
		iObj("nlMatrixTopNEntry",121,1,(byte)1);
		// Position 123. nlMatrixTopNEntry is indexed by its control row's index (110) and then
		// this column.
		tObj("nlMatrixTopNIndex",122,1,(byte)1,indexType);
		tObj("nlMatrixTopNProtocolDirLocalIndex",122,2,(byte)2,positiveInteger32Type);
		tObj("nlMatrixTopNSourceAddress",122,3,(byte)2,octetStringType);
		tObj("nlMatrixTopNDestAddress",122,4,(byte)2,octetStringType);
		tObj("nlMatrixTopNPktRate",122,5,(byte)2,gauge32Type);
		tObj("nlMatrixTopNReversePktRate",122,6,(byte)2,gauge32Type);
		tObj("nlMatrixTopNOctetRate",122,7,(byte)2,gauge32Type);
		tObj("nlMatrixTopNReverseOctetRate",122,8,(byte)2,gauge32Type);
		oObj("alHostTable",6,1,(byte)1);
		iObj("alHostEntry",131,1,(byte)1);
		// Position 133, the only index column alHostEntry declares itself. The rest of its row is
		// borrowed: 56, 16, 71 and 24.
		tObj("alHostTimeMark",132,1,(byte)1,timeTicksType);
		tObj("alHostInPkts",132,2,(byte)2,gauge32Type);
		tObj("alHostOutPkts",132,3,(byte)2,gauge32Type);
		tObj("alHostInOctets",132,4,(byte)2,gauge32Type);
		tObj("alHostOutOctets",132,5,(byte)2,gauge32Type);
		tObj("alHostCreateTime",132,6,(byte)2,timeTicksType);
		oObj("alMatrixSDTable",7,1,(byte)1);
		iObj("alMatrixSDEntry",139,1,(byte)1);
		// Position 141. alMatrixSDEntry's row {140, 80, 141, 16, 95, 96, 24} borrows its addresses
		// from nlMatrixSD.
		tObj("alMatrixSDTimeMark",140,1,(byte)1,timeTicksType);
		tObj("alMatrixSDPkts",140,2,(byte)2,gauge32Type);
		tObj("alMatrixSDOctets",140,3,(byte)2,gauge32Type);
		tObj("alMatrixSDCreateTime",140,4,(byte)2,timeTicksType);
		oObj("alMatrixDSTable",7,2,(byte)1);
		iObj("alMatrixDSEntry",145,1,(byte)1);
		// Position 147. alMatrixDSEntry uses 103 and 104 from nlMatrixDS, so its addresses come
		// destination first.
		tObj("alMatrixDSTimeMark",146,1,(byte)1,timeTicksType);
		tObj("alMatrixDSPkts",146,2,(byte)2,gauge32Type);
		tObj("alMatrixDSOctets",146,3,(byte)2,gauge32Type);
		tObj("alMatrixDSCreateTime",146,4,(byte)2,timeTicksType);
		oObj("alMatrixTopNControlTable",7,3,(byte)1);
		iObj("alMatrixTopNControlEntry",151,1,(byte)1);
		tObj("alMatrixTopNControlIndex",152,1,(byte)1,indexType);
		tObj("alMatrixTopNControlMatrixIndex",152,2,(byte)6,indexType);
		tObj("alMatrixTopNControlRateBase",152,3,(byte)6,
		new ENUMERATED(1,"alMatrixTopNTerminalsPkts",2,"alMatrixTopNTerminalsOctets",3,"alMatrixTopNAllPkts",4,"alMatrixTopNAllOctets"));
		tObj("alMatrixTopNControlTimeRemaining",152,4,(byte)6,nonNegativeInteger32Type);
		tObj("alMatrixTopNControlGeneratedReports",152,5,(byte)2,counter32Type);
		tObj("alMatrixTopNControlDuration",152,6,(byte)2,integer32Type);
		tObj("alMatrixTopNControlRequestedSize",152,7,(byte)6,nonNegativeInteger32Type);
		tObj("alMatrixTopNControlGrantedSize",152,8,(byte)2,nonNegativeInteger32Type);
		tObj("alMatrixTopNControlStartTime",152,9,(byte)2,timeTicksType);
		tObj("alMatrixTopNControlOwner",152,10,(byte)6,ownerType);
		tObj("alMatrixTopNControlStatus",152,11,(byte)6,rowStatusType);
		oObj("alMatrixTopNTable",7,4,(byte)1);
		iObj("alMatrixTopNEntry",164,1,(byte)1);
		tObj("alMatrixTopNIndex",165,1,(byte)1,indexType);
		tObj("alMatrixTopNProtocolDirLocalIndex",165,2,(byte)2,positiveInteger32Type);
		tObj("alMatrixTopNSourceAddress",165,3,(byte)2,octetStringType);
		tObj("alMatrixTopNDestAddress",165,4,(byte)2,octetStringType);
		tObj("alMatrixTopNAppProtocolDirLocalIndex",165,5,(byte)2,positiveInteger32Type);
		tObj("alMatrixTopNPktRate",165,6,(byte)2,gauge32Type);
		tObj("alMatrixTopNReversePktRate",165,7,(byte)2,gauge32Type);
		tObj("alMatrixTopNOctetRate",165,8,(byte)2,gauge32Type);
		tObj("alMatrixTopNReverseOctetRate",165,9,(byte)2,gauge32Type);
		oObj("usrHistoryControlTable",8,1,(byte)1);
		iObj("usrHistoryControlEntry",175,1,(byte)1);
		tObj("usrHistoryControlIndex",176,1,(byte)1,indexType);
		// Uses indexType, so it is bounded 1 to 65535 even though it is not an index.
		tObj("usrHistoryControlObjects",176,2,(byte)6,indexType);
		tObj("usrHistoryControlBucketsRequested",176,3,(byte)6,indexType);
		tObj("usrHistoryControlBucketsGranted",176,4,(byte)2,indexType);
		tObj("usrHistoryControlInterval",176,5,(byte)6,positiveInteger32Type);
		tObj("usrHistoryControlOwner",176,6,(byte)6,ownerType);
		tObj("usrHistoryControlStatus",176,7,(byte)6,rowStatusType);
		oObj("usrHistoryObjectTable",8,2,(byte)1);
		iObj("usrHistoryObjectEntry",184,1,(byte)1);
		// Position 186, the second index of usrHistoryObjectEntry and the last index of
		// usrHistoryEntry {190, 177, 191, 186}.
		tObj("usrHistoryObjectIndex",185,1,(byte)1,indexType);
		tObj("usrHistoryObjectVariable",185,2,(byte)6,objectIdentifierType);
		tObj("usrHistoryObjectSampleType",185,3,(byte)6,
		new ENUMERATED(1,"absoluteValue",2,"deltaValue"));
		oObj("usrHistoryTable",8,3,(byte)1);
		iObj("usrHistoryEntry",189,1,(byte)1);
		// Position 191. In usrHistoryEntry's row it sits between the control index (177) and the
		// object index (186).
		tObj("usrHistorySampleIndex",190,1,(byte)1,positiveInteger32Type);
		tObj("usrHistoryIntervalStart",190,2,(byte)2,timeTicksType);
		tObj("usrHistoryIntervalEnd",190,3,(byte)2,timeTicksType);
		tObj("usrHistoryAbsValue",190,4,(byte)2,gauge32Type);
		tObj("usrHistoryValStatus",190,5,(byte)2,
		new ENUMERATED(1,"valueNotAvailable",2,"valuePositive",3,"valueNegative"));
		// Scalars directly under probeConfig (9). The tables of this group take sub-ids 10, 11, 13
		// and 14, and the scalar netDefaultGateway takes 12.
		tObj("probeCapabilities",9,1,(byte)2,octetStringType);
		// DisplayString(15) and DisplayString(31) use the same one-argument form as ownerType,
		// whose comment describes it as a length limit.
		tObj("probeSoftwareRev",9,2,(byte)2,new DisplayString(15));
		tObj("probeHardwareRev",9,3,(byte)2,new DisplayString(31));
		tObj("probeDateTime",9,4,(byte)3,new OCTET_STRING(11));
		tObj("probeResetControl",9,5,(byte)3,
		new ENUMERATED(1,"running",2,"warmBoot",3,"coldBoot"));
		tObj("probeDownloadFile",9,6,(byte)3,new DisplayString(127));
		tObj("probeDownloadTFTPServer",9,7,(byte)3,ipAddressType);
		tObj("probeDownloadAction",9,8,(byte)3,
		new ENUMERATED(1,"notDownloading",2,"downloadToPROM",3,"downloadToRAM"));
		tObj("probeDownloadStatus",9,9,(byte)2,
		new ENUMERATED(1,new String[]{"downloadSuccess","downloadStatusUnknown","downloadGeneralError","downloadNoResponseFromServer","downloadChecksumError","downloadIncompatibleImage","downloadTftpFileNotFound","downloadTftpAccessViolation"}));
		oObj("serialConfigTable",9,10,(byte)1);
		// serialConfigEntry (206), like netConfigEntry (217), declares no index column. Both
		// _objIdxs rows use -2, the external ifIndex.
		iObj("serialConfigEntry",205,1,(byte)1);
		tObj("serialMode",206,1,(byte)6,
		new ENUMERATED(1,"direct",2,"modem"));
		tObj("serialProtocol",206,2,(byte)6,
		new ENUMERATED(1,"other",2,"slip",3,"ppp"));
		tObj("serialTimeout",206,3,(byte)6,indexType);
		tObj("serialModemInitString",206,4,(byte)6,displayStringType);
		tObj("serialModemHangUpString",206,5,(byte)6,displayStringType);
		tObj("serialModemConnectResp",206,6,(byte)6,displayStringType);
		tObj("serialModemNoConnectResp",206,7,(byte)6,displayStringType);
		tObj("serialDialoutTimeout",206,8,(byte)6,indexType);
		tObj("serialStatus",206,9,(byte)6,rowStatusType);
		oObj("netConfigTable",9,11,(byte)1);
		iObj("netConfigEntry",216,1,(byte)1);
		tObj("netConfigIPAddress",217,1,(byte)6,ipAddressType);
		tObj("netConfigSubnetMask",217,2,(byte)6,ipAddressType);
		tObj("netConfigStatus",217,3,(byte)6,rowStatusType);
		tObj("netDefaultGateway",9,12,(byte)6,ipAddressType);
		oObj("trapDestTable",9,13,(byte)1);
		iObj("trapDestEntry",222,1,(byte)1);
		// Position 224, the only index of trapDestEntry (223).
		tObj("trapDestIndex",223,1,(byte)1,indexType);
		tObj("trapDestCommunity",223,2,(byte)6,new OCTET_STRING(127));
		tObj("trapDestProtocol",223,3,(byte)6,
		new ENUMERATED(1,"ip",2,"ipx"));
		tObj("trapDestAddress",223,4,(byte)6,octetStringType);
		tObj("trapDestOwner",223,5,(byte)6,ownerType);
		tObj("trapDestStatus",223,6,(byte)6,rowStatusType);
		oObj("serialConnectionTable",9,14,(byte)1);
		iObj("serialConnectionEntry",230,1,(byte)1);
		tObj("serialConnectIndex",231,1,(byte)1,indexType);
		tObj("serialConnectDestIpAddress",231,2,(byte)6,ipAddressType);
		tObj("serialConnectType",231,3,(byte)6,
		new ENUMERATED(1,"direct",2,"modem",3,"switch",4,"modemSwitch"));
		tObj("serialConnectDialString",231,4,(byte)6,displayStringType);
		tObj("serialConnectSwitchConnectSeq",231,5,(byte)6,displayStringType);
		tObj("serialConnectSwitchDisconnectSeq",231,6,(byte)6,displayStringType);
		tObj("serialConnectSwitchResetSeq",231,7,(byte)6,displayStringType);
		tObj("serialConnectOwner",231,8,(byte)6,ownerType);
		tObj("serialConnectStatus",231,9,(byte)6,rowStatusType);
		// Augmenting tables hang off external groups. -3 is statistics, so this table is sub-id 4
		// under it; tokenRingMLStats2Table and tokenRingPStats2Table use the same parent at
		// sub-ids 5 and 6.
		oObj("etherStats2Table",-3,4,(byte)1);
		// aObj entries get no _objIdxs row. Instead, etherStats2Entry (242) is paired with
		// etherStatsEntry (-4) in _objAugs.
		aObj("etherStats2Entry",241,1,(byte)1);
		tObj("etherStatsDroppedFrames",242,1,(byte)2,counter32Type);
		tObj("etherStatsCreateTime",242,2,(byte)2,timeTicksType);
		// -5 is history. historyControl2Entry (246) has a single column.
		oObj("historyControl2Table",-5,5,(byte)1);
		aObj("historyControl2Entry",245,1,(byte)1);
		tObj("historyControlDroppedFrames",246,1,(byte)2,counter32Type);
		// -7 is hosts and -9 is matrix; their entries, 249 and 253, appear in _objAugs.
		oObj("hostControl2Table",-7,4,(byte)1);
		aObj("hostControl2Entry",248,1,(byte)1);
		tObj("hostControlDroppedFrames",249,1,(byte)2,counter32Type);
		tObj("hostControlCreateTime",249,2,(byte)2,timeTicksType);
		oObj("matrixControl2Table",-9,4,(byte)1);
		aObj("matrixControl2Entry",252,1,(byte)1);
		tObj("matrixControlDroppedFrames",253,1,(byte)2,counter32Type);
		tObj("matrixControlCreateTime",253,2,(byte)2,timeTicksType);
		oObj("channel2Table",-11,3,(byte)1);
		aObj("channel2Entry",256,1,(byte)1);
		tObj("channelDroppedFrames",257,1,(byte)2,counter32Type);
		tObj("channelCreateTime",257,2,(byte)2,timeTicksType);
		oObj("tokenRingMLStats2Table",-3,5,(byte)1);
		aObj("tokenRingMLStats2Entry",260,1,(byte)1);
		tObj("tokenRingMLStatsDroppedFrames",261,1,(byte)2,counter32Type);
		tObj("tokenRingMLStatsCreateTime",261,2,(byte)2,timeTicksType);
		oObj("tokenRingPStats2Table",-3,6,(byte)1);
		aObj("tokenRingPStats2Entry",264,1,(byte)1);
		tObj("tokenRingPStatsDroppedFrames",265,1,(byte)2,counter32Type);
		tObj("tokenRingPStatsCreateTime",265,2,(byte)2,timeTicksType);
		// -15 is tokenRing. ringStationControl2Table and sourceRoutingStats2Table sit at sub-ids 7
		// and 8 under it.
		oObj("ringStationControl2Table",-15,7,(byte)1);
		aObj("ringStationControl2Entry",268,1,(byte)1);
		tObj("ringStationControlDroppedFrames",269,1,(byte)2,counter32Type);
		tObj("ringStationControlCreateTime",269,2,(byte)2,timeTicksType);
		oObj("sourceRoutingStats2Table",-15,8,(byte)1);
		aObj("sourceRoutingStats2Entry",272,1,(byte)1);
		tObj("sourceRoutingStatsDroppedFrames",273,1,(byte)2,counter32Type);
		tObj("sourceRoutingStatsCreateTime",273,2,(byte)2,timeTicksType);
		// -11 is filter, which is also the parent of channel2Table at sub-id 3. filter2Entry (277)
		// is paired with filterEntry (-18) in _objAugs.
		oObj("filter2Table",-11,4,(byte)1);
		aObj("filter2Entry",276,1,(byte)1);
		// Byte code 6, and a range starting at 0, unlike protocolDirLocalIndex's range from 1.
		tObj("filterProtocolDirDataLocalIndex",277,1,(byte)6,nonNegativeInteger32Type);
		tObj("filterProtocolDirLocalIndex",277,2,(byte)6,nonNegativeInteger32Type);
		// Positions 280 and 281, the last two, which bring the total to the 282 set in the
		// constructor.
		oObj("rmon2MIBCompliances",10,1,(byte)1);
		oObj("rmon2MIBGroups",10,2,(byte)1);
	}
}
