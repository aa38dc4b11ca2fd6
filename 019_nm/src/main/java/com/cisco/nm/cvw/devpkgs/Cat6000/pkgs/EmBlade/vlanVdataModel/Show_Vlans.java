/*
 * Keeps an ordered, serializable list of showVlans records that callers append or insert, then
 * read back by count and index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanVdataModel;

import java.io.Serializable;
import java.util.Vector;

public class Show_Vlans implements Serializable {
	public Show_Vlans()
	{
		// Room for 10 entries at first, growing by 5 each time it fills.
		vlans = new Vector(10,5);
	}
	
	public void addVlans(showVlans dev_vlan)
	{
		vlans.addElement(dev_vlan);
	}
	public void addVlansAt(int index, showVlans dev_vlan)
	{
		vlans.insertElementAt(dev_vlan, index);
	}
	
	public showVlans getVlanObject(int index)
	{
		showVlans dev_vlan = (showVlans)vlans.get(index);
		return dev_vlan;
	}
	
   public  int getVlanSize()
	{
		int Size = vlans.size();
		return Size;
	}
	
	public Vector vlans;
   
    
}
