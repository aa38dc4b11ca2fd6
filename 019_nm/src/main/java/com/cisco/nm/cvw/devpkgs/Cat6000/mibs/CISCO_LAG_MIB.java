/*
 * Registers the 17 nodes of the CISCO-LAG-MIB tree in createObjs, after the constructor records
 * the module's name, imports, external names and entry keys. clagAggProtocolEntry is keyed by
 * ifIndex through _objIdxs. clagAggPortEntry is instead registered with aObj and appears in
 * _objAugs, paired with the third external name, dot3adAggPortEntry.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;

public class CISCO_LAG_MIB extends Mib
{

	public CISCO_LAG_MIB()
	{
		this._name         = "CISCO-LAG-MIB";
		this._sourcename   = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-LAG-MIB.my";
		this._usedMibs     = new String []{ "IEEE8023-LAG-MIB", "IF-MIB", "CISCO-SMI" };
		this._extObjRefs   = new String []{
			"ciscoMgmt",
			"ifIndex",
			"dot3adAggPortEntry",
		};
		this._numberOfObjs = 17;
		this._objIdxs      = new short[][] {
			{  8, -2 },
		};
		// A flat pair rather than rows: position 11, clagAggPortEntry, with -3, which selects
		// dot3adAggPortEntry from _extObjRefs. This entry has no row in _objIdxs.
		this._objAugs      = new short[] { 11, -3 };
	}

	protected void createObjs()
	{
		oObj("ciscoLagMIB", -1, 225, (byte)1);
		  oObj("clagMIBObjects", 0, 1, (byte)1);
		    oObj("clagGlobalConfigObjects", 1, 1, (byte)1);
		      oObj("clagAgg", 1, 2, (byte)1);
		      oObj("clagAggPort", 1, 3, (byte)1);
		        tObj("clagAggDistributionProtocol", 2, 1, (byte)3,
		           new ENUMERATED( 1, "ip", 2, "mac", 3, "port" ));
		        tObj("clagAggDistributionAddressMode", 2, 2, (byte)3,
		           new ENUMERATED( 1, "source", 2, "destination", 3, "both" ));
		      oObj("clagAggProtocolTable", 3, 1, (byte)1);
		        iObj("clagAggProtocolEntry", 7, 1, (byte)1);
		          tObj("clagAggProtocolType", 8, 1, (byte)3,
		             new ENUMERATED( 1, "lacp", 2, "pagp" ));
		        // Parent 4 is clagAggPort, so this table is a sibling branch and not a child of
		        // clagAggProtocolEntry, whatever the indentation suggests.
		        oObj("clagAggPortTable", 4, 1, (byte)1);
		          aObj("clagAggPortEntry", 10, 1, (byte)1);
		            tObj("clagAggPortAdminStatus", 11, 1, (byte)3,
		               new ENUMERATED( 1, "off", 2, "on", 3, "active", 4, "passive" ));
		  oObj("clagMIBNotifications", 0, 2, (byte)1);
		  oObj("clagMIBConformance", 0, 3, (byte)1);
		    oObj("clagMIBCompliances", 14, 1, (byte)1);
		    oObj("clagMIBGroups", 14, 2, (byte)1);

	}

}
