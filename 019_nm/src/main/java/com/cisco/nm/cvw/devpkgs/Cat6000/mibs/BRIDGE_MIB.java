/*
 * Describes the bridge MIB to the Mib base class: the constructor records its name, dependencies,
 * object count and table index rows, and createObjs registers the object tree. Each oObj, iObj or
 * tObj call takes the next position, counting from 0, and names its parent by position plus its
 * own arc, so dot1dBase (parent 0, arc 1) sits under dot1dBridge. The constructor's numbers refer
 * to those positions, so both methods must change together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class BRIDGE_MIB extends Mib {

	public BRIDGE_MIB() {
		_name = "BRIDGE-MIB";
		_sourcename = "/users/devuser/engine/mibs/v2/BRIDGE-MIB.my";
		_usedMibs = new String[] {
			"RFC1213-MIB",
		};
		_extObjRefs = new String[] {
			"mib-2",
		};
		// createObjs registers exactly 62 objects, positions 0 through 61, so adding or removing a
		// call there must change this count.
		_numberOfObjs = 62;
		// Each row starts with the position of a table entry from an iObj call, followed by
		// columns under it; for example {57, 58, 59} is dot1dStaticEntry with dot1dStaticAddress
		// and dot1dStaticReceivePort. Inserting a call before position 57 would shift these
		// numbers onto the wrong objects.
		_objIdxs = new short[][] {
			{10, 11},
			{31, 32},
			{45, 46},
			{50, 51},
			{57, 58, 59},
		};
	}

	/**
	 * Fixed at six octets, the length of a MAC address; shared by the bridge, forwarding-database
	 * and static-table address columns.
	 */
	private final static SnmpType macAddressType = 
		new OCTET_STRING(6, 6);
	private final static SnmpType integerType = 
		SnmpType.INTEGER;
	/**
	 * Values 1 to 65535, used for the port-number columns and also for dot1dStpPortPathCost.
	 */
	private final static SnmpType portType = 
		new INTEGER(new Range[] {new Range(1, 65535)});
	private final static SnmpType counterType = 
		SnmpType.Counter;
	private final static SnmpType bridgeIdType = 
		new OCTET_STRING(8, 8);
	private final static SnmpType typeEnd = null;

	protected void createObjs() {	
		// The root has no parent inside this MIB; -1 lines up with the single entry of
		// _extObjRefs, mib-2, and 17 is its arc there.
		oObj("dot1dBridge", -1, 17, (byte)1);
		oObj("dot1dBase", 0, 1, (byte)1);
		oObj("dot1dStp", 0, 2, (byte)1);
		oObj("dot1dSr", 0, 3, (byte)1);
		oObj("dot1dTp", 0, 4, (byte)1);
		oObj("dot1dStatic", 0, 5, (byte)1);
		// objects
		tObj("dot1dBaseBridgeAddress", "Bridge Address", 1, 1, (byte)2, macAddressType);
		tObj("dot1dBaseNumPorts", 1, 2, (byte)2, integerType);
		tObj("dot1dBaseType", "Bridge Type", 1, 3, (byte)2, 
			new ENUMERATED(	
				1, "unknown",
				2, "transparent-only", 
				3, "sourceroute-only",
				4, "srt"));
		oObj("dot1dBasePortTable", 1, 4, (byte)1);
		// Position 10; its parent 9 is dot1dBasePortTable, and the five columns below name 10 as
		// their parent.
		iObj("dot1dBasePortEntry", 9, 1, (byte)1);
		tObj("dot1dBasePort", 10, 1, (byte)2, portType);
		tObj("dot1dBasePortIfIndex", 10, 2, (byte)2, integerType);
		tObj("dot1dBasePortCircuit", "Circuit", 10, 3, (byte)2, SnmpType.OBJECT_IDENTIFIER);
		tObj("dot1dBasePortDelayExceededDiscards", 10, 4, (byte)2, counterType);
		tObj("dot1dBasePortMtuExceededDiscards", 10, 5, (byte)2, counterType);
		tObj("dot1dStpProtocolSpecification", "Spanning Tree Protocol", 2, 1, (byte)2, 
			new ENUMERATED(
				1, "unknown",
				2, "decLb100", 
				3, "ieee8021d"));
		// Carries byte 3 rather than 2, as do the bridge timer columns, dot1dStpPortPriority,
		// dot1dStpPortEnable, dot1dStpPortPathCost, dot1dTpAgingTime and every dot1dStatic column.
		tObj("dot1dStpPriority", "Priority", 2, 2, (byte)3, new INTEGER(new Range[] {new Range(0, 65535)}));
		tObj("dot1dStpTimeSinceTopologyChange", "Last Topology Change", 2, 3, (byte)2, SnmpType.TimeTicks);
		tObj("dot1dStpTopChanges", "Topology Changes", 2, 4, (byte)2, counterType);
		tObj("dot1dStpDesignatedRoot", "Designated Root", 2, 5, (byte)2, bridgeIdType);
		tObj("dot1dStpRootCost", "Root Cost", 2, 6, (byte)2, integerType);
		tObj("dot1dStpRootPort", "Root Port", 2, 7, (byte)2, integerType);
		tObj("dot1dStpMaxAge", "Max Age (csec)", 2, 8, (byte)2, integerType);
		tObj("dot1dStpHelloTime", "Hello Time (csec)", 2, 9, (byte)2, integerType);
		tObj("dot1dStpHoldTime", "Hold Time (csec)", 2, 10, (byte)2, integerType);
		tObj("dot1dStpForwardDelay", "Forward Delay (csec)", 2, 11, (byte)2, integerType);
		// Range 600 to 4000 centiseconds, that is 6 to 40 seconds; the hello time below spans 1 to
		// 10 seconds and the forward delay 4 to 30 seconds.
		tObj("dot1dStpBridgeMaxAge", "Bridge Max Age (csec)", 2, 12, (byte)3, new INTEGER(new Range[] {new Range(600, 4000)}));
		tObj("dot1dStpBridgeHelloTime", "Bridge Hello Time (csec)", 2, 13, (byte)3, new INTEGER(new Range[] {new Range(100, 1000)}));
		tObj("dot1dStpBridgeForwardDelay", "Bridge Forward Delay (csec)", 2, 14, (byte)3, new INTEGER(new Range[] {new Range(400, 3000)}));
		oObj("dot1dStpPortTable", 2, 15, (byte)1);
		iObj("dot1dStpPortEntry", 30, 1, (byte)1);
		tObj("dot1dStpPort", 31, 1, (byte)2, portType);
		tObj("dot1dStpPortPriority", "Priority", 31, 2, (byte)3, new INTEGER(new Range[] {new Range(0, 255)}));
		// The array form names consecutive values from 1, so disabled is 1 and forwarding is 5.
		tObj("dot1dStpPortState", "State", 31, 3, (byte)2, 
			new ENUMERATED(
				1, new String[] {"disabled", "blocking", "listening", "learning", "forwarding", "broken"}));
		tObj("dot1dStpPortEnable", "Enable", 31, 4, (byte)3, 
			new ENUMERATED(
				1, "enabled",
				2, "disabled"));
		tObj("dot1dStpPortPathCost", "Cost", 31, 5, (byte)3, portType);
		tObj("dot1dStpPortDesignatedRoot", "Designated Root", 31, 6, (byte)2, bridgeIdType);
		tObj("dot1dStpPortDesignatedCost", "Designated Cost", 31, 7, (byte)2, integerType);
		tObj("dot1dStpPortDesignatedBridge", "Designated Bridge", 31, 8, (byte)2, bridgeIdType);
		tObj("dot1dStpPortDesignatedPort", "Designated Port", 31, 9, (byte)2, new OCTET_STRING(2, 2));
		tObj("dot1dStpPortForwardTransitions", "Frwd Transitions", 31, 10, (byte)2, counterType);
		// Parent 4 is dot1dTp; nothing is registered under dot1dSr at position 3.
		tObj("dot1dTpLearnedEntryDiscards", "Forwarding DB Learn Discards", 4, 1, (byte)2, counterType);
		tObj("dot1dTpAgingTime", "Forwarding DB Aging (secs)", 4, 2, (byte)3, new INTEGER(new Range[] {new Range(10, 1000000)}));
		oObj("dot1dTpFdbTable", 4, 3, (byte)1);
		iObj("dot1dTpFdbEntry", 44, 1, (byte)1);
		tObj("dot1dTpFdbAddress", "MAC Address", 45, 1, (byte)2, macAddressType);
		tObj("dot1dTpFdbPort", "Port", 45, 2, (byte)2, integerType);
		tObj("dot1dTpFdbStatus", "Status", 45, 3, (byte)2, 
			new ENUMERATED(
				1, "other",
				2, "invalid", 
				3, "learned", 
				4, "self", 
				5, "mgmt"));
		oObj("dot1dTpPortTable", 4, 4, (byte)1);
		iObj("dot1dTpPortEntry", 49, 1, (byte)1);
		tObj("dot1dTpPort", 50, 1, (byte)2, portType);
		tObj("dot1dTpPortMaxInfo", "Max Info field", 50, 2, (byte)2, integerType);
		tObj("dot1dTpPortInFrames", "In Frames", 50, 3, (byte)2, counterType);
		tObj("dot1dTpPortOutFrames", "Out Frames", 50, 4, (byte)2, counterType);
		tObj("dot1dTpPortInDiscards", 50, 5, (byte)2, counterType);
		oObj("dot1dStaticTable", 5, 1, (byte)1);
		iObj("dot1dStaticEntry", 56, 1, (byte)1);
		tObj("dot1dStaticAddress", "MAC Address", 57, 1, (byte)3, macAddressType);
		tObj("dot1dStaticReceivePort", "Port", 57, 2, (byte)3, integerType);
		tObj("dot1dStaticAllowedToGoTo", "Allowed Ports", 57, 3, (byte)3, SnmpType.OCTET_STRING);
		tObj("dot1dStaticStatus", "Status", 57, 4, (byte)3, 
			new ENUMERATED(
				1, "other",
				2, "invalid", 
				3, "permanent", 
				4, "deleteOnReset", 
				5, "deleteOnTimeout"));
	}
}
