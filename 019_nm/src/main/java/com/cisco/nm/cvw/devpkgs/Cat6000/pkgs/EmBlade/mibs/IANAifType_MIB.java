/*
 * Registers one object node, ianaifType, with -1 as its parent position and no tables, indexes or
 * column types, matching _numberOfObjs of 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class IANAifType_MIB extends Mib
{
	public IANAifType_MIB ()
	{
		_name = "IANAifType-MIB";
		_sourcename = "/users/jdoe/engine/mibs/v2/IANAifType-MIB.my";
		_usedMibs = new String[] { "SNMPv2-SMI", };
		_extObjRefs = new String[] { "mib-2", };
		_numberOfObjs = 1;
	}

	protected void createObjs()
	{
		oObj("ianaifType", -1, 30, (byte)1);
	}

}
