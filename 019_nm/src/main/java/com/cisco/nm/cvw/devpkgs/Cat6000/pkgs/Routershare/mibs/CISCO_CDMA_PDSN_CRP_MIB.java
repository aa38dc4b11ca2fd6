/*
 * Describes the CISCO-CDMA-PDSN-CRP-MIB tree to the Mib base class: two scalar objects and one
 * per-peer statistics table whose entry is indexed by an address type and an address. Unlike the
 * other MIB classes beside it, the constructor sets no augmentation. createObjs declares the
 * twenty-five objects in the order the index positions assume.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_CDMA_PDSN_CRP_MIB extends Mib
{
	public CISCO_CDMA_PDSN_CRP_MIB()
	{
		_name = "CISCO-CDMA-PDSN-CRP-MIB";
		_sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-CDMA-PDSN-CRP-MIB.my";
		_usedMibs = new String[]{"CISCO-SMI"};
		_extObjRefs = new String[]{"ciscoMgmt"};
		_numberOfObjs = 25;
		// Entry 7, ccpcPcfPerfStatsEntry, is indexed by ccpcPcfIpAddressType at 8 and
		// ccpcPcfIpAddress at 9, the two columns declared with 1.
		_objIdxs = new short[][] {{7,8,9}};
	}

	protected void createObjs()
	{
		oObj("ciscoCdmaPdsnCrpMIB", -1, 453, (byte)1);
		oObj("ccpcMIBObjects", 0, 1, (byte)1);
		oObj("ccpcSystemInfo", 1, 1, (byte)1);
		oObj("ccpcPerfStats", 1, 2, (byte)1);
		tObj("ccpcEnabled", 2, 1, (byte)2, new ENUMERATED(1, "true", 2, "false"));
		tObj("ccpcSessionTotal", 2, 2, (byte)2, SnmpType.Gauge32);
		oObj("ccpcPcfPerfStatsTable", 3, 1, (byte)1);
		iObj("ccpcPcfPerfStatsEntry", 6, 1, (byte)1);
		// Codes and labels come as parallel arrays that pair by array position, for example 16
		// with dns. The codes jump from 4 to 16, so they cannot be read as a simple run.
		tObj("ccpcPcfIpAddressType", 7, 1, (byte)1, new ENUMERATED(new int[]{0, 1, 2, 3, 4, 16}, new String[]{"unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns"}));
		tObj("ccpcPcfIpAddress", 7, 2, (byte)1, new OCTET_STRING(255));
		tObj("ccpcPcfRcvdIcrqs", 7, 3, (byte)2, counter32Type);
		tObj("ccpcPcfAcptdIcrqs", 7, 4, (byte)2, counter32Type);
		tObj("ccpcPcfDroppedIcrqs", 7, 5, (byte)2, counter32Type);
		tObj("ccpcPcfSentIcrps", 7, 6, (byte)2, counter32Type);
		tObj("ccpcPcfRcvdIccns", 7, 7, (byte)2, counter32Type);
		tObj("ccpcPcfAcptdIccns", 7, 8, (byte)2, counter32Type);
		tObj("ccpcPcfDroppedIccns", 7, 9, (byte)2, counter32Type);
		tObj("ccpcPcfRcvdCdns", 7, 10, (byte)2, counter32Type);
		tObj("ccpcPcfSentCdns", 7, 11, (byte)2, counter32Type);
		tObj("ccpcPcfDroppedCdns", 7, 12, (byte)2, counter32Type);
		tObj("ccpcPcfRcvdZlbs", 7, 13, (byte)2, counter32Type);
		tObj("ccpcPcfSentZlbs", 7, 14, (byte)2, counter32Type);
		oObj("ccpcMIBConformance", 0, 3, (byte)1);
		oObj("ccpcMIBCompliances", 22, 1, (byte)1);
		oObj("ccpcMIBGroups", 22, 2, (byte)1);
	}

	/**
	 * One shared instance serves all twelve counter columns.
	 */
	private static final SnmpType counter32Type = SnmpType.Counter32;
	private static final SnmpType endType = null;
}
