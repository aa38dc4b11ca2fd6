/*
 * Graph node that holds a network interface and reports its name from the interface's _name field.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.uid.base.topo.NodeBD;

class IntfNode extends NodeBD {
 
    public IntfNode( Interface intf ) {
        _intf = intf;
    }

    public String getIntfName() {
        return _intf._name;
    }
    
    private Interface _intf;
}
