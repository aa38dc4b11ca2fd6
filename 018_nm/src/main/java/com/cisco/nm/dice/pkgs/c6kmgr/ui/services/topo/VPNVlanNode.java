/*
 * A topology graph node that carries one VLAN number, fixed at construction and read back through
 * getVLAN.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.topo.NodeBD;

class VPNVlanNode extends NodeBD
{
	private int _vlan;
	
	public VPNVlanNode(int vlan)
	{
		_vlan = vlan;
	}
	
	public int getVLAN()
	{
		return _vlan;
	}
}
