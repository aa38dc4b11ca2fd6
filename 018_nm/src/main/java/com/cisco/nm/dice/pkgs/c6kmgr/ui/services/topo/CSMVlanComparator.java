/*
 * Orders CSMVlan objects by ascending VLAN id, returning -1, 0 or 1. Any argument that is not a
 * CSMVlan makes the cast throw ClassCastException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;

import java.util.Comparator;

class CSMVlanComparator implements Comparator {
    public int compare(Object obj1, Object obj2) {
        CSMVlan vlan1 = (CSMVlan)obj1;
        CSMVlan vlan2 = (CSMVlan)obj2;
        int vlanID1 = vlan1.getVlanId();
        int vlanID2 = vlan2.getVlanId();
        if(vlanID1 < vlanID2)
            return -1;
        else if(vlanID1 == vlanID2)
            return 0;
        else
            return 1;
    }
}
