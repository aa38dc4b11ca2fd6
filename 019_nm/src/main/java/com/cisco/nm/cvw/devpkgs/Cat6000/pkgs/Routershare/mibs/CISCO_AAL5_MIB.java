/*
 * Describes the CISCO-AAL5-MIB object tree to the Mib base class. The constructor sets the name,
 * the MIBs and outside names it draws on, the object count and one augmentation pair. createObjs
 * then declares the sixteen objects one call at a time, and each call's second argument points
 * back by position to an earlier call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_AAL5_MIB extends Mib
{
	public CISCO_AAL5_MIB()
	{
		_name = "CISCO-AAL5-MIB";
		_sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-AAL5-MIB.my";
		_usedMibs = new String[]{"ATM-MIB", "CISCO-SMI"};
		_extObjRefs = new String[]{"ciscoMgmt", "aal5VccEntry"};
		_numberOfObjs = 16;
		// Position 4 is cAal5VccEntry. The -2 lines up with the second entry of _extObjRefs,
		// aal5VccEntry, just as the -1 in the first createObjs call lines up with ciscoMgmt.
		_objAugs = new short[]{4, -2};
	}

	protected void createObjs()
	{
		oObj("ciscoAal5MIB", -1, 66, (byte)1);
		oObj("ciscoAal5MIBObjects", 0, 1, (byte)1);
		oObj("cAal5Connections", 1, 1, (byte)1);
		oObj("cAal5VccTable", 2, 1, (byte)1);
		aObj("cAal5VccEntry", 3, 1, (byte)1);
		tObj("cAal5VccInPkts", 4, 1, (byte)2, counter32Type);
		units("packets");
		tObj("cAal5VccOutPkts", 4, 2, (byte)2, counter32Type);
		units("packets");
		tObj("cAal5VccInOctets", 4, 3, (byte)2, counter32Type);
		units("octets");
		tObj("cAal5VccOutOctets", 4, 4, (byte)2, counter32Type);
		units("octets");
		tObj("cAal5VccInDroppedPkts", 4, 5, (byte)2, counter32Type);
		units("packets");
		tObj("cAal5VccOutDroppedPkts", 4, 6, (byte)2, counter32Type);
		units("packets");
		tObj("cAal5VccInDroppedOctets", 4, 7, (byte)2, counter32Type);
		units("octets");
		tObj("cAal5VccOutDroppedOctets", 4, 8, (byte)2, counter32Type);
		units("octets");
		oObj("ciscoAal5MIBConformance", 0, 3, (byte)1);
		oObj("ciscoAal5MIBCompliances", 13, 1, (byte)1);
		oObj("ciscoAal5MIBGroups", 13, 2, (byte)1);
	}

	private static final SnmpType counter32Type = SnmpType.Counter32;
	private static final SnmpType endType = null;
}
