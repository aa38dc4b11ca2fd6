/*
 * Describes the CISCO-GPRS-GTP-MIB as an ordered list of object definitions for the Mib base
 * class. The constructor sets the module name, the MIB it uses, the external node name and the
 * object count, and createObjs registers the nodes in sequence. Each oObj, iObj or tObj call takes
 * a name, the creation position of its parent, its own arc number, a flag byte and, for leaves, a
 * syntax. Positions count those calls from 0, and -1 marks the root. Parents, table indexes and
 * the count are all positions in that sequence, so the call order is part of the data.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public	class CISCO_GPRS_GTP_MIB extends Mib
{
	public	CISCO_GPRS_GTP_MIB()
	{
		this._name = "CISCO-GPRS-GTP-MIB";
		this._sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-GPRS-GTP-MIB.my";
		this._usedMibs = new String[]{"CISCO-SMI"};
		this._extObjRefs = new String[]{"ciscoExperiment"};
		// Equals the number of oObj, iObj and tObj calls in createObjs, which fill positions 0 to
		// 64. units calls are not counted, so adding or removing an object must change this value.
		this._numberOfObjs = 65;
		// Each inner array starts with a table entry's creation position, followed by the
		// positions of the columns that index it. {21,22} is cgprsGtpChargingGWEntry with
		// cgprsGtpChargingGWid, and {52,30} pairs cgprsGtpNumAllocIpAddrEntry with cgprsGtpAPNId
		// from the APN table. Inserting any object before these positions shifts them.
		this._objIdxs = new short[][]{ {21,22}, {29,30}, {46,47}, {52,30} };
	}

	/**
	 * Shared syntax instances that several objects reuse. integer0To65535Type serves
	 * cgprsGtpDroppedPktsMonTime, cgprsGtpAPNId and cgprsGtpDroppedPktsTimeFrame, so changing its
	 * range changes all three.
	 */
	private static final	SnmpType	integer0To65535Type = new Integer32(new Range[]{new Range(0,65535)});
	private static final	SnmpType	trueFalseType = 
		new ENUMERATED(1,"true", 2,"false");
	/**
	 * The global default and the per-APN column both use this instance, so both accept the same
	 * four values.
	 */
	private static final	SnmpType	aPNAddrAllocMethodType = 
		new ENUMERATED(1,"radius", 2,"dhcp", 3,"disable", 4,"notconfig");
	private static final	SnmpType	ipAddressType = SnmpType.IpAddress;
	private static final	SnmpType	displayStringType = SnmpType.DisplayString;
	/**
	 * Gives the six row states used by the two row-status columns, in the charging gateway table
	 * and the APN table.
	 */
	private static final	SnmpType	rowStatusType = new ENUMERATED(1,new String[]{"active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"});
	private static final	SnmpType	gauge32Type = SnmpType.Gauge32;
	private static final	SnmpType	counter32Type = SnmpType.Counter32;
	private static final	SnmpType	tEnd = null;

	/**
	 * Every parent argument below refers back to an earlier call by position, so a parent must be
	 * registered before its children. For example, cgprsGtpGeneralConfig is position 4, and the
	 * ten timers and flags that follow all give 4 as their parent.
	 */
	protected	void	createObjs()
	{
//		OID & Parent Refs
		oObj("ciscoGprsGtpMIB", -1, 48, (byte)0x01);
		oObj("ciscoGprsGtpMIBObjects", 0, 1, (byte)0x01);
		oObj("ciscoGprsGtpConfig", 1, 1, (byte)0x01);
		oObj("ciscoGprsGtpStats", 1, 2, (byte)0x01);
		oObj("cgprsGtpGeneralConfig", 2, 1, (byte)0x01);
		oObj("cgprsGtpGgsnConfig", 2, 2, (byte)0x01);
		oObj("cgprsGtpGeneralStats", 3, 1, (byte)0x01);
		oObj("cgprsGtpGgsnStats", 3, 2, (byte)0x01);
		oObj("cgprsGtpGgsnStatus", 3, 3, (byte)0x01);
		// The Range bounds the values the object accepts, here 1 to 180. Each units call sits
		// directly after the tObj it labels, so keep the two together when reordering.
		tObj("cgprsGtpT3TunnelTimer", 4, 1, (byte)0x03, new Integer32(new Range[]{new Range(1,180)}));
		units("seconds");
		tObj("cgprsGtpT3ResponseTimer", 4, 2, (byte)0x03, new Integer32(new Range[]{new Range(1,60)}));
		units("seconds");
		tObj("cgprsGtpN3Request", 4, 3, (byte)0x03, new Integer32(new Range[]{new Range(1,20)}));
		units("messages");
		tObj("cgprsGtpN3BufferSize", 4, 4, (byte)0x03, new Integer32(new Range[]{new Range(1,65535)}));
		units("bytes");
		tObj("cgprsGtpEchoRequestTimer", 4, 5, (byte)0x03, new Integer32(new Range[]{new Range(60,300)}));
		units("seconds");
		tObj("cgprsGtpGSNTotalBandwidthResrc", 4, 6, (byte)0x03, new Integer32(new Range[]{new Range(1,3000)}));
		units("bits/sec");
		tObj("cgprsGtpMaxNumPDPCxts", 4, 7, (byte)0x03, new Integer32(new Range[]{new Range(1,1000000)}));
		units("PDP contexts");
		tObj("cgprsGtpDroppedPktsMonTime", 4, 8, (byte)0x03, integer0To65535Type);
		units("seconds");
		tObj("cgprsGtpNoRespToEchoNotifEnable", 4, 9, (byte)0x03, trueFalseType);
		tObj("cgprsGtpPDPCxtActRejNotifEnable", 4, 10, (byte)0x03, trueFalseType);
		// This and several later tObj calls pass an extra descriptive string before the parent
		// position. The string does not change the position numbering.
		tObj("cgprsGtpAPNAddrAllocMethodGlobDef", "APN Address Allocation Method", 5, 1, (byte)0x03, aPNAddrAllocMethodType);
		oObj("cgprsGtpChargingGWTable", 5, 2, (byte)0x01);
		// The table at position 20 gets its row node through iObj. The six columns that follow
		// name this entry, position 21, as their parent.
		iObj("cgprsGtpChargingGWEntry", 20, 1, (byte)0x01);
		tObj("cgprsGtpChargingGWid", 21, 1, (byte)0x01, ipAddressType);
		tObj("cgprsGtpChargingGWName", 21, 2, (byte)0x06, displayStringType);
		tObj("cgprsGtpChargingGWType", 21, 3, (byte)0x06, new ENUMERATED(1,"primary", 2,"backup"));
		tObj("cgprsGtpChargingGWOperState", "Operation State", 21, 4, (byte)0x02, new ENUMERATED(1,"up", 2,"down", 3,"unknown"));
		tObj("cgprsGtpChargingGWNotifEnable", 21, 5, (byte)0x06, trueFalseType);
		tObj("cgprsGtpChargingGWRowStatus", 21, 6, (byte)0x06, rowStatusType);
		oObj("cgprsGtpAPNTable", 5, 3, (byte)0x01);
		iObj("cgprsGtpAPNEntry", 28, 1, (byte)0x01);
		tObj("cgprsGtpAPNId", "APN Id", 29, 1, (byte)0x01, integer0To65535Type);
		tObj("cgprsGtpAPNName", "APN Name", 29, 2, (byte)0x06, displayStringType);
		tObj("cgprsGtpAPNAddrAllocMethod", "Address Allocation Method", 29, 3, (byte)0x06, aPNAddrAllocMethodType);
		tObj("cgprsGtpAPNRowStatus", "Row Status", 29, 4, (byte)0x06, rowStatusType);
		tObj("cgprsGtpCurRxPacketQueueSize", "Rx Packet Queue Size", 6, 1, (byte)0x02, gauge32Type);
		units("packets");
		tObj("cgprsGtpCurActivatedPDPCxtsCnt", "PDP Context", 6, 2, (byte)0x02, gauge32Type);
		units("PDP contexts");
		tObj("cgprsGtpCurUnexpRxGpduCnt", "G-PDUs", 6, 3, (byte)0x02, counter32Type);
		units("PDUs");
		tObj("cgprsGtpCurRejPDPCxtActivationCnt", "Rejected PDP Context", 6, 4, (byte)0x02, counter32Type);
		units("PDP contexts");
		tObj("cgprsGtpTotalPktsDropped", "Dropped Packets", 6, 5, (byte)0x02, counter32Type);
		units("packets");
		tObj("cgprsGtpDroppedPktsTimeFrame", 6, 6, (byte)0x02, integer0To65535Type);
		units("seconds");
		tObj("cgprsGtpDroppedPktsCnt", 6, 7, (byte)0x02, counter32Type);
		tObj("cgprsGtpCurMTForPremiumQos", "Premium Qos Mean Throughput", 6, 8, (byte)0x02, gauge32Type);
		units("bits/sec");
		tObj("cgprsGtpCurMTForNormalQos", "Normal Qos Mean Throughput", 6, 9, (byte)0x02, gauge32Type);
		units("bits/sec");
		tObj("cgprsGtpCurMTForBestEffortQos", "Best Effort Qos Mean Throughput", 6, 10, (byte)0x02, gauge32Type);
		units("bits/sec");
		tObj("cgprsGtpCurGSNBandwidthResrcUsed", "Bandwidth Used", 6, 11, (byte)0x02, gauge32Type);
		units("bits/sec");
		oObj("cgprsGtpGSNTable", 6, 12, (byte)0x01);
		iObj("cgprsGtpGSNEntry", 45, 1, (byte)0x01);
		tObj("cgprsGtpGSNid", 46, 1, (byte)0x01, ipAddressType);
		// Sits at position 48, between the GSN id and the GGSN statistics. Counting it is what
		// places cgprsGtpNumAllocIpAddrEntry at 52 rather than 51.
		tObj("cgprsGtpGSNEchoFailedNotifCnt", "Echo test failure count", 46, 2, (byte)0x02, counter32Type);
		tObj("cgprsGtpTotalNumAllocIpAddr", "Allocated IpAddresses", 7, 1, (byte)0x02, gauge32Type);
		units("allocated dynamic addreses");
		tObj("cgprsGtpChargingMsgCnt", "Charging Messages", 7, 2, (byte)0x02, gauge32Type);
		oObj("cgprsGtpNumAllocIpAddrTable", 7, 3, (byte)0x01);
		iObj("cgprsGtpNumAllocIpAddrEntry", 51, 1, (byte)0x01);
		// Its parent, 52, is the entry created just above it. Its index comes from the APN table,
		// as recorded in _objIdxs.
		tObj("cgprsGtpNumAllocIpAddr", "APN IpAddresses", 52, 1, (byte)0x02, gauge32Type);
		tObj("cgprsGtpVersion", "GTP Version", 8, 1, (byte)0x02, displayStringType);
		tObj("cgprsGtpLastGSNidNoRespToEcho", "Last Non responding Peer GSN", 8, 2, (byte)0x02, displayStringType);
		tObj("cgprsGtpLastGSNidRecovered", "Last Recovered Peer GSN", 8, 3, (byte)0x02, displayStringType);
		tObj("cgprsGtpGSNidOfLastUnexpPDPCxt", "Unexpected PDP Context GSN", 8, 4, (byte)0x02, displayStringType);
		tObj("cgprsGtpTIDOfLastUnexpPDPCxt", "Unexpected PDP Context TID", 8, 5, (byte)0x02, displayStringType);
		tObj("cgprsGtpRejReasonOfLastUnexpPDPCxt", "Last Rejection", 8, 6, (byte)0x02, displayStringType);
		// The notification and conformance branches hang directly off the root at position 0, not
		// off ciscoGprsGtpMIBObjects. cgprsGtpCompliances and cgprsGtpGroups take position 62, the
		// conformance node, as their parent.
		oObj("ciscoGprsGtpNotifPrefix", 0, 2, (byte)0x01);
		// Uses arc 0 beneath the notification prefix at position 60.
		oObj("ciscoGprsGtpNotifs", 60, 0, (byte)0x01);
		oObj("ciscoGprsGtpConformances", 0, 3, (byte)0x01);
		oObj("cgprsGtpCompliances", 62, 1, (byte)0x01);
		oObj("cgprsGtpGroups", 62, 2, (byte)0x01);
	}

}
