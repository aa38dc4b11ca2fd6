/*
 * Group of four placeholder components labelled "VLAN  Normal Range 0" through 3, built when the
 * group is constructed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.GroupBD;

public class VlanNormalRangeGroup extends GroupBD 
{
	public VlanNormalRangeGroup()
	{
		// Calling this from the constructor gives a new group its four children without a separate
		// call.
		createElements();
	}
	public void createElements()
	{		
		_components = new ComponentBD[4];		
		_components[0] = new ComponentBD();	
		_components[1] = new ComponentBD();	
		_components[2] = new ComponentBD();	
		_components[3] = new ComponentBD();		
		_components[0].setLabel("VLAN  Normal Range 0");
		_components[1].setLabel("VLAN  Normal Range 1");
		_components[2].setLabel("VLAN  Normal Range 2");
		_components[3].setLabel("VLAN  Normal Range 3");		
	}
}
