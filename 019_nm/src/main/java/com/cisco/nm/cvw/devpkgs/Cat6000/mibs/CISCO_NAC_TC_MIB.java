/*
 * Registers the single root node of CISCO-NAC-TC-MIB under ciscoMgmt (parent -1). With one object,
 * _numberOfObjs is 1 and no entry keys are set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class CISCO_NAC_TC_MIB extends Mib
{

	public CISCO_NAC_TC_MIB()
	{
		this._name         = "CISCO-NAC-TC-MIB";
		this._sourcename   = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-NAC-TC-MIB.my";
		this._usedMibs     = new String []{ "CISCO-SMI" };
		this._extObjRefs   = new String []{
			"ciscoMgmt",
		};
		this._numberOfObjs = 1;
	}

	protected void createObjs()
	{
		oObj("ciscoNacTcMIB", -1, 530, (byte)1);

	}

}
