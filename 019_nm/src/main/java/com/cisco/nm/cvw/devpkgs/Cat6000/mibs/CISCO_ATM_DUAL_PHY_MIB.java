/*
 * Describes this dual-PHY ATM MIB to the Mib base: the constructor sets its name, dependencies,
 * the 23-object count and one index row, and createObjs registers the tree in position order from
 * 0, each call naming its parent's position and its own arc.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_ATM_DUAL_PHY_MIB extends Mib {

	public CISCO_ATM_DUAL_PHY_MIB() {
		
		_name = "CISCO-ATM-DUAL-PHY-MIB";
		_sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Cat6000/C6000Mibs/CISCO-ATM-DUAL-PHY-MIB.my";
		_usedMibs = new String[] {
			"RFC1213-MIB", "CISCO-SMI", 
		};
		_extObjRefs = new String[] {
			"ciscoMgmt", "ifIndex", 
		};
		_numberOfObjs = 23;
		// Entry position 4 is cadpStatEntry; -2 lines up with the second external name, ifIndex,
		// as -1 does with ciscoMgmt for the root.
		_objIdxs = new short[][] {
			{4, -2}, 
		};
	}
	
	private final static SnmpType trueFalseType = 
		    new ENUMERATED(1, "true", 2, "false");
	private final static SnmpType counter32Type = 
		    SnmpType.Counter32;
		
	private final static SnmpType typeEnd = null;
		
	protected void createObjs() {	
		oObj("ciscoAtmDualPhyMIB", -1, 60, (byte)1);
		oObj("ciscoAtmDualPhyMIBObjects", 0, 1, (byte)1);
		oObj("cadpStatistics", 1, 1, (byte)1);
		oObj("cadpStatTable", 2, 1, (byte)1);
		iObj("cadpStatEntry", 3, 1, (byte)1);
		tObj("cadpStatLossOfSignal", 4, 1, (byte)2, trueFalseType);
		tObj("cadpStatFarEndReceiveFailure", 4, 2, (byte)2, trueFalseType);
		// Arcs under the entry skip 3 and 4, so positions and arcs differ: this is position 7 but
		// arc 5.
		tObj("cadpStatActive", 4, 5, (byte)2, trueFalseType);
		tObj("cadpStatSectionBIP8Errors", 4, 6, (byte)2, counter32Type);
		tObj("cadpStatLineBIP824Errors", 4, 7, (byte)2, counter32Type);
		tObj("cadpStatLineFEBErrors", 4, 8, (byte)2, counter32Type);
		tObj("cadpStatPathBIP8Errors", 4, 9, (byte)2, counter32Type);
		tObj("cadpStatPathFEBErrors", 4, 10, (byte)2, counter32Type);
		tObj("cadpStatCorrectableHCSErrors", 4, 11, (byte)2, counter32Type);
		tObj("cadpStatUncorrectableHCSErrors", 4, 12, (byte)2, counter32Type);
		tObj("cadpStatSignalLedColor", 4, 13, (byte)2, 
		    new ENUMERATED(1, "green", 2, "off"));
		// Parent 2 places these two under cadpStatistics beside the table, not in the entry; the
		// admin value starts at 1 while the oper value may be 0.
		tObj("cadpStatOperActivePhy", 2, 2, (byte)2, 
		    new Integer32( new Range[] { new Range(0, 2147483647)}));
		tObj("cadpStatAdminActivePhy", 2, 3, (byte)3, 
		    new Integer32( new Range[] { new Range(1, 2147483647)}));
		oObj("ciscoAtmDualPhyMIBTrapPrefix", 0, 2, (byte)1);
		oObj("ciscoAtmDualPhyMIBTraps", 18, 0, (byte)1);
		oObj("ciscoAtmDualPhyMIBConformance", 0, 3, (byte)1);
		oObj("ciscoAtmDualPhyMIBCompliances", 20, 1, (byte)1);
		oObj("ciscoAtmDualPhyMIBGroups", 20, 2, (byte)1);
	 }
}
