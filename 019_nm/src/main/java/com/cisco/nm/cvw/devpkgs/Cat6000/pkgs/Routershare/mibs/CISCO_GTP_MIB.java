/*
 * Defines CISCO-GTP-MIB for the same Mib setup. The constructor records the module metadata, the
 * object count and which table entries are indexed by which columns, and createObjs registers the
 * objects in order. Parent references are creation positions, so the tree shape, the index lists
 * and the count all depend on the call order. For example, cGtpGSNTable is position 24, and its
 * entry at 25 is the parent of the three columns after it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public	class CISCO_GTP_MIB extends Mib
{
	public	CISCO_GTP_MIB()
	{
		this._name = "CISCO-GTP-MIB";
		this._sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-GTP-MIB.my";
		this._usedMibs = new String[]{"CISCO-SMI"};
		this._extObjRefs = new String[]{"ciscoMgmt"};
		// Counts positions 0 to 42, created by oObj, iObj and tObj.
		this._numberOfObjs = 43;
		// {25,26,27} ties cGtpGSNEntry to cGtpGSNAddressType and cGtpGSNAddress. {30,31,32,33}
		// ties cGtpPathEntry to its address type, address and port columns.
		this._objIdxs = new short[][]{ {25,26,27}, {30,31,32,33} };
	}

	private static final	SnmpType	gtpVersionType = 
		new ENUMERATED(1,"version0", 2,"version1");
	private static final	SnmpType	integer1To65535Type = new Integer32(new Range[]{new Range(1,65535)});
	private static final	SnmpType	trueFalseType = 
		new ENUMERATED(1,"true", 2,"false");
	/**
	 * Covers 1 to 4294967295, the whole Unsigned32 span except zero. The bandwidth and maximum-PDP
	 * settings share it.
	 */
	private static final	SnmpType	unsigned32Type = new Unsigned32(new Range[]{new Range(1L,4294967295L)});
	/**
	 * The values are listed explicitly because they jump from 4 to 16. The same instance types the
	 * address-type objects for the last non-responding GSN, the GSN table and the path table.
	 */
	private static final	SnmpType	addressTypeType = new ENUMERATED(new int[]{0,1,2,3,4,16}, new String[]{"unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns"});
	private static final	SnmpType	addressOctetsType = new OCTET_STRING(255);
	private static final	SnmpType	gauge32Type = SnmpType.Gauge32;
	private static final	SnmpType	counter32Type = SnmpType.Counter32;
	private static final	SnmpType	tEnd = null;

	protected	void	createObjs()
	{
//		OID & Parent Refs
		oObj("cGtpMIB", -1, 188, (byte)0x01);
		oObj("cGtpMIBObjects", 0, 1, (byte)0x01);
		oObj("cGtpConfigurations", 1, 1, (byte)0x01);
		oObj("cGtpStatus", 1, 2, (byte)0x01);
		oObj("cGtpStatistics", 1, 3, (byte)0x01);
		// Bit positions 0 to 3 each carry a service name, so the value can mark several services
		// at once.
		tObj("cGtpGSNService", 2, 1, (byte)0x03, new BITS(new int[]{0, 1, 2, 3}, new String[]{"undefined", "sgsn", "ggsn", "gtpdirector"}));
		tObj("cGtpVersion", 2, 2, (byte)0x03, gtpVersionType);
		tObj("cGtpT3TunnelTimer", 2, 3, (byte)0x03, integer1To65535Type);
		units("seconds");
		tObj("cGtpT3ResponseTimer", 2, 4, (byte)0x03, integer1To65535Type);
		units("seconds");
		tObj("cGtpN3Request", 2, 5, (byte)0x03, integer1To65535Type);
		units("retransmissions");
		// The lower bound of 2048 differs from the 1 in integer1To65535Type, so this setting has
		// its own Integer32.
		tObj("cGtpN3BufferSize", 2, 6, (byte)0x03, new Integer32(new Range[]{new Range(2048,65535)}));
		units("bytes");
		tObj("cGtpEchoRequestTimerEnable", 2, 7, (byte)0x03, trueFalseType);
		tObj("cGtpEchoRequestTimer", 2, 8, (byte)0x03, new Integer32(new Range[]{new Range(60,65535)}));
		units("seconds");
		tObj("cGtpGSNTotalBandwidthResrc", 2, 9, (byte)0x03, unsigned32Type);
		units("bits/sec");
		tObj("cGtpMaximumPdps", 2, 10, (byte)0x03, unsigned32Type);
		units("PDP contexts");
		tObj("cGtpNotifEnable", 2, 11, (byte)0x03, trueFalseType);
		tObj("cGtpDynamicEchoTimerEnable", 2, 12, (byte)0x03, trueFalseType);
		// The dynamic echo timer minimum allows 1 to 60, and the smoothing factor below it allows
		// 1 to 100.
		tObj("cGtpDynamicEchoTimerMinTime", 2, 13, (byte)0x03, new Integer32(new Range[]{new Range(1,60)}));
		units("seconds");
		tObj("cGtpDynamicEchoTimerSmoothFactor", 2, 14, (byte)0x03, new Integer32(new Range[]{new Range(1,100)}));
		tObj("cGtpLastNoRespToEchoGSNIpAddrTyp", 3, 1, (byte)0x02, addressTypeType);
		tObj("cGtpLastNoRespToEchoGSNIpAddr", 3, 2, (byte)0x02, addressOctetsType);
		tObj("cGtpPremiumQosMeanThroughput", 3, 3, (byte)0x02, gauge32Type);
		units("bytes/sec");
		tObj("cGtpNormalQosMeanThroughput", 3, 4, (byte)0x02, gauge32Type);
		units("bytes/sec");
		tObj("cGtpBestEffortQosMeanThroughput", 3, 5, (byte)0x02, gauge32Type);
		units("bytes/sec");
		oObj("cGtpGSNTable", 3, 6, (byte)0x01);
		iObj("cGtpGSNEntry", 24, 1, (byte)0x01);
		tObj("cGtpGSNAddressType", 25, 1, (byte)0x01, addressTypeType);
		tObj("cGtpGSNAddress", 25, 2, (byte)0x02, addressOctetsType);
		tObj("cGtpGSNVersion", 25, 3, (byte)0x02, gtpVersionType);
		oObj("cGtpPathTable", 3, 7, (byte)0x01);
		iObj("cGtpPathEntry", 29, 1, (byte)0x01);
		tObj("cGtpPathAddressType", 30, 1, (byte)0x01, addressTypeType);
		tObj("cGtpPathAddress", 30, 2, (byte)0x01, addressOctetsType);
		// The port column is an Unsigned32 from 0 to 65535, so it accepts 0, which
		// integer1To65535Type would reject.
		tObj("cGtpPathPort", 30, 3, (byte)0x01, new Unsigned32(new Range[]{new Range(0,65535)}));
		tObj("cGtpPathVersion", 30, 4, (byte)0x02, gtpVersionType);
		// The statistics objects take position 4, cGtpStatistics, as their parent.
		tObj("cGtpPathFailureOccurrences", 4, 1, (byte)0x02, counter32Type);
		units("times");
		tObj("cGtpCurrentUsedBandwidth", 4, 2, (byte)0x02, gauge32Type);
		units("bits/sec");
		tObj("cGtpTotalDroppedPackets", 4, 3, (byte)0x02, counter32Type);
		// The notification prefix (38) and the conformance node (40) sit under the root.
		// cGtpNotifications uses arc 0 beneath position 38.
		oObj("cGtpNotifPrefix", 0, 2, (byte)0x01);
		oObj("cGtpNotifications", 38, 0, (byte)0x01);
		oObj("cGtpMIBConformances", 0, 3, (byte)0x01);
		oObj("cGtpMIBCompliances", 40, 1, (byte)0x01);
		oObj("cGtpMIBGroups", 40, 2, (byte)0x01);
	}

}
