/*
 * Describes the SNMP-FRAMEWORK-MIB tree as 13 nodes: a root, three branches, the snmpEngine group
 * with four typed scalars, and the protocol, compliance and group nodes. No row nodes are created,
 * so unlike the other MIB classes here it sets no index or augmentation fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;

public class SNMP_FRAMEWORK_MIB extends Mib
{
	public SNMP_FRAMEWORK_MIB ()
	{
		_name = "SNMP-FRAMEWORK-MIB";
		_sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/SNMP-FRAMEWORK-MIB.my";
		_usedMibs = new String[] { "SNMPv2-SMI-v1", };
		_extObjRefs = new String[] { "snmpModules", };
		_numberOfObjs = 13;
	}

	protected void createObjs()
	{
		oObj("snmpFrameworkMIB", -1, 10, (byte)1);
		oObj("snmpFrameworkAdmin", 0, 1, (byte)1);
		oObj("snmpFrameworkMIBObjects", 0, 2, (byte)1);
		oObj("snmpFrameworkMIBConformance", 0, 3, (byte)1);
		oObj("snmpEngine", 2, 1, (byte)1);
		// Passes two bounds, 1 and 32, to OCTET_STRING, where other columns pass a single length
		// such as 255.
		tObj("snmpEngineID", 4, 1, (byte)2, new OCTET_STRING(1, 32));
		tObj("snmpEngineBoots", 4, 2, (byte)2, new INTEGER(new Range[]
		{
			new Range(1, Integer.MAX_VALUE),	} ));
		tObj("snmpEngineTime", 4, 3, (byte)2, new INTEGER(new Range[]
		{
			new Range(0, Integer.MAX_VALUE),	} ));
		// Its lower bound of 484 sits far above the 1 used for snmpEngineBoots and the 0 used for
		// snmpEngineTime.
		tObj("snmpEngineMaxMessageSize", 4, 4, (byte)2, new INTEGER(new Range[]
		{
			new Range(484, Integer.MAX_VALUE),	} ));
		oObj("snmpAuthProtocols", 1, 1, (byte)1);
		oObj("snmpPrivProtocols", 1, 2, (byte)1);
		oObj("snmpFrameworkMIBCompliances", 3, 1, (byte)1);
		oObj("snmpFrameworkMIBGroups", 3, 2, (byte)1);
	}

}
