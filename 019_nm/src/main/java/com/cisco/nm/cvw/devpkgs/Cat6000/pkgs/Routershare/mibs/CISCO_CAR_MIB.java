/*
 * Describes the CISCO-CAR-MIB tree to the Mib base class, with a configuration table and a
 * statistics table. The constructor sets the name, the outside references, the object count, one
 * index list and one augmentation pair, all given by position. createObjs declares the twenty-five
 * objects in the order those positions assume.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_CAR_MIB extends Mib
{
	public CISCO_CAR_MIB()
	{
		_name = "CISCO-CAR-MIB";
		_sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-CAR-MIB.my";
		_usedMibs = new String[]{"IF-MIB", "CISCO-SMI"};
		_extObjRefs = new String[]{"ciscoMgmt", "ifIndex"};
		// 25 matches the oObj, iObj, aObj and tObj calls counted from zero, with ccarConfigEntry
		// at 5, ccarStatEntry at 16 and ccarCarMIBGroups at 24. The units calls take no position,
		// so inserting a declaration moves every later position these numbers rely on.
		_numberOfObjs = 25;
		// Entry 5 is indexed first by -2, which is ifIndex as the second outside name. It is then
		// indexed by ccarConfigDirection at 6 and ccarConfigRowIndex at 7, the two columns
		// declared with 1 rather than 2.
		_objIdxs = new short[][] {{5,-2,6,7}};
		// Ties ccarStatEntry at position 16 to ccarConfigEntry at position 5.
		_objAugs = new short[]{16, 5};
	}

	protected void createObjs()
	{
		oObj("ciscoCarMIB", -1, 113, (byte)1);
		oObj("ciscoCarMIBObjects", 0, 1, (byte)1);
		oObj("ccarConfigs", 1, 1, (byte)1);
		oObj("ccarStats", 1, 2, (byte)1);
		oObj("ccarConfigTable", 2, 1, (byte)1);
		iObj("ccarConfigEntry", 4, 1, (byte)1);
		tObj("ccarConfigDirection", 5, 1, (byte)1, new ENUMERATED(1, "input", 2, "output"));
		tObj("ccarConfigRowIndex", 5, 2, (byte)1, new INTEGER(new Range[]{new Range(1, Integer.MAX_VALUE)}));
		tObj("ccarConfigType", 5, 3, (byte)2, new ENUMERATED(1, "all", 2, "quickAcc", 3, "standardAcc"));
		tObj("ccarConfigAccIdx", 5, 4, (byte)2, integerType);
		tObj("ccarConfigRate", 5, 5, (byte)2, integerType);
		units("bits/second");
		tObj("ccarConfigLimit", 5, 6, (byte)2, integerType);
		units("bytes");
		tObj("ccarConfigExtLimit", 5, 7, (byte)2, integerType);
		units("bytes");
		tObj("ccarConfigConformAction", 5, 8, (byte)2, actionType);
		tObj("ccarConfigExceedAction", 5, 9, (byte)2, actionType);
		oObj("ccarStatTable", 3, 1, (byte)1);
		aObj("ccarStatEntry", 15, 1, (byte)1);
		tObj("ccarStatSwitchedPkts", 16, 1, (byte)2, counterType);
		units("packets");
		tObj("ccarStatSwitchedBytes", 16, 2, (byte)2, counterType);
		units("bytes");
		tObj("ccarStatFilteredPkts", 16, 3, (byte)2, counterType);
		units("packets");
		tObj("ccarStatFilteredBytes", 16, 4, (byte)2, counterType);
		units("bytes");
		tObj("ccarStatCurBurst", 16, 5, (byte)2, SnmpType.Gauge);
		units("bytes");
		oObj("ciscoCarMIBConformance", 0, 3, (byte)1);
		oObj("ciscoCarMIBCompliances", 22, 1, (byte)1);
		oObj("ciscoCarMIBGroups", 22, 2, (byte)1);
	}

	/**
	 * Static fields are set when the class loads, before any instance runs createObjs, so
	 * declaring them below the method is harmless. This range covers the whole 32-bit int span.
	 */
	private static final SnmpType integerType = new INTEGER(new Range[]{new Range(Integer.MIN_VALUE, Integer.MAX_VALUE)});
	private static final SnmpType actionType = new ENUMERATED(1, "drop", 2, "xmit", 3, "continue", 4, "precedXmit", 5, "precedCont");
	private static final SnmpType counterType = SnmpType.Counter;
	private static final SnmpType endType = null;
}
