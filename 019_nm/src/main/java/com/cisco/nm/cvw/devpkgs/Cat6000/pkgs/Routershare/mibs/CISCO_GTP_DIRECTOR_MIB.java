/*
 * Defines CISCO-GTP-DIRECTOR-MIB the same way: the constructor fills in the module metadata, and
 * createObjs registers objects in order, each naming its parent by creation position. There are no
 * tables, so no _objIdxs is set, and only scalars and group nodes appear.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public	class CISCO_GTP_DIRECTOR_MIB extends Mib
{
	public	CISCO_GTP_DIRECTOR_MIB()
	{
		this._name = "CISCO-GTP-DIRECTOR-MIB";
		this._sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-GTP-DIRECTOR-MIB.my";
		this._usedMibs = new String[]{"CISCO-SMI"};
		this._extObjRefs = new String[]{"ciscoMgmt"};
		// Matches the 20 oObj and tObj calls, which fill positions 0 to 19.
		this._numberOfObjs = 20;
	}

	private static final	SnmpType	counter32Type = SnmpType.Counter32;
	private static final	SnmpType	tEnd = null;

	protected	void	createObjs()
	{
//		OID & Parent Refs
		oObj("ciscoGtpDirectorMIB", -1, 9997, (byte)0x01);
		oObj("ciscoGtpDirectorMIBObjects", 0, 1, (byte)0x01);
		oObj("cgdConfigurations", 1, 1, (byte)0x01);
		oObj("cgdStatus", 1, 2, (byte)0x01);
		oObj("cgdStatistics", 1, 3, (byte)0x01);
		oObj("cgdNotifMgmt", 1, 4, (byte)0x01);
		// Position 6, under cgdConfigurations at 2, is an Unsigned32 limited to 1 to 65535.
		tObj("cgdCreatePdpRequestInfoSaveTimer", 2, 1, (byte)0x03, new Unsigned32(new Range[]{new Range(1,65535)}));
		units("seconds");
		tObj("cgdPendingPdps", 3, 1, (byte)0x02, SnmpType.Gauge32);
		// The five counters, positions 8 to 12, all hang off cgdStatistics at position 4.
		tObj("cgdCreatePdpRequestFwded", 4, 1, (byte)0x02, counter32Type);
		tObj("cgdTotalCreatePdpRequestFwded", 4, 2, (byte)0x02, counter32Type);
		tObj("cgdCreateRequestRejected", 4, 3, (byte)0x02, counter32Type);
		tObj("cgdTotalUnsupportedMessages", 4, 4, (byte)0x02, counter32Type);
		tObj("cgdPdpRequestDropped", 4, 5, (byte)0x02, counter32Type);
		tObj("cgdNotifEnable", 5, 1, (byte)0x03, new ENUMERATED(1,"true", 2,"false"));
		tObj("cgdNotifType", 5, 2, (byte)0x05, new ENUMERATED(1,"gdmServiceUp", 2,"gdmServiceDown"));
		// The notification and conformance nodes sit under the root. Positions 16, 18 and 19 point
		// back to 15 and 17.
		oObj("ciscoGtpDirectorNotifPrefix", 0, 2, (byte)0x01);
		oObj("ciscoGtpDirectorNotifications", 15, 0, (byte)0x01);
		oObj("ciscoGtpDirectorMIBConformance", 0, 3, (byte)0x01);
		oObj("ciscoGtpDirectorMIBCompliances", 17, 1, (byte)0x01);
		oObj("ciscoGtpDirectorMIBGroups", 17, 2, (byte)0x01);
	}

}
