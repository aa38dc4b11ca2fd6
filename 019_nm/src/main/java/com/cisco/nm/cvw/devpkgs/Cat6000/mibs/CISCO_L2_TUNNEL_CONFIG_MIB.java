/*
 * Describes the CISCO-L2-TUNNEL-CONFIG-MIB object tree to the Mib base class. The constructor
 * records the module name, its imported modules, the external names it refers to, and how each
 * table entry is keyed. createObjs then registers 29 nodes. Each oObj, iObj or tObj call gives a
 * node name, its parent, its arc number and a byte flag. The parent is given by its position in
 * registration order, or by -1 for the first external name, ciscoMgmt. tObj also takes a value
 * type, and a units call that follows it labels the node just registered.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_L2_TUNNEL_CONFIG_MIB extends Mib
{
	/**
	 * Shared type constants, so several columns reuse one instance: both threshold columns use
	 * unsigned32Type and both statistics columns use counter32Type.
	 */
	private static final SnmpType unsigned32Type = SnmpType.Unsigned32;
	private static final SnmpType counter32Type = SnmpType.Counter32;

	private static final SnmpType typeEnd = null;

	public CISCO_L2_TUNNEL_CONFIG_MIB()
	{
		this._name         = "CISCO-L2-TUNNEL-CONFIG-MIB";
		this._sourcename   = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-L2-TUNNEL-CONFIG-MIB.my";
		this._usedMibs     = new String []{ "IF-MIB", "CISCO-SMI" };
		this._extObjRefs   = new String []{
			"ciscoMgmt",
			"ifIndex",
		};
		// Matches the nodes createObjs registers, positions 0 to 28; every parent argument and
		// every positive number in _objIdxs points into this range.
		this._numberOfObjs = 29;
		// Each row is an entry's position followed by its index objects in order; a negative value
		// picks from _extObjRefs, so -2 is ifIndex. Example: {15, -2, 16} keys
		// cltcTunnelThresholdEntry (position 15) by ifIndex and then by
		// cltcTunnelThresholdProtocolIndex (position 16).
		this._objIdxs      = new short[][] {
			{  9, -2 },
			{ 12, -2 },
			{ 15, -2, 16 },
			{ 20, -2, 21 },
		};
	}

	protected void createObjs()
	{
		oObj("ciscoL2TunnelConfigMIB", -1, 246, (byte)1);
		  oObj("cltcMIBObjects", 0, 1, (byte)1);
		    oObj("cltcGlobal", 1, 1, (byte)1);
		      // These four nodes share parent 1 with cltcGlobal despite the deeper indentation,
		      // and the four tables below hang from them as positions 3 to 6.
		      oObj("cltcDot1qTunnel", 1, 2, (byte)1);
		      oObj("cltcTunneledProtocol", 1, 3, (byte)1);
		      oObj("cltcTunnelThreshold", 1, 4, (byte)1);
		      oObj("cltcTunnelStatistics", 1, 5, (byte)1);
		        // The Range limits this INTEGER to 0 through 7.
		        tObj("cltcTunnelCos", 2, 1, (byte)3,
		           new INTEGER( new Range[] { new Range(0,7) } ));
		    oObj("cltcDot1qTunnelTable", 3, 1, (byte)1);
		      iObj("cltcDot1qTunnelEntry", 8, 1, (byte)1);
		        tObj("cltcDot1qTunnelMode", 9, 1, (byte)3,
		           new ENUMERATED( 1, "enabled", 2, "disabled" ));
		    oObj("cltcTunneledProtocolTable", 4, 1, (byte)1);
		      iObj("cltcTunneledProtocolEntry", 11, 1, (byte)1);
		        tObj("cltcTunneledProtocolType", 12, 1, (byte)3,
		           new BITS( new int[] { 0, 1, 2 }, new String [] { "cdp", "vtp", "stp" } ));
		    oObj("cltcTunnelThresholdTable", 5, 1, (byte)1);
		      iObj("cltcTunnelThresholdEntry", 14, 1, (byte)1);
		        tObj("cltcTunnelThresholdProtocolIndex", 15, 1, (byte)1,
		           new ENUMERATED( 1, "all", 2, "cdp", 3, "vtp", 4, "stp" ));
		        tObj("cltcTunnelDropThreshold", 15, 2, (byte)3,
		           unsigned32Type);
                      // units names no node, so it labels whatever node was registered just before
                      // it; moving it would attach the label elsewhere.
                      units("PDUs/sec");
		        tObj("cltcTunnelShutdownThreshold", 15, 3, (byte)3,
		           unsigned32Type);
                      units("PDUs/sec");
		    oObj("cltcTunnelStatisticsTable", 6, 1, (byte)1);
		      iObj("cltcTunnelStatisticsEntry", 19, 1, (byte)1);
		        tObj("cltcTunneledProtocolIndex", 20, 1, (byte)1,
		           new ENUMERATED( 2, "cdp", 3, "vtp", 4, "stp" ));
		        tObj("cltcTunnelEncapStats", 20, 2, (byte)2,
		           counter32Type);
                      units("encapsulated PDUs");
		        tObj("cltcTunnelDeEncapStats", 20, 3, (byte)2,
		           counter32Type);
                      units("de-encapsulated PDUs");
		  oObj("cltcMIBNotifications", 0, 2, (byte)1);
		    oObj("cltcMIBNotificationsPrefix", 24, 0, (byte)1);
		  oObj("cltcMIBConformance", 0, 3, (byte)1);
		    oObj("cltcMIBCompliances", 26, 1, (byte)1);
		    oObj("cltcMIBGroups", 26, 2, (byte)1);

	}

}
