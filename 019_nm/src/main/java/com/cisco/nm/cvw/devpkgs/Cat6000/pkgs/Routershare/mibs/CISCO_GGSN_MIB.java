/*
 * Describes one SNMP MIB module to the Mib base class as a flat, ordered list of named objects.
 * The constructor fills in the module metadata, the external names it borrows, the total object
 * count and the table-index layout. createObjs then registers every node, scalar, table, entry and
 * column, one call each. Each call names its parent by that parent's position in the call order,
 * counted from zero, and negative positions point into the external name list. The call order
 * therefore matters: the count and index layout in the constructor are written against it. The
 * static SnmpType constants are shared by the objects that have the same syntax and range.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

/**
 * MIB: CISCO-GGSN-MIB
 */
public class CISCO_GGSN_MIB extends Mib
	{
	/**
	 * Shared by the wrapping statistics scalars; an unsigned 32-bit counter rolls over after
	 * 4294967295, which is why the octet totals also come in 64-bit form below.
	 */
	private static final SnmpType counter32Type = SnmpType.Counter32;
	/**
	 * 64-bit counter syntax, used only for the two high-capacity octet totals at sub-identifiers
	 * 23 and 24 of the statistics group.
	 */
	private static final SnmpType counter64Type = SnmpType.Counter64;
	/**
	 * Gauge syntax for values that can rise and fall, used by the per-row traffic columns and the
	 * active PDP totals in the status group.
	 */
	private static final SnmpType gauge32Type = SnmpType.Gauge32;
	/**
	 * Two-value enumeration with true as 1 and false as 2, used by the notification enable flags
	 * and several configuration switches.
	 */
	private static final SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");
	/**
	 * Seven severity names, used both for the least severity level setting and for the severity
	 * column of each history entry.
	 */
	private static final SnmpType severityType = new ENUMERATED(1, new String[] {"cleared", "indeterminate", "critical", "major", "minor", "warning", "info"});
	/**
	 * Range 1 to 4294967295 covers the whole unsigned 32-bit span except zero, so only zero is
	 * rejected.
	 */
	private static final SnmpType positiveUnsigned32Type = new Unsigned32(new Range[] {new Range(1L, 4294967295L)});
	/**
	 * Codes jump from 4 to 16, so dns is 16 and the values 5 to 15 have no name; used by the
	 * address type objects that sit beside each address value.
	 */
	private static final SnmpType addrTypeType = new ENUMERATED(new int[] {0, 1, 2, 3, 4, 16}, new String[] {"unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns"});
	/**
	 * Up to 255 octets, used for several address values, the VRF name, the configuration version
	 * and the MSISDN notification value.
	 */
	private static final SnmpType octetString255Type = new OCTET_STRING(255);
	/**
	 * Lengths 4 to 20 octets: 4 fits an IPv4 address and 20 fits a 16-octet IPv6 address plus a
	 * 4-octet zone index.
	 */
	private static final SnmpType ipAddressOctetsType = new OCTET_STRING(4, 20);
	/**
	 * Row states in the standard RowStatus order, active as 1 through destroy as 6; one column of
	 * this type appears in each of the seven configuration tables.
	 */
	private static final SnmpType rowStatusType = new ENUMERATED(1, new String[] {"active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"});
	/**
	 * Plain display text, used for the two default server group names.
	 */
	private static final SnmpType displayStringType = SnmpType.DisplayString;
	/**
	 * 0 to 2147483647 is the whole non-negative half of Integer32, used for the virtual template
	 * numbers and the encapsulation interface.
	 */
	private static final SnmpType nonNegativeInt32Type = new Integer32(new Range[] {new Range(0, 2147483647)});
	/**
	 * 1 to 100 octets, so an empty value is out of range; used for group names, the PDF domain
	 * name and the access point name in notifications.
	 */
	private static final SnmpType octetString1To100Type = new OCTET_STRING(1, 100); 
	/**
	 * Shared by two PDF timeouts whose units differ: the reconnect timeout is in minutes and the
	 * request retry timeout in seconds.
	 */
	private static final SnmpType timeout1To60Type = new Unsigned32(new Range[] {new Range(1, 60)});
	/**
	 * 0 to 65535 fits in 16 bits but is carried in Unsigned32 syntax; used for the two throughput
	 * intervals.
	 */
	private static final SnmpType unsigned16Type = new Unsigned32(new Range[] {new Range(0, 65535)});
	private static final SnmpType endType = null;

    /**
     * Builds no objects itself; the fields set here describe the module and have to agree with
     * what createObjs registers.
     */
    public CISCO_GGSN_MIB()
    	{
		_name = "CISCO-GGSN-MIB";
		// Records the path of the MIB source text as metadata.
		_sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-GGSN-MIB.my";
		// Modules this one imports from; the external names below are defined in them.
		_usedMibs = new String[] {"CISCO-GTP-MIB", "CISCO-SMI"};
		// Names resolved outside this module: a negative position -n matches entry n-1 here, so -1
		// is ciscoMgmt, the parent of cGgsnMIB, and -2 to -4 are the three GTP path objects.
		_extObjRefs = new String[] {"ciscoMgmt", "cGtpPathAddressType", "cGtpPathAddress", "cGtpPathPort"};
		// Equals the number of registration calls in createObjs, which hold positions 0 to 181, so
		// the two have to change together.
		_numberOfObjs = 182;
		// One row per table entry: the first value is the entry's position and the rest are the
		// objects that index its rows. For example, {97, 98, 99, 100} is cGgsnDefaultAggregEntry
		// at 97, followed by its address type, address and mask columns at 98 to 100. The first
		// row puts external objects -2 to -4 before column 46.
		_objIdxs = new short[][] 
			{{45, -2, -3, -4, 46}, {79, 80}, {90, 91, 92, 93, 94}, 
			{97, 98, 99, 100}, {107, 108, 109, 110}, {115, 116, 117, 118, 119}, 
			{127, 128, 129, 130}, {135, 136, 137}, {150, 151, 152}};
		}

/*****************************************************************************/

	protected void createObjs()
		{

// node
		oObj("cGgsnMIB", -1, 240, (byte)1);

// node
		oObj("cGgsnMIBObjects", 0, 1, (byte)1);

// node
		oObj("cGgsnStatistics", 1, 1, (byte)1);

// node
		oObj("cGgsnNotifMgmt", 1, 2, (byte)1);

// node
		oObj("cGgsnConfigurations", 1, 3, (byte)1);

// node
		oObj("cGgsnStatus", 1, 4, (byte)1);

// node
		oObj("cGgsnNotifInfo", 1, 5, (byte)1);

/*****************************************************************************/

// scalar
		tObj("cGgsnSentSigMessages", 2, 1, (byte)2, counter32Type);
			// Parent 2 is cGgsnStatistics (cGgsnMIB is 0 and cGgsnMIBObjects is 1), and 1 is this
			// scalar's sub-identifier. Byte code 2 appears on every counter and gauge, while code
			// 3 appears on the configuration and notification switches.
			units("packets");

// scalar
		tObj("cGgsnReceivedSigMessages", 2, 2, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnUnexpectedSigMessages", 2, 3, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnSentGPDUs", 2, 4, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnReceivedGPDUs", 2, 5, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnSentGPDUOctets", 2, 6, (byte)2, counter32Type);
			// Octet total in 32-bit form: at a steady 1,000,000 bytes per second it wraps after
			// about 4295 seconds, roughly 72 minutes, which the 64-bit copies at sub-identifiers
			// 23 and 24 avoid.
			units("bytes");

// scalar
		tObj("cGgsnReceivedGPDUOctets", 2, 7, (byte)2, counter32Type);
			units("bytes");

// scalar
		tObj("cGgsnUnexpectedGPDUs", 2, 8, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnActivationRejectedPdps", 2, 9, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnOutOfResourcePdps", 2, 10, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnParserErrorMessages", 2, 11, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnTotalCreatedPdps", 2, 12, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnTotalDeletedPdps", 2, 13, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnTotalNetworkInitPdps", 2, 14, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnTotalPppPdpsCreated", 2, 15, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnTotalPppPdpsDeleted", 2, 16, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnOutOfResourcePppRegenPdps", 2, 17, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnDroppedPppRegenPdps", 2, 18, (byte)2, counter32Type);
			// The four error counters registered next, sub-identifiers 19 to 22, carry no units
			// label, unlike the counters before them.
			units("packets");

// scalar
		tObj("cGgsnTftSemanticErrorPdps", 2, 19, (byte)2, counter32Type);

// scalar
		tObj("cGgsnTftSyntacticErrorPdps", 2, 20, (byte)2, counter32Type);

// scalar
		tObj("cGgsnPktFilterSemanticErrorPdps", 2, 21, (byte)2, counter32Type);

// scalar
		tObj("cGgsnPktFilterSyntacticErrorPdps", 2, 22, (byte)2, counter32Type);

// scalar
		tObj("cGgsnHCSentGPDUOctets", 2, 23, (byte)2, counter64Type);
			// Same quantity as sub-identifier 6 but in 64-bit syntax, so it wraps only after 2^64
			// bytes.
			units("bytes");

// scalar
		tObj("cGgsnHCReceivedGPDUOctets", 2, 24, (byte)2, counter64Type);
			units("bytes");

// node
		oObj("cGgsnPdpsRejStatistics", 2, 25, (byte)1);

// scalar
		tObj("cGgsnVersionNotSupportedRejPdps", 31, 1, (byte)2, counter32Type);
			// Parent 31 is cGgsnPdpsRejStatistics: the seven group nodes take positions 0 to 6 and
			// the 24 statistics scalars take 7 to 30. That node therefore lands at 31, and its
			// twelve rejection counters name it as parent.
			units("packets");

// scalar
		tObj("cGgsnUnkownMessageRejPdps", 31, 2, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnMsgTooShortRejPdps", 31, 3, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnMandIeMissingRejPdps", 31, 4, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnMandIeIncorrectRejPdps", 31, 5, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnOptIeInvalidRejPdps", 31, 6, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnIeUnknownRejPdps", 31, 7, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnIeOutOfOrderRejPdps", 31, 8, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnIeUnexpectedRejPdps", 31, 9, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnIeDuplicatedRejPdps", 31, 10, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnOptIeIncorrectRejPdps", 31, 11, (byte)2, counter32Type);
			units("packets");

// scalar
		tObj("cGgsnPdpWithoutTftExistsRejPdps", 31, 12, (byte)2, counter32Type);
			// The table registered next lands at position 44 and its entry at 45, which is the
			// parent its columns pass and the first value of the first _objIdxs row.
			units("packets");

// table
		oObj("cGgsnSgsnStatTable", 2, 26, (byte)1);

// entry
		iObj("cGgsnSgsnStatEntry", 44, 1, (byte)1);

// column
		tObj("cGgsnSgsnThruPutInterval", 45, 1, (byte)1, new Integer32(new Range[] {new Range(1, 65535)}));
			// Range 1 to 65535 rejects zero. Byte code 1 here, unlike code 2 on the other columns,
			// goes with this column's place as position 46 in the first _objIdxs row.
			units("minutes");

// column
		tObj("cGgsnSgsnThruPutLastCollected", 45, 2, (byte)2, new Integer32(new Range[] {new Range(0, 65535)}));
			// Same upper bound as the interval, but 0 is allowed.
			units("minutes");

// column
		tObj("cGgsnSgsnUpStreamPktCnt", 45, 3, (byte)2, gauge32Type);
			// Four gauge columns per row for upstream and downstream packets and bytes; as gauges
			// they are current values, not running totals.
			units("packets");

// column
		tObj("cGgsnSgsnUpStreamByteCnt", 45, 4, (byte)2, gauge32Type);
			units("bytes");

// column
		tObj("cGgsnSgsnDownStreamPktCnt", 45, 5, (byte)2, gauge32Type);
			units("packets");

// column
		tObj("cGgsnSgsnDownStreamByteCnt", 45, 6, (byte)2, gauge32Type);
			// The redundancy node registered next lands at position 52, the parent of its eleven
			// message counters. The two load balancer failure counters after them return to parent
			// 2.
			units("bytes");

// node
		oObj("cGgsnRedundancyStatistics", 2, 27, (byte)1);

// scalar
		tObj("cGgsnTotalMessages", 52, 1, (byte)2, counter32Type);

// scalar
		tObj("cGgsnContextSetupMessages", 52, 2, (byte)2, counter32Type);

// scalar
		tObj("cGgsnContextModifyMessages", 52, 3, (byte)2, counter32Type);

// scalar
		tObj("cGgsnContextRemoveMessages", 52, 4, (byte)2, counter32Type);

// scalar
		tObj("cGgsnPathSetupMessages", 52, 5, (byte)2, counter32Type);

// scalar
		tObj("cGgsnPathModifyMessages", 52, 6, (byte)2, counter32Type);

// scalar
		tObj("cGgsnPathRemoveMessages", 52, 7, (byte)2, counter32Type);

// scalar
		tObj("cGgsnCGFReadyMessages", 52, 8, (byte)2, counter32Type);

// scalar
		tObj("cGgsnCGFModifyMessages", 52, 9, (byte)2, counter32Type);

// scalar
		tObj("cGgsnCGFRemoveMessages", 52, 10, (byte)2, counter32Type);

// scalar
		tObj("cGgsnInternalStateMsgs", 52, 11, (byte)2, counter32Type);

// scalar
		tObj("cGgsnSlbCacFailures", 2, 28, (byte)2, counter32Type);

// scalar
		tObj("cGgsnSlbSessionFailures", 2, 29, (byte)2, counter32Type);

/*****************************************************************************/

// scalar
		tObj("cGgsnNotifEnabled", 3, 1, (byte)3, trueFalseType);

// scalar
		tObj("cGgsnNotifLeastSeverLevel", 3, 2, (byte)3, severityType);

// scalar
		tObj("cGgsnGeneratedNotifs", 3, 3, (byte)2, counter32Type);
			units("notifications");

// scalar
		tObj("cGgsnIgnoredAlarms", 3, 4, (byte)2, counter32Type);
			units("notifications");

// scalar
		tObj("cGgsnHistNotifMaxLength", 3, 5, (byte)3, new Integer32(new Range[] {new Range(1, 2147483647)}));
			// Lower bound 1, so a history length of zero is out of range. The history table is
			// registered at 72, but its entry comes only after six more scalars, at 79, hence
			// parent 72 there and 79 in the second _objIdxs row.
			units("entries");

// scalar
		tObj("cGgsnHistNotifLatestIndex", 3, 6, (byte)2, positiveUnsigned32Type);

// table
		oObj("cGgsnHistNotifTable", 3, 7, (byte)1);

// scalar
		tObj("cGgsnServiceNotifEnabled", 3, 8, (byte)3, trueFalseType);

// scalar
		tObj("cGgsnMemoryNotifEnabled", 3, 9, (byte)3, trueFalseType);

// scalar
		tObj("cGgsnPdfNotifEnabled", 3, 10, (byte)3, trueFalseType);

// scalar
		tObj("cGgsnGlobalErrorNotifEnabled", 3, 11, (byte)3, trueFalseType);

// scalar
		tObj("cGgsnAccessPointNotifEnabled", 3, 12, (byte)3, trueFalseType);

// scalar
		tObj("cGgsnPdpNotifEnabled", 3, 13, (byte)3, trueFalseType);

// entry
		iObj("cGgsnHistNotifEntry", 72, 1, (byte)1);

// column
		tObj("cGgsnHistNotifIndex", 79, 1, (byte)1, positiveUnsigned32Type);

// column
		tObj("cGgsnHistNotifType", 79, 2, (byte)2, new ENUMERATED(1, new String[] {"ggsnServiceUp", "ggsnServiceDown", "mapSgsnUp", "mapSgsnDown", "noResource", "noRADIUS", "noDHCPServer", "ipAllocationFail", "authenticationFail", "apnUnreachable"}));

// column
		tObj("cGgsnHistNotifSeverity", 79, 3, (byte)2, severityType);

// column
		tObj("cGgsnHistNotifTimestamp", 79, 4, (byte)2, SnmpType.TimeTicks);

// column
		tObj("cGgsnHistNotifGgsnIpAddrType", 79, 5, (byte)2, addrTypeType);

// column
		tObj("cGgsnHistNotifGgsnIpAddr", 79, 6, (byte)2, octetString255Type);

// column
		tObj("cGgsnHistNotifInfo", 79, 7, (byte)2, new DisplayString(1, 64));

/*****************************************************************************/

// scalar
		tObj("cGgsnDefaultIpAllocationMethod", 4, 1, (byte)3, new ENUMERATED(1, "disable", 2, "dhcp", 3, "radius"));

// scalar
		tObj("cGgsnIdlePdpPurgeTimer", 4, 2, (byte)3, new Unsigned32(new Range[] {new Range(0, 255)}));
			// 0 to 255 hours. The duplicate protection table that follows sits at 89 and its entry
			// at 90, and columns 91 to 94 make up the third _objIdxs row.
			units("hours");

// table
		oObj("cGgsnIpDupProtectTable", 4, 3, (byte)1);

// entry
		iObj("cGgsnIpDupProtectEntry", 89, 1, (byte)1);

// column
		tObj("cGgsnMsExcludeRangeStartIpType", 90, 1, (byte)1, addrTypeType);

// column
		tObj("cGgsnMsExcludeRangeStartIp", 90, 2, (byte)1, ipAddressOctetsType);

// column
		tObj("cGgsnMsExcludeRangeEndIpType", 90, 3, (byte)1, addrTypeType);

// column
		tObj("cGgsnMsExcludeRangeEndIp", 90, 4, (byte)1, ipAddressOctetsType);

// column
		tObj("cGgsnIpDupProtectRowStatus", 90, 5, (byte)6, rowStatusType);

// table
		oObj("cGgsnDefaultAggregTable", 4, 4, (byte)1);

// entry
		iObj("cGgsnDefaultAggregEntry", 96, 1, (byte)1);

// column
		tObj("cGgsnDefaultAggregIpAddrType", 97, 1, (byte)1, addrTypeType);

// column
		tObj("cGgsnDefaultAggregIpAddr", 97, 2, (byte)1, ipAddressOctetsType);

// column
		tObj("cGgsnDefaultAggregIpMask", 97, 3, (byte)1, new Unsigned32(new Range[] {new Range(0, 128)}));

// column
		tObj("cGgsnDefaultAggregRowStatus", 97, 4, (byte)6, rowStatusType);

// scalar
		tObj("cGgsnDefaultAaaAuthServerGroup", 4, 5, (byte)3, displayStringType);

// scalar
		tObj("cGgsnDefaultAaaAccServerGroup", 4, 6, (byte)3, displayStringType);

// scalar
		tObj("cGgsnPppVirtualTemplate", 4, 7, (byte)3, nonNegativeInt32Type);

// scalar
		tObj("cGgsnPppRegenVirtualTemplate", 4, 8, (byte)3, nonNegativeInt32Type);

// table
		oObj("cGgsnPlmnIpAddrRangeTable", 4, 9, (byte)1);

// entry
		iObj("cGgsnPlmnIpAddrRangeEntry", 106, 1, (byte)1);

// column
		tObj("cGgsnPlmnAddrRangeIpAddrType", 107, 1, (byte)1, addrTypeType);

// column
		tObj("cGgsnPlmnAddrRangeFirstIp", 107, 2, (byte)1, ipAddressOctetsType);

// column
		tObj("cGgsnPlmnAddrRangeLastIp", 107, 3, (byte)1, ipAddressOctetsType);

// column
		tObj("cGgsnPlmnAddrRangeRowStatus", 107, 4, (byte)6, rowStatusType);

// column
		tObj("cGgsnPlmnAddrRangeUsage", 107, 5, (byte)6, new ENUMERATED(1, "security", 2, "sgsn"));

// node
		oObj("cGgsnImsConfigurations", 4, 10, (byte)1);

// table
		oObj("cGgsnPdfTable", 113, 1, (byte)1);

// entry
		iObj("cGgsnPdfEntry", 114, 1, (byte)1);

// column
		tObj("cGgsnPdfGroupName", 115, 1, (byte)1, octetString1To100Type);

// column
		tObj("cGgsnPdfDomainName", 115, 2, (byte)1, octetString1To100Type);

// column
		tObj("cGgsnPdfIpAddressType", 115, 3, (byte)1, addrTypeType);

// column
		tObj("cGgsnPdfIpAddress", 115, 4, (byte)1, octetString255Type);

// column
		tObj("cGgsnPdfRowStatus", 115, 5, (byte)6, rowStatusType);

// column
		tObj("cGgsnPdfReconnectTimeOut", 115, 6, (byte)6, timeout1To60Type);
			// The retries column below has two ranges, 0 to 10 plus the single value 65535, so a
			// value such as 11 or 65534 is rejected.
			units("minutes");

// column
		tObj("cGgsnPdfReconnectRetries", 115, 7, (byte)6, new Unsigned32(new Range[] {new Range(0, 10), new Range(65535)}));

// column
		tObj("cGgsnPdfReconExpPdpDelete", 115, 8, (byte)6, trueFalseType);

// column
		tObj("cGgsnPdfReqRetryTimeOut", 115, 9, (byte)6, timeout1To60Type);
			// Same 1 to 60 type as the reconnect timeout, labeled in seconds here; the retries
			// that follow allow only 0 to 10.
			units("seconds");

// column
		tObj("cGgsnPdfReqRetries", 115, 10, (byte)6, new Unsigned32(new Range[] {new Range(0, 10)}));

// table
		oObj("cGgsnPcscfTable", 113, 2, (byte)1);

// entry
		iObj("cGgsnPcscfEntry", 126, 1, (byte)1);

// column
		tObj("cGgsnPcscfGroupName", 127, 1, (byte)1, octetString1To100Type);

// column
		tObj("cGgsnPcscfIpAddressType", 127, 2, (byte)1, addrTypeType);

// column
		tObj("cGgsnPcscfIpAddress", 127, 3, (byte)1, octetString255Type);

// column
		tObj("cGgsnPcscfRowStatus", 127, 4, (byte)6, rowStatusType);

// scalar
		tObj("cGgsnMemoryThreshold", 4, 11, (byte)3, new Unsigned32(new Range[] {new Range(0, 1024)}));
			// The unit is 98304 bytes, so the range 0 to 1024 spans 0 to 100,663,296 bytes, and a
			// setting of 10 means 983,040 bytes.
			units("98304Bytes");

// scalar
		tObj("cGgsnServiceMode", 4, 12, (byte)3, new ENUMERATED(1, "inService", 2, "maintenance"));

// table
		oObj("cGgsnPlmnTable", 4, 13, (byte)1);

// entry
		iObj("cGgsnPlmnEntry", 134, 1, (byte)1);

// column
		tObj("cGgsnPlmnMcc", 135, 1, (byte)1, new OCTET_STRING(3, 3));

// column
		tObj("cGgsnPlmnMnc", 135, 2, (byte)1, new OCTET_STRING(2, 3));

// column
		tObj("cGgsnPlmnRowStatus", 135, 3, (byte)6, rowStatusType);

// column
		tObj("cGgsnPlmnScope", 135, 4, (byte)6, new ENUMERATED(1, "home", 2, "trusted"));

// scalar
		tObj("cGgsnSessionTimeout", 4, 14, (byte)3, new Unsigned32(new Range[] {new Range(0), new Range(30, 4294967)}));
			// Two ranges, the single value 0 or 30 to 4294967: 15 is rejected while 0 and 30 pass,
			// and 4294967 seconds is about 49.7 days.
			units("seconds");

// scalar
		tObj("cGgsnThruputIntervalOne", 4, 15, (byte)3, unsigned16Type);
			// Shares the 0 to 65535 type with interval two below, and both are in minutes.
			units("minutes");

// scalar
		tObj("cGgsnThruputIntervalTwo", 4, 16, (byte)3, unsigned16Type);
			units("minutes");

// scalar
		tObj("cGgsnCompliance3GppGgsn", 4, 17, (byte)3, new ENUMERATED(0, "default", 1, "release40"));

// scalar
		tObj("cGgsnCreateReqV1UpdExistPdp", 4, 18, (byte)3, trueFalseType);

// scalar
		tObj("cGgsnRadAttrSessTimeout", 4, 19, (byte)3, trueFalseType);

// scalar
		tObj("cGgsnDownlinkVerifyMsDisable", 4, 20, (byte)3, trueFalseType);

// scalar
		tObj("cGgsnSlbMode", 4, 21, (byte)3, new ENUMERATED(1, "directed", 2, "dispatched"));

// scalar
		tObj("cGgsnSlbNotif", 4, 22, (byte)3, new ENUMERATED(1, "cacFailure", 2, "sessionDeletion"));

// table
		oObj("cGgsnSlbVserverTable", 4, 23, (byte)1);

// entry
		iObj("cGgsnSlbVserverEntry", 149, 1, (byte)1);

// column
		tObj("cGgsnSlbVserAddrType", 150, 1, (byte)1, addrTypeType);

// column
		tObj("cGgsnSlbVserAddress", 150, 2, (byte)1, ipAddressOctetsType);

// column
		tObj("cGgsnSlbVserNextHopAddrType", 150, 3, (byte)6, addrTypeType);

// column
		tObj("cGgsnSlbVserNextHopAddress", 150, 4, (byte)6, ipAddressOctetsType);

// column
		tObj("cGgsnSlbVserVrfName", 150, 5, (byte)6, octetString255Type);

// column
		tObj("cGgsnSlbVserRowStatus", 150, 6, (byte)6, rowStatusType);

/*****************************************************************************/

// scalar
		tObj("cGgsnVersion", 5, 1, (byte)2, new ENUMERATED(1, new String[] {"release14", "release30", "release40", "release31", "release50", "release60"}));

// scalar
		tObj("cGgsnActiveNetworkInitPdps", 5, 2, (byte)2, gauge32Type);
			// The active PDP totals in the status group are gauges, so they can fall as well as
			// rise.
			units("packets");

// scalar
		tObj("cGgsnActivePppPdps", 5, 3, (byte)2, gauge32Type);
			units("packets");

// scalar
		tObj("cGgsnActivePppRegenPdps", 5, 4, (byte)2, gauge32Type);
			units("packets");

// scalar
		tObj("cGgsnPendingPppRegenPdps", 5, 5, (byte)2, gauge32Type);
			// Last object with a units label. The remaining status scalars carry none, and neither
			// do the byte code 5 notification values at positions 169 to 176 or the notification
			// and conformance nodes ending at 181.
			units("packets");

// scalar
		tObj("cGgsnActiveGtpVersion0Pdps", 5, 6, (byte)2, gauge32Type);

// scalar
		tObj("cGgsnActiveGtpVersion1Pdps", 5, 7, (byte)2, gauge32Type);

// scalar
		tObj("cGgsnGtpEncapInterface", 5, 8, (byte)2, nonNegativeInt32Type);

// scalar
		tObj("cGgsnServiceModeStatus", 5, 9, (byte)2, new ENUMERATED(1, "inService", 2, "maintenance", 3, "outOfServiceInProgress", 4, "outOfService"));

// scalar
		tObj("cGgsnConfigVersion", 5, 10, (byte)2, octetString255Type);

// scalar
		tObj("cGgsnPrepaidPDPs", 5, 11, (byte)2, gauge32Type);

// scalar
		tObj("cGgsnPostpaidPDPs", 5, 12, (byte)2, gauge32Type);

/*****************************************************************************/

// scalar
		tObj("cGgsnPdfServerAddrType", 6, 1, (byte)5, addrTypeType);

// scalar
		tObj("cGgsnPdfServerAddr", 6, 2, (byte)5, octetString255Type);

// scalar
		tObj("cGgsnNotifAccessPointName", 6, 3, (byte)5, octetString1To100Type);

// scalar
		tObj("cGgsnNotifPdpImsi", 6, 4, (byte)5, new OCTET_STRING(1, 8));

// scalar
		tObj("cGgsnGlobalErrorTypes", 6, 5, (byte)5, new ENUMERATED(1, "ggsnServiceUp", 2, "ggsnServiceDown", 3, "mapSgsnUp", 4, "mapSgsnDown", 5, "noDHCPServer"));

// scalar
		tObj("cGgsnAccessPointErrorTypes", 6, 6, (byte)5, new ENUMERATED(1, "noRadius", 2, "ipAllocationFail", 3, "apnUnreachable"));

// scalar
		tObj("cGgsnPacketDataProtoErrorTypes", 6, 7, (byte)5, new ENUMERATED(1, "noResource", 2, "authenticationFail", 3, "ccrInitFail", 4, "quotaPushFail"));

// scalar
		tObj("cGgsnNotifPdpMsisdn", 6, 8, (byte)5, octetString255Type);

// node
		oObj("cGgsnNotifPrefix", 0, 2, (byte)1);

// node
		oObj("cGgsnNotifications", 177, 0, (byte)1);

// node
		oObj("cGgsnMIBConformances", 0, 3, (byte)1);

// node
		oObj("cGgsnMIBCompliances", 179, 1, (byte)1);

// node
		oObj("cGgsnMIBGroups", 179, 2, (byte)1);
		}
	}
