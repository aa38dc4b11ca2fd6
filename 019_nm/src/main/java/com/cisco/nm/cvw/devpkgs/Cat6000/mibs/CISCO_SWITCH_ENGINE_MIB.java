/*
 * Describes one SNMP MIB module to the mibservice framework as compact tables of numbers instead
 * of parsed MIB text. The constructor fills metadata fields inherited from Mib: the module name,
 * imported modules, external object names, object count, table index lists and augmentation pairs.
 * createObjs then registers 204 objects in a fixed order. Each registration's position in that
 * order, counted from 0, is its local number: later calls name their parent by it, and the
 * constructor's short arrays point at entries and index columns with it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Gauge32;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * The position numbering ties the constructor tables to createObjs. Inserting, removing or
 * reordering a registration shifts every later number, and the change must be matched by hand in
 * _objIdxs, _objAugs and _numberOfObjs.
 */
public class CISCO_SWITCH_ENGINE_MIB extends Mib {
	public CISCO_SWITCH_ENGINE_MIB(){
		_name="CISCO-SWITCH-ENGINE-MIB";
		_sourcename="/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-SWITCH-ENGINE-MIB.my";
		_usedMibs=new String[] {
			"ENTITY-MIB",
			"IF-MIB",
			"CISCO-SMI",
			};
		// createObjs places the root under parent -1 rather than a local position, and _objIdxs
		// uses -2 and -3 ((short)0xFFFE and 0xFFFD) in its index lists. Negative values therefore
		// never collide with the local range 0..203.
		_extObjRefs=new String[] {
			"ciscoMgmt",
			"entPhysicalIndex",
			"ifIndex",
			};
		// 204 equals the registration count. The cseMIBCompliances call names 201 as its parent,
		// so cseMIBConformance is position 201, cseMIBCompliances 202, and the last call,
		// cseMIBGroups, lands at 203.
		_numberOfObjs=204;
		// Each row gives a table entry's position followed by its index components in order. For
		// example, {0x34, 0x28, 0x35, 0x36} is cseRouterVlanEntry (52) indexed by cseRouterIndex
		// (40), cseRouterMac (53) and cseRouterVlan (54). cseRouterIndex is a column of
		// cseRouterEntry, so a column of one table can index another table.
		_objIdxs= new short[][] {
			new short[] { 0x0A, (short)0xFFFE },
			new short[] { 0x16, (short)0xFFFE },
			new short[] { 0x27, 0x28 },
			new short[] { 0x2E, 0x28 },
			new short[] { 0x34, 0x28, 0x35, 0x36 },
			new short[] { 0x3A, (short)0xFFFE, 0x3B },
			new short[] { 0x4C, (short)0xFFFE, 0x3B, 0x4D },
			new short[] { 0x5C, 0x5D },
			new short[] { 0x61, 0x62 },
			new short[] { 0x6F, 0x62, (short)0xFFFE, 0x70 },
			new short[] { 0x81, 0x28 },
			new short[] { 0x94, (short)0xFFFE },
			new short[] { (short)0x9E, (short)0xFFFE, (short)0x9F },
			new short[] { (short)0xAA, (short)0xFFFE },
			new short[] { (short)0xAD, (short)0xFFFD, (short)0xAE },
			new short[] { (short)0xB2, (short)0xB3 },
			new short[] { (short)0xBF, (short)0xC0 },
		};
		// The pair reads as the augmenting entry, then the entry it extends. 0xA5 (165) is
		// cseStatsFlowEntry, the only aObj registration, and 0x94 (148) is cseL3StatsEntry. This
		// is why 165 has no row of its own in _objIdxs.
		_objAugs= new short[] {
			(short)0xA5,
			(short)0x94,
			};
	}

	/**
	 * These are shared syntax definitions. A column either passes one of these constants or builds
	 * its own type inline when no other column needs that syntax.
	 */
	private static final SnmpType counter32Type=SnmpType.Counter32;
	private static final SnmpType counter64Type=SnmpType.Counter64;
	/**
	 * The Range array limits the accepted values, here 1..65535. vlanIdType below works the same
	 * way and allows 0..4095, which is 4096 values.
	 */
	private static final SnmpType int1To65535Type=new Integer32(new Range[]{new Range(1,65535)});
	private static final SnmpType unsigned32Type=SnmpType.Unsigned32;
	private static final SnmpType ipAddressType=SnmpType.IpAddress;
	private static final SnmpType displayStringType=SnmpType.DisplayString;
	private static final SnmpType trueFalseType=new ENUMERATED(1, "true", 2, "false");
	private static final SnmpType ownerType=new OCTET_STRING(255);
	/**
	 * Labels are numbered from 1 in array order, the SNMPv2 RowStatus convention, so active is 1
	 * and destroy is 6.
	 */
	private static final SnmpType rowStatusType=new ENUMERATED(1, new String[]{"active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"});
	/**
	 * Minimum and maximum are both 6, so a value is always exactly six octets long.
	 */
	private static final SnmpType macAddressType=new OCTET_STRING(6, 6);
	private static final SnmpType vlanIdType=new Integer32(new Range[]{new Range(0,4095)});
	/**
	 * Two single-value ranges, so an address/port value is 6 or 10 octets long and no length in
	 * between.
	 */
	private static final SnmpType addrPortType=new OCTET_STRING(new Range[]{new Range(6), new Range(10)});
	/**
	 * The lower bound of -1 allows exactly one value below zero in the row-count columns that use
	 * this type.
	 */
	private static final SnmpType rowCountType=new Integer32(new Range[]{new Range(-1, Integer.MAX_VALUE)});
	private static final SnmpType avgTimeType=new INTEGER(new Range[]{new Range(0, Integer.MAX_VALUE)});
	private static final SnmpType timeTicksType=SnmpType.TimeTicks;
	private static final SnmpType ipQosType=new Integer32(new Range[]{new Range(0,7)});
	private static final SnmpType gauge32Type=SnmpType.Gauge32;
	private static final SnmpType enabledDisabledType=new ENUMERATED(1, "enabled", 2, "disabled");
	private static final SnmpType nonNegativeInt32Type=new Integer32(new Range[]{new Range(0, Integer.MAX_VALUE)});
	private static final SnmpType positiveInt32Type=new Integer32(new Range[]{new Range(1, Integer.MAX_VALUE)});
	/**
	 * 128 octets hold 1024 bits. The multicast result table has four columns of this type, giving
	 * 4 × 1024 = 4096 bits, the same count as the values vlanIdType allows.
	 */
	private static final SnmpType vlanBitmapType=new OCTET_STRING(128);
	private static final SnmpType purgingType=new ENUMERATED(1, "purging", 2, "notPurging");
	private static final SnmpType typesEnd=null;

	/**
	 * Registers every object in tree order. Each call takes a name, an optional display label, the
	 * parent's position, the sub-identifier under that parent, a byte, and a syntax for leaves.
	 * For example, cseMIBObjects is position 1 with parent 0 and sub-identifier 1, so it hangs
	 * directly under ciscoSwitchEngineMIB. The byte follows a pattern: 1 on structural nodes and
	 * index columns, 2 on statistics and result columns, 3 on scalar settings, and 6 on most
	 * columns of tables that have a rowStatus column.
	 */
	protected void createObjs() {
		// The only call whose parent is not a local position; sub-identifier 97 places it under
		// that external parent.
		oObj("ciscoSwitchEngineMIB",-1,97,(byte)1);
		oObj("cseMIBObjects",0,1,(byte)1);
		oObj("cseL2Objects",1,1,(byte)1);
		oObj("cseFlow",1,2,(byte)1);
		oObj("cseNetflowLS",1,3,(byte)1);
		oObj("cseL3Objects",1,4,(byte)1);
		oObj("cseProtocolFilter",1,5,(byte)1);
		oObj("cseUcastCache",1,6,(byte)1);
		oObj("cseMcastCache",1,7,(byte)1);
		// Lands at position 9. The entry below names 9 as its parent and becomes position 10,
		// which is the parent of the ten columns that follow. The _objIdxs row {0x0A, 0xFFFE}
		// supplies that entry's index.
		oObj("cseL2StatsTable",2,1,(byte)1);
		iObj("cseL2StatsEntry",9,1,(byte)1);
		tObj("cseL2ForwardedLocalPkts",10,1,(byte)2,counter32Type);
		tObj("cseL2ForwardedLocalOctets",10,2,(byte)2,counter64Type);
		tObj("cseL2ForwardedTotalPkts","Total Forwarded Packets",10,3,(byte)2,counter32Type);
		tObj("cseL2NewAddressLearns","Learned MAC Addresses",10,4,(byte)2,counter32Type);
		tObj("cseL2AddrLearnFailures","Dropped MAC Addresses",10,5,(byte)2,counter32Type);
		tObj("cseL2DstAddrLookupMisses",10,6,(byte)2,counter32Type);
		tObj("cseL2IpPkts","Received IP Packets",10,7,(byte)2,counter32Type);
		tObj("cseL2IpxPkts",10,8,(byte)2,counter32Type);
		tObj("cseL2AssignedProtoPkts",10,9,(byte)2,counter32Type);
		tObj("cseL2OtherProtoPkts",10,10,(byte)2,counter32Type);
		oObj("cseL2StatsHCTable",2,2,(byte)1);
		iObj("cseL2StatsHCEntry",21,1,(byte)1);
		// Packet counters come in pairs: an odd sub-identifier holds a Counter32 overflow column,
		// and the next even one holds the Counter64 column it pairs with.
		tObj("cseL2HCOverflowForwardedLocalPkts",22,1,(byte)2,counter32Type);
		tObj("cseL2HCForwardedLocalPkts",22,2,(byte)2,counter64Type);
		tObj("cseL2HCOverflowForwardedTotalPkts",22,3,(byte)2,counter32Type);
		tObj("cseL2HCForwardedTotalPkts",22,4,(byte)2,counter64Type);
		tObj("cseL2HCOverflowIpPkts",22,5,(byte)2,counter32Type);
		tObj("cseL2HCIpPkts",22,6,(byte)2,counter64Type);
		tObj("cseL2HCOverflowIpxPkts",22,7,(byte)2,counter32Type);
		tObj("cseL2HCIpxPkts",22,8,(byte)2,counter64Type);
		tObj("cseL2HCOverflowAssignedProtoPkts",22,9,(byte)2,counter32Type);
		tObj("cseL2HCAssignedProtoPkts",22,10,(byte)2,counter64Type);
		tObj("cseL2HCOverflowOtherProtoPkts",22,11,(byte)2,counter32Type);
		tObj("cseL2HCOtherProtoPkts",22,12,(byte)2,counter64Type);
		// Each units call directly follows the leaf it belongs to, so moving a tObj without its
		// units line detaches the unit.
		tObj("cseFlowEstablishedAgingTime","Regular Aging Time (4..1920 seconds)",3,1,(byte)3,int1To65535Type);
		units("seconds");
		tObj("cseFlowFastAgingTime","Fast Aging Time (0 to 128 senonds)",3,2,(byte)3,unsigned32Type);
		units("seconds");
		tObj("cseFlowFastAgePktThreshold","Threshold of Fast Aging (0, 1, 3, 7, 15, 31, or 63 packets)",3,3,(byte)3,unsigned32Type);
		units("packets");
		oObj("cseRouterTable",3,4,(byte)1);
		iObj("cseRouterEntry",38,1,(byte)1);
		tObj("cseRouterIndex","Router IP Address",39,1,(byte)1,ipAddressType);
		// The explicit form pairs each number with the label after it, so srcDstVlan is 5.
		tObj("cseRouterFlowMask","Flow Type",39,2,(byte)2,new ENUMERATED(1, "dstOnly", 2, "srcDst", 3, "fullFlow", 4, "notApplicable", 5, "srcDstVlan"));
		tObj("cseRouterName","Router Name",39,3,(byte)2,displayStringType);
		tObj("cseRouterStatic",39,4,(byte)2,trueFalseType);
		tObj("cseRouterIpxFlowMask",39,5,(byte)2,new ENUMERATED(1, "dstOnly", 2, "srcDst", 3, "fullFlow", 4, "notApplicable"));
		oObj("cseStaticExtRouterTable",3,5,(byte)1);
		iObj("cseStaticExtRouterEntry",45,1,(byte)1);
		tObj("cseStaticRouterName","Router Name",46,1,(byte)2,displayStringType);
		tObj("cseStaticRouterOwner",46,2,(byte)6,ownerType);
		tObj("cseStaticRouterStatus",46,3,(byte)6,rowStatusType);
		// BITS pairs bit positions with names by index: bit 0 is unicast and bit 1 is multicast.
		tObj("cseStaticRouterType",46,4,(byte)6,new BITS(new int[]{0,1}, new String[]{"unicast", "multicast"}));
		oObj("cseRouterVlanTable",3,6,(byte)1);
		iObj("cseRouterVlanEntry",51,1,(byte)1);
		tObj("cseRouterMac",52,1,(byte)2,macAddressType);
		tObj("cseRouterVlan",52,2,(byte)1,vlanIdType);
		tObj("cseRouterProtocol",52,3,(byte)2,new BITS(new int[]{0,1}, new String[]{"ip", "ipx"}));
		tObj("cseFlowMaxQueries",3,7,(byte)2,unsigned32Type);
		oObj("cseFlowQueryTable",3,8,(byte)1);
		iObj("cseFlowQueryEntry",57,1,(byte)1);
		tObj("cseFlowQueryIndex",58,1,(byte)1,unsigned32Type);
		// Numbered from 1 in array order, so any is 7.
		tObj("cseFlowQueryMask","Query Filter Type",58,2,(byte)6,new ENUMERATED(1, new String[]{"dstOnly", "srcOrDst", "srcAndDst", "fullFlow", "ipxDstOnly", "ipxSrcAndDst", "any"}));
		tObj("cseFlowQueryTransport","Transport Protocol",58,3,(byte)6,new BITS(new int[]{0,1}, new String[]{"udp", "tcp"}));
		tObj("cseFlowQuerySource","Addr/Port",58,4,(byte)6,addrPortType);
		tObj("cseFlowQuerySourceMask","Mask",58,5,(byte)6,addrPortType);
		tObj("cseFlowQueryDestination","Addr/Port",58,6,(byte)6,addrPortType);
		tObj("cseFlowQueryDestinationMask","Mask",58,7,(byte)6,addrPortType);
		tObj("cseFlowQueryRouterIndex","Router IP Address",58,8,(byte)6,ipAddressType);
		tObj("cseFlowQueryOwner",58,9,(byte)6,ownerType);
		tObj("cseFlowQueryResultingRows",58,10,(byte)2,rowCountType);
		tObj("cseFlowQueryResultTotalPkts",58,11,(byte)2,counter64Type);
		tObj("cseFlowQueryResultTotalOctets",58,12,(byte)2,counter64Type);
		tObj("cseFlowQueryResultAvgDuration",58,13,(byte)2,avgTimeType);
		tObj("cseFlowQueryResultAvgIdle",58,14,(byte)2,avgTimeType);
		tObj("cseFlowQueryStatus",58,15,(byte)6,rowStatusType);
		tObj("cseFlowQueryCreateTime",58,16,(byte)2,timeTicksType);
		oObj("cseFlowDataTable","Query Results",3,9,(byte)1);
		// The entry sits at position 76, and its index row {0x4C, 0xFFFE, 0x3B, 0x4D} includes
		// cseFlowQueryIndex (59). Each result row is therefore keyed by the query row it belongs
		// to, then by cseFlowDataIndex (77).
		iObj("cseFlowDataEntry",75,1,(byte)1);
		tObj("cseFlowDataIndex",76,1,(byte)1,unsigned32Type);
		tObj("cseFlowDataSrcMac","Source MAC",76,2,(byte)2,macAddressType);
		tObj("cseFlowDataDstMac","Destination MAC",76,3,(byte)2,macAddressType);
		tObj("cseFlowDataStaticFlow",76,4,(byte)2,trueFalseType);
		tObj("cseFlowDataEncapType","Encapsulated Protocol",76,5,(byte)2,new ENUMERATED(1, new String[]{"ipArpa", "ipxEthernet", "ipx802raw", "ipx802sap", "ipx802snap", "other"}));
		tObj("cseFlowDataSource","Source Addr/Port",76,6,(byte)2,addrPortType);
		tObj("cseFlowDataDestination","Destination Addr/Port",76,7,(byte)2,addrPortType);
		tObj("cseFlowDataDestVlan","Destination VLAN",76,8,(byte)2,vlanIdType);
		tObj("cseFlowDataIpQOS",76,9,(byte)2,ipQosType);
		tObj("cseFlowDataIpQOSPolicy",76,10,(byte)2,ipQosType);
		tObj("cseFlowDataWhenCreated",76,11,(byte)2,timeTicksType);
		tObj("cseFlowDataLastUsed",76,12,(byte)2,timeTicksType);
		tObj("cseFlowDataPkts",76,13,(byte)2,gauge32Type);
		tObj("cseFlowDataOctets",76,14,(byte)2,counter64Type);
		oObj("cseFlowSwitchControlTable",3,10,(byte)1);
		iObj("cseFlowSwitchControlEntry",91,1,(byte)1);
		// The value array and the label array pair by position, 26 entries each, so http is 25 and
		// unknown is 65535. The two arrays must always be edited together.
		tObj("cseFlowSwitchProtocol",92,1,(byte)1,new ENUMERATED(new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,65535}, new String[]{"ip", "decnet", "pup", "chaos", "xns", "x121", "appletalk", "clns", "lat", "vines", "cons", "apollo", "stun", "novell", "qllc", "snapshot", "atmIlmi", "bstun", "x25pvc", "ipv6", "cdm", "nbf", "bpxIgx", "clnsPfx", "http", "unknown"}));
		tObj("cseFlowSwitchStatus",92,2,(byte)3,enabledDisabledType);
		tObj("cseFlowMcastMaxQueries",3,11,(byte)2,unsigned32Type);
		oObj("cseFlowMcastQueryTable",3,12,(byte)1);
		iObj("cseFlowMcastQueryEntry",96,1,(byte)1);
		tObj("cseFlowMcastQueryIndex",97,1,(byte)1,unsigned32Type);
		// Four bit positions, 0 through 3, paired in order with source, group, vlan and router.
		tObj("cseFlowMcastQueryMask",97,2,(byte)6,new BITS(new int[]{0,1,2,3}, new String[]{"source", "group", "vlan", "router"}));
		tObj("cseFlowMcastQuerySrc",97,3,(byte)6,ipAddressType);
		tObj("cseFlowMcastQueryGrp",97,4,(byte)6,ipAddressType);
		tObj("cseFlowMcastQuerySrcVlan",97,5,(byte)6,vlanIdType);
		tObj("cseFlowMcastQueryRtrIndex",97,6,(byte)6,ipAddressType);
		tObj("cseFlowMcastQuerySkipNFlows",97,7,(byte)6,nonNegativeInt32Type);
		tObj("cseFlowMcastQueryOwner",97,8,(byte)6,ownerType);
		tObj("cseFlowMcastQueryTotalFlows",97,9,(byte)2,nonNegativeInt32Type);
		tObj("cseFlowMcastQueryRows",97,10,(byte)2,rowCountType);
		tObj("cseFlowMcastQueryStatus",97,11,(byte)6,rowStatusType);
		tObj("cseFlowMcastQueryCreateTime",97,12,(byte)2,timeTicksType);
		oObj("cseFlowMcastResultTable",3,13,(byte)1);
		// The entry is position 111. Its index row {0x6F, 0x62, 0xFFFE, 0x70} puts the query's
		// cseFlowMcastQueryIndex (98) first, then the negative reference, then
		// cseFlowMcastResultIndex (112).
		iObj("cseFlowMcastResultEntry",110,1,(byte)1);
		tObj("cseFlowMcastResultIndex",111,1,(byte)1,positiveInt32Type);
		tObj("cseFlowMcastResultGrp",111,2,(byte)2,ipAddressType);
		tObj("cseFlowMcastResultSrc",111,3,(byte)2,ipAddressType);
		tObj("cseFlowMcastResultSrcVlan",111,4,(byte)2,vlanIdType);
		tObj("cseFlowMcastResultRtrIp",111,5,(byte)2,ipAddressType);
		tObj("cseFlowMcastResultRtrMac",111,6,(byte)2,macAddressType);
		tObj("cseFlowMcastResultCreatedTS",111,7,(byte)2,timeTicksType);
		tObj("cseFlowMcastResultLastUsedTS",111,8,(byte)2,timeTicksType);
		tObj("cseFlowMcastResultPkts",111,9,(byte)2,counter64Type);
		tObj("cseFlowMcastResultOctets",111,10,(byte)2,counter64Type);
		tObj("cseFlowMcastResultDstVlans",111,11,(byte)2,vlanBitmapType);
		tObj("cseFlowMcastResultDstVlans2k",111,12,(byte)2,vlanBitmapType);
		tObj("cseFlowMcastResultDstVlans3k",111,13,(byte)2,vlanBitmapType);
		tObj("cseFlowMcastResultDstVlans4k",111,14,(byte)2,vlanBitmapType);
		tObj("cseFlowMcastSwitchStatus",3,14,(byte)3,enabledDisabledType);
		tObj("cseFlowIPXEstablishedAgingTime",3,15,(byte)3,positiveInt32Type);
		units("seconds");
		oObj("cseStaticIpxExtRouterTable",3,16,(byte)1);
		iObj("cseStaticIpxExtRouterEntry",128,1,(byte)1);
		tObj("cseStaticIpxRouterName",129,1,(byte)2,displayStringType);
		tObj("cseStaticIpxRouterOwner",129,2,(byte)6,ownerType);
		tObj("cseStaticIpxRouterStatus",129,3,(byte)6,rowStatusType);
		tObj("cseFlowOperEstablishedAgingTime",3,17,(byte)2,positiveInt32Type);
		units("seconds");
		tObj("cseFlowOperFastAgingTime",3,18,(byte)2,unsigned32Type);
		units("seconds");
		tObj("cseFlowOperFastAgePktThreshold",3,19,(byte)2,unsigned32Type);
		units("packets");
		tObj("cseFlowOperIPXAgingTime",3,20,(byte)2,positiveInt32Type);
		units("seconds");
		tObj("cseNetflowLSExportStatus","Netflow Data Export",4,1,(byte)3,enabledDisabledType);
		tObj("cseNetflowLSExportHost","Host IP Address",4,2,(byte)3,displayStringType);
		tObj("cseNetflowLSExportTransportNumber","IP Transport Number",4,3,(byte)3,unsigned32Type);
		tObj("cseNetflowLSExportDataSource","Source IP Address",4,4,(byte)3,addrPortType);
		tObj("cseNetflowLSExportDataSourceMask","Source Netmask",4,5,(byte)3,addrPortType);
		tObj("cseNetflowLSExportDataDest","Destination IP Address",4,6,(byte)3,addrPortType);
		tObj("cseNetflowLSExportDataDestMask","Destination Netmask",4,7,(byte)3,addrPortType);
		// Only this column uses the 0..255 range, so its type is built inline rather than shared.
		tObj("cseNetflowLSExportDataProtocol",4,8,(byte)3,new Integer32(new Range[]{new Range(0,255)}));
		tObj("cseNetflowLSExportDataFilterSelection",4,9,(byte)3,new ENUMERATED(1, "included", 2, "excluded"));
		tObj("cseNetflowLSExportNDEVersionNumber",4,10,(byte)3,int1To65535Type);
		oObj("cseL3StatsTable",5,1,(byte)1);
		iObj("cseL3StatsEntry",147,1,(byte)1);
		tObj("cseL3SwitchedTotalPkts","L3 Switched Total Packets",148,1,(byte)2,counter32Type);
		tObj("cseL3SwitchedTotalOctets",148,2,(byte)2,counter64Type);
		tObj("cseL3CandidateFlowHits","L3 Candidate Flow Hits",148,3,(byte)2,counter32Type);
		tObj("cseL3EstablishedFlowHits","L3 Established Flow Hits",148,4,(byte)2,counter32Type);
		tObj("cseL3ActiveFlows","L3 Active Flows",148,5,(byte)2,gauge32Type);
		tObj("cseL3FlowLearnFailures","L3 Flow Learn Failures",148,6,(byte)2,counter32Type);
		tObj("cseL3IntFlowInvalids","L3 Internal Flow Invalids",148,7,(byte)2,counter32Type);
		tObj("cseL3ExtFlowInvalids","L3 External Flow Invalids",148,8,(byte)2,counter32Type);
		oObj("cseL3VlanStatsTable",5,2,(byte)1);
		iObj("cseL3VlanStatsEntry",157,1,(byte)1);
		tObj("cseL3VlanIndex",158,1,(byte)1,vlanIdType);
		tObj("cseL3VlanInPkts",158,2,(byte)2,counter64Type);
		tObj("cseL3VlanInOctets",158,3,(byte)2,counter64Type);
		tObj("cseL3VlanOutPkts",158,4,(byte)2,counter64Type);
		tObj("cseL3VlanOutOctets",158,5,(byte)2,counter64Type);
		oObj("cseStatsFlowTable",5,3,(byte)1);
		// aObj marks the entry as an augmentation. Its index comes from the _objAugs pair with
		// cseL3StatsEntry, not from an _objIdxs row.
		aObj("cseStatsFlowEntry",164,1,(byte)1);
		tObj("cseStatsFlowAged",165,1,(byte)2,counter32Type);
		tObj("cseStatsFlowPurged",165,2,(byte)2,counter32Type);
		tObj("cseStatsFlowParityFail",165,3,(byte)2,counter32Type);
		oObj("cseCacheUtilTable",5,4,(byte)1);
		iObj("cseCacheUtilEntry",169,1,(byte)1);
		// A Gauge32 limited to 0..100, the range of a percentage.
		tObj("cseCacheUtilization",170,1,(byte)2,new Gauge32(new Range[]{new Range(0,100)}));
		oObj("cseProtocolFilterPortTable",6,2,(byte)1);
		// Its _objIdxs row {0xAD, 0xFFFD, 0xAE} indexes rows by the -3 reference, then by
		// cseProtocolFilterPortProtocol (174).
		iObj("cseProtocolFilterPortEntry",172,1,(byte)1);
		tObj("cseProtocolFilterPortProtocol","Protocol to be Filtered",173,1,(byte)1,new ENUMERATED(1, "ip", 2, "ipx", 3, "grpProtocols"));
		tObj("cseProtocolFilterPortAdminStatus","Filter Admin. Status",173,2,(byte)3,new ENUMERATED(1, "on", 2, "off", 3, "auto"));
		tObj("cseProtocolFilterPortOperStatus","Filter Operational Status",173,3,(byte)2,new ENUMERATED(1, "on", 2, "off", 3, "notSupported"));
		oObj("cseUcastCacheTable",7,1,(byte)1);
		iObj("cseUcastCacheEntry",177,1,(byte)1);
		tObj("cseUcastCacheIndex",178,1,(byte)1,unsigned32Type);
		tObj("cseUcastCacheFlowType",178,2,(byte)6,new ENUMERATED(1, new String[]{"any", "dstOnly", "srcOrDst", "srcAndDst", "fullFlow", "ipxDstOnly", "ipxSrcAndDst"}));
		tObj("cseUcastCacheTransport",178,3,(byte)6,new ENUMERATED(1, "udp", 2, "tcp"));
		tObj("cseUcastCacheDest",178,4,(byte)6,addrPortType);
		tObj("cseUcastCacheDestMask",178,5,(byte)6,addrPortType);
		tObj("cseUcastCacheSource",178,6,(byte)6,addrPortType);
		tObj("cseUcastCacheSrcMask",178,7,(byte)6,addrPortType);
		tObj("cseUcastCacheRtrIp",178,8,(byte)6,ipAddressType);
		tObj("cseUcastCacheOwner",178,9,(byte)6,ownerType);
		// Positions follow call order, not sub-identifiers. Result (sub-identifier 11) is
		// registered first and becomes 188, and Status (sub-identifier 10) becomes 189.
		tObj("cseUcastCacheResult",178,11,(byte)2,purgingType);
		tObj("cseUcastCacheStatus",178,10,(byte)6,rowStatusType);
		oObj("cseMcastCacheTable",8,1,(byte)1);
		iObj("cseMcastCacheEntry",190,1,(byte)1);
		tObj("cseMcastCacheIndex",191,1,(byte)1,unsigned32Type);
		tObj("cseMcastCacheFlowType",191,2,(byte)6,new ENUMERATED(1, "any", 2, "group", 3, "grpAndSrc"));
		tObj("cseMcastCacheGrp",191,3,(byte)6,ipAddressType);
		tObj("cseMcastCacheSrc",191,4,(byte)6,ipAddressType);
		tObj("cseMcastCacheRtrIp",191,5,(byte)6,ipAddressType);
		tObj("cseMcastCacheOwner",191,6,(byte)6,ownerType);
		tObj("cseMcastCacheResult",191,7,(byte)2,purgingType);
		tObj("cseMcastCacheStatus",191,8,(byte)6,rowStatusType);
		// Registered directly under the root (position 0) with sub-identifiers 2 and 3. No objects
		// are registered beneath cseMIBNotifications, and the conformance subtree holds only the
		// two nodes that follow.
		oObj("cseMIBNotifications",0,2,(byte)1);
		oObj("cseMIBConformance",0,3,(byte)1);
		oObj("cseMIBCompliances",201,1,(byte)1);
		oObj("cseMIBGroups",201,2,(byte)1);
	}
}
