/*
 * A tree node that holds a VLAN number in its public _vlan field.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.TreeNodeBD;

class VLANNode extends TreeNodeBD {
    public int _vlan;
}
