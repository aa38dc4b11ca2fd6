/*
 * Group of five placeholder components labelled "VLAN  Extended Range 0" through 4. Nothing in
 * this class calls createElements, so _components is set only when a caller invokes it.
 */
package com.cisco.nm.dice.pkgs.c6kmgr;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.GroupBD;

public class VlanExtendedRangeGroup extends GroupBD 
{
	public void createElements()
	{		
		// Each call replaces _components with a new five-element array.
		_components = new ComponentBD[5];		
		_components[0] = new ComponentBD();	
		_components[1] = new ComponentBD();	
		_components[2] = new ComponentBD();	
		_components[3] = new ComponentBD();	
		_components[4] = new ComponentBD();	
		_components[0].setLabel("VLAN  Extended Range 0");
		_components[1].setLabel("VLAN  Extended Range 1");
		_components[2].setLabel("VLAN  Extended Range 2");
		_components[3].setLabel("VLAN  Extended Range 3");		
		_components[4].setLabel("VLAN  Extended Range 4");
	}
}
