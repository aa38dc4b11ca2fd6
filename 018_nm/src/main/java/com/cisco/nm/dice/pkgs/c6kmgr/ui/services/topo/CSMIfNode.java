/*
 * Graph node for one content switching module VLAN interface; getVLAN returns that VLAN's id,
 * which the detail dialog uses to fill the port table.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.uid.base.topo.NodeBD;

/* package */class CSMIfNode extends NodeBD
{
    private CSMVlan _csmVlan;

    public CSMIfNode(CSMVlan csmVlan) {
        _csmVlan = csmVlan;
    }
    
    public int getVLAN(){
        return _csmVlan.getVlanId();
    }

    
}
