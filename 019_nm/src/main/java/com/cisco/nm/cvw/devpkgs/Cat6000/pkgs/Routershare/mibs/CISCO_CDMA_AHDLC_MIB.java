/*
 * Describes the CISCO-CDMA-AHDLC-MIB tree to the Mib base class, with an engine table and a
 * performance table. The constructor records the object count, the index of the engine entry and
 * an augmentation that links the performance entry to it, all by creation position. createObjs
 * must therefore declare the thirty-nine objects in exactly this order. Each column is typed
 * through shared constants or through enumerations and ranges built inline.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_CDMA_AHDLC_MIB extends Mib
{
	public CISCO_CDMA_AHDLC_MIB()
	{
		_name = "CISCO-CDMA-AHDLC-MIB";
		_sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-CDMA-AHDLC-MIB.my";
		_usedMibs = new String[]{"CISCO-SMI"};
		_extObjRefs = new String[]{"ciscoMgmt"};
		// Counting calls from zero gives cCdmaAhdlcEngineEntry at 5 and cCdmaAhdlcEngineIndex at
		// 6. cCdmaAhdlcPerfEntry falls at 17, its eighteen columns at 18 through 35, and the three
		// conformance nodes at 36 to 38, for 39 in all.
		_numberOfObjs = 39;
		// Engine entry 5 takes a single index column, cCdmaAhdlcEngineIndex at position 6.
		_objIdxs = new short[][] {{5,6}};
		// Links cCdmaAhdlcPerfEntry at 17 to cCdmaAhdlcEngineEntry at 5.
		_objAugs = new short[]{17, 5};
	}

	protected void createObjs()
	{
		oObj("cCdmaAhdlcMIB", -1, 997, (byte)1);
		oObj("cCdmaAhdlcMIBObjects", 0, 1, (byte)1);
		oObj("cCdmaAhdlcEngineInfo", 1, 1, (byte)1);
		// Hangs off the root at position 0 with a third argument of 0 and takes position 3. That
		// is why the engine table lands at 4 and its entry at 5.
		oObj("cCdmaAhdlcMIBNotif", 0, 0, (byte)1);
		oObj("cCdmaAhdlcEngineTable", 2, 1, (byte)1);
		iObj("cCdmaAhdlcEngineEntry", 4, 1, (byte)1);
		tObj("cCdmaAhdlcEngineIndex", 5, 1, (byte)1, unsigned32Type);
		tObj("cCdmaAhdlcEngineName", 5, 2, (byte)2, new OCTET_STRING(255));
		tObj("cCdmaAhdlcEngineType", 5, 3, (byte)2, new ENUMERATED(0, "unknown", 1, "software", 2, "hardware"));
		tObj("cCdmaAhdlcEngineChannelsInUse", 5, 4, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcEngineMaxChannels", 5, 5, (byte)2, unsigned32Type);
		// This column, cCdmaAhdlcEngineAdminState and cCdmaAhdlcEngineDownNotifEnabled are the
		// only objects here declared with 3 in the fourth argument instead of 2.
		tObj("cCdmaAhdlcEngineConfMaxChannels", 5, 6, (byte)3, unsigned32Type);
		tObj("cCdmaAhdlcEngineOperState", 5, 7, (byte)2, new ENUMERATED(0, "unknown", 1, "up", 2, "down"));
		tObj("cCdmaAhdlcEngineAdminState", 5, 8, (byte)3, new ENUMERATED(1, "up", 2, "down"));
		tObj("cCdmaAhdlcEngineDownNotifEnabled", 5, 9, (byte)3, new ENUMERATED(1, "true", 2, "false"));
		tObj("cCdmaAhdlcPhysicalIndex", 5, 10, (byte)2, new Integer32(new Range[]{new Range(0, Integer.MAX_VALUE)}));
		oObj("cCdmaAhdlcPerfTable", 2, 2, (byte)1);
		aObj("cCdmaAhdlcPerfEntry", 16, 1, (byte)1);
		tObj("cCdmaAhdlcOutgoingOctetsToEncode", 17, 1, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcOutgoingOctetsEncoded", 17, 2, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcOutgoingPktsToEncode", 17, 3, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcOutgoingPktsEncoded", 17, 4, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcIncomingOctetsToDecode", 17, 5, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcIncomingOctetsDecoded", 17, 6, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcIncomingPktsToDecode", 17, 7, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcIncomingPktsDecoded", 17, 8, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcDropPktsDec", 17, 9, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcDropPktsEnc", 17, 10, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcCRCDropPkts", 17, 11, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcMemDropPktsDec", 17, 12, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcMemDropPktsEnc", 17, 13, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcOverflowDropPktsDec", 17, 14, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcOverflowDropPktsEnc", 17, 15, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcInvSizeDropPktsDec", 17, 16, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcInvSizeDropPktsEnc", 17, 17, (byte)2, gauge32Type);
		tObj("cCdmaAhdlcDiscontinuityTime", 17, 18, (byte)2, SnmpType.TimeTicks);
		oObj("cCdmaAhdlcMIBConformance", 0, 3, (byte)1);
		oObj("cCdmaAhdlcMIBCompliances", 36, 1, (byte)1);
		oObj("cCdmaAhdlcMIBGroups", 36, 2, (byte)1);
	}

	private static final SnmpType unsigned32Type = SnmpType.Unsigned32;
	private static final SnmpType gauge32Type = SnmpType.Gauge32;
	private static final SnmpType endType = null;
}
